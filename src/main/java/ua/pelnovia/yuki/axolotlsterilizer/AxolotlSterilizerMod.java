/*
 * Mod entry point: onInitialize loads the config into the shared static CONFIG first, then
 * registers the sterilize command, so Messages and AxolotlUtils, which read CONFIG when called,
 * find it already set.
 */
package ua.pelnovia.yuki.axolotlsterilizer;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class AxolotlSterilizerMod implements ModInitializer {
	public static final String MOD_ID = "axolotlsterilizer";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	public static ModConfig CONFIG;

	@Override
	public void onInitialize() {
		CONFIG = ConfigManager.loadOrCreate();
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> SterilizeCommand.register(dispatcher));
		LOGGER.info("AxolotlSterilizer has been enabled!");
	}
}
