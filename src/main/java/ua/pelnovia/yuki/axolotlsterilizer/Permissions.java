/*
 * Decides whether a command source may use a permission node. A source with no player passes. When
 * LuckPerms is present, its answer alone counts. Otherwise defaultOp decides between letting every
 * player through and requiring operator level 2, which hasOpLevel checks by reflection.
 */
package ua.pelnovia.yuki.axolotlsterilizer;

import java.lang.reflect.Method;

import net.minecraft.class_2168;
import net.minecraft.class_3222;

final class Permissions {
	static final String STERILIZE = "axolotlsterilizer.sterilize";

	private static final LuckPermsBridge LUCKPERMS = new LuckPermsBridge();

	private Permissions() {
	}

	/**
	 * With defaultOp false, as SterilizeCommand passes it, any player passes when LuckPerms is
	 * absent.
	 */
	static boolean has(class_2168 source, String node, boolean defaultOp) {
		if (source == null || node == null || node.isBlank()) {
			return false;
		}

		class_3222 player;
		try {
			// If method_44023 throws, the source is treated as having no player.
			player = source.method_44023();
		} catch (Throwable ignored) {
			player = null;
		}

		// Non-player sources: allow by default.
		if (player == null) {
			return true;
		}

		// Prefer LuckPerms if installed.
		if (LUCKPERMS.isAvailable()) {
			// Operator status is not consulted here, so an op who lacks the node in LuckPerms is
			// denied.
			return LUCKPERMS.hasPermission(player, node);
		}

		// Fallback: ops can.
		return !defaultOp || hasOpLevel(source, 2);
	}

	private static boolean hasOpLevel(class_2168 source, int level) {
		if (source == null) {
			return false;
		}

		// Try hasPermissionLevel(int), under its runtime name, on the command source.
		try {
			// getMethod finds only public methods; if the method is missing or does not return a
			// Boolean, the check falls through to the operator lookup below.
			Method m = source.getClass().getMethod("method_9259", int.class);
			Object out = m.invoke(source, level);
			if (out instanceof Boolean b) {
				return b;
			}
		} catch (Throwable ignored) {
		}

		// Fallback: check operator status via player + playerManager.
		try {
			Object player;
			try {
				Method getPlayer = source.getClass().getMethod("getPlayer");
				player = getPlayer.invoke(source);
			} catch (Throwable t) {
				player = null;
			}
			if (player == null) {
				return false;
			}

			Object server = source.getClass().getMethod("getServer").invoke(source);
			if (server == null) {
				return false;
			}

			Object playerManager = server.getClass().getMethod("getPlayerManager").invoke(server);
			if (playerManager == null) {
				return false;
			}

			Object profile = player.getClass().getMethod("getGameProfile").invoke(player);
			if (profile == null) {
				return false;
			}

			try {
				// getMethod matches the exact runtime class of profile, so a parameter declared as
				// a supertype is not found and the result is false.
				Method isOperator = playerManager.getClass().getMethod("isOperator", profile.getClass());
				Object out = isOperator.invoke(playerManager, profile);
				return out instanceof Boolean b && b;
			} catch (Throwable ignored) {
				return false;
			}
		} catch (Throwable ignored) {
			return false;
		}
	}
}
