/*
 * Gson maps the JSON keys onto these fields by name; the initializers are the defaults that
 * ConfigManager falls back to and writes out. The 5 in commandLookAtAxolotl should match
 * SterilizeCommand.MAX_DISTANCE.
 */
package ua.pelnovia.yuki.axolotlsterilizer;

final class ModConfig {
	Messages messages = new Messages();

	static final class Messages {
		String sterileTag = "[Стерильний]";
		String sterileCantBreed = "Цей аксолотль стерильний і не може розмножуватись.";
		String commandOnlyPlayers = "Ця команда може використовуватись тільки гравцями.";
		String commandLookAtAxolotl = "Подивись на аксолотля на відстані до 5 блоків.";
		String commandAlreadySterile = "Цей аксолотль вже стерильний.";
		String commandNowSterile = "Аксолотль став стерильним.";
	}
}
