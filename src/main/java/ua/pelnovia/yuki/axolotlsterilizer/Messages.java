/*
 * Builds each player-facing text from the matching configured string, reading
 * AxolotlSterilizerMod.CONFIG on every call, so it must run after onInitialize has loaded the
 * config.
 */
package ua.pelnovia.yuki.axolotlsterilizer;

import net.minecraft.class_2561;

public final class Messages {
	private Messages() {
	}

	public static class_2561 sterileCantBreed() {
		// mergeDefaults keeps these strings non-null, though they may be empty.
		return class_2561.method_43470(AxolotlSterilizerMod.CONFIG.messages.sterileCantBreed);
	}

	public static class_2561 commandOnlyPlayers() {
		return class_2561.method_43470(AxolotlSterilizerMod.CONFIG.messages.commandOnlyPlayers);
	}

	public static class_2561 commandLookAtAxolotl() {
		return class_2561.method_43470(AxolotlSterilizerMod.CONFIG.messages.commandLookAtAxolotl);
	}

	public static class_2561 commandAlreadySterile() {
		return class_2561.method_43470(AxolotlSterilizerMod.CONFIG.messages.commandAlreadySterile);
	}

	public static class_2561 commandNowSterile() {
		return class_2561.method_43470(AxolotlSterilizerMod.CONFIG.messages.commandNowSterile);
	}
}
