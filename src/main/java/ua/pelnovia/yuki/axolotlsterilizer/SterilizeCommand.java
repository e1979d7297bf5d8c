/*
 * Registers the sterilize command. It sterilizes the axolotl the calling player looks at within
 * MAX_DISTANCE and replies with a configured message for each outcome.
 */
package ua.pelnovia.yuki.axolotlsterilizer;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3222;
import net.minecraft.class_5762;

final class SterilizeCommand {
	private static final double MAX_DISTANCE = 5.0;

	private SterilizeCommand() {
	}

	static void register(CommandDispatcher<class_2168> dispatcher) {
		dispatcher.register(
			class_2170.method_9247("sterilize")
				.requires(src -> Permissions.has(src, Permissions.STERILIZE, false))
				.executes(ctx -> execute(ctx.getSource()))
		);
	}

	private static int execute(class_2168 source) {
		class_3222 player;
		try {
			// The requires check lets non-player sources through, so execute must reject them
			// itself.
			player = source.method_44023();
		} catch (Throwable ignored) {
			player = null;
		}
		if (player == null) {
			source.method_9213(Messages.commandOnlyPlayers());
			return 0;
		}

		class_5762 target = AxolotlUtils.findTargetedAxolotl(player, MAX_DISTANCE);
		if (target == null) {
			player.method_7353(Messages.commandLookAtAxolotl(), false);
			return 0;
		}

		if (AxolotlUtils.isSterile(target)) {
			player.method_7353(Messages.commandAlreadySterile(), false);
			return 0;
		}

		AxolotlUtils.sterilize(target);
		player.method_7353(Messages.commandNowSterile(), false);
		// Returns 1 only when an axolotl was newly sterilized; each refusal path returns 0.
		return 1;
	}
}
