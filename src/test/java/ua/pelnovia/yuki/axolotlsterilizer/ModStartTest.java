/*
 * Checks the server start: it writes a complete config, fills missing or null fields from defaults
 * while keeping set ones, leaves unreadable files untouched, and registers a sterilize command
 * that only players may use.
 */
package ua.pelnovia.yuki.axolotlsterilizer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;

import org.junit.jupiter.api.Test;

import net.minecraft.class_2168;
import standin.server.DedicatedServer;

class ModStartTest {
	private static final Path CONFIG = Path.of("config", "axolotlsterilizer", "config.json");

	@Test
	void startKeepsConfigFilledAndRegistersSterilize() throws Exception {
		ModConfig.Messages defaults = new ModConfig.Messages();
		Files.deleteIfExists(CONFIG);
		CommandDispatcher<class_2168> dispatcher = DedicatedServer.start();
		assertEquals(new Gson().toJsonTree(new ModConfig()), JsonParser.parseString(Files.readString(CONFIG)));

		// A source with no player acts as the console; the command returns 0 and sends
		// commandOnlyPlayers.
		class_2168 console = new class_2168(null);
		assertEquals(0, dispatcher.execute("sterilize", console));
		assertEquals(defaults.commandOnlyPlayers, console.messages.get(0).getString());

		// The null sterileTag must come back as its default, on disk too, while commandNowSterile
		// keeps Done.
		Files.writeString(CONFIG, "{\"messages\": {\"sterileTag\": null, \"commandNowSterile\": \"Done\"}}");
		DedicatedServer.start();
		assertEquals("Done", AxolotlSterilizerMod.CONFIG.messages.commandNowSterile);
		ModConfig written = new Gson().fromJson(Files.readString(CONFIG), ModConfig.class);
		assertEquals(defaults.sterileTag, written.messages.sterileTag);
		assertEquals("Done", written.messages.commandNowSterile);

		// Unparsable JSON gives default values in memory, and the file keeps its text.
		Files.writeString(CONFIG, "{ not json");
		DedicatedServer.start();
		assertEquals(defaults.commandNowSterile, AxolotlSterilizerMod.CONFIG.messages.commandNowSterile);
		assertEquals("{ not json", Files.readString(CONFIG));
	}
}
