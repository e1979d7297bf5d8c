/*
 * Loads the mod's JSON config with Gson from a folder named after MOD_ID inside the Fabric config
 * directory. loadOrCreate reads the file if it is present, fills null fields from a fresh
 * ModConfig, then writes the result back pretty-printed. An unreadable file yields plain defaults
 * instead.
 */
package ua.pelnovia.yuki.axolotlsterilizer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

final class ConfigManager {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

	private static final String FILE_NAME = "config.json";

	private ConfigManager() {
	}

	static ModConfig loadOrCreate() {
		Path path = getConfigPath();
		ModConfig cfg = null;
		if (Files.exists(path)) {
			try (BufferedReader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
				cfg = GSON.fromJson(reader, ModConfig.class);
			} catch (Throwable t) {
				// Catching Throwable covers I/O errors and malformed JSON alike.
				AxolotlSterilizerMod.LOGGER.warn("Failed to read config file {}. Using defaults.", path, t);
				return new ModConfig();
			}
		}

		// Gson returns null for an empty file, so this covers a missing or empty config.
		if (cfg == null) {
			cfg = new ModConfig();
		}

		// Defaults come from a new ModConfig, so the field initializers in ModConfig are the
		// single place default values are defined.
		cfg = mergeDefaults(cfg, new ModConfig());

		// Written back on every start, unless unreadable, so newly added fields appear in the
		// file. A failed write still returns the in-memory config.
		try {
			save(path, cfg);
		} catch (Throwable t) {
			AxolotlSterilizerMod.LOGGER.warn("Failed to save config file {}.", path, t);
		}

		return cfg;
	}

	private static Path getConfigPath() {
		return FabricLoader.getInstance().getConfigDir().resolve(AxolotlSterilizerMod.MOD_ID).resolve(FILE_NAME);
	}

	private static void save(Path path, ModConfig cfg) throws IOException {
		// Creates the folder on first run; newBufferedWriter replaces any existing file contents.
		Files.createDirectories(path.getParent());
		try (BufferedWriter writer = Files.newBufferedWriter(path, StandardCharsets.UTF_8)) {
			GSON.toJson(cfg, writer);
		}
	}

	private static ModConfig mergeDefaults(ModConfig cfg, ModConfig defaults) {
		// Only fields that are null after parsing are filled. A null messages object is replaced
		// whole and a null key inside it is replaced one by one, while an empty string is kept as
		// written. A field added to ModConfig.Messages needs its own check here.
		if (cfg.messages == null) {
			cfg.messages = defaults.messages;
		} else {
			if (cfg.messages.sterileTag == null) {
				cfg.messages.sterileTag = defaults.messages.sterileTag;
			}
			if (cfg.messages.sterileCantBreed == null) {
				cfg.messages.sterileCantBreed = defaults.messages.sterileCantBreed;
			}
			if (cfg.messages.commandOnlyPlayers == null) {
				cfg.messages.commandOnlyPlayers = defaults.messages.commandOnlyPlayers;
			}
			if (cfg.messages.commandLookAtAxolotl == null) {
				cfg.messages.commandLookAtAxolotl = defaults.messages.commandLookAtAxolotl;
			}
			if (cfg.messages.commandAlreadySterile == null) {
				cfg.messages.commandAlreadySterile = defaults.messages.commandAlreadySterile;
			}
			if (cfg.messages.commandNowSterile == null) {
				cfg.messages.commandNowSterile = defaults.messages.commandNowSterile;
			}
		}

		return cfg;
	}
}
