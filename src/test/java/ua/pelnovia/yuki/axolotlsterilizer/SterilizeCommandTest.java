/*
 * Runs the sterilize command for a player at the origin facing +z and checks which class_5762 it
 * picks and what it reports. Each test writes its config before start, then places axolotls ahead
 * of, behind or beside the player; success returns 1 and prefixes the tag, refusal returns 0 with
 * a message.
 */
package ua.pelnovia.yuki.axolotlsterilizer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import com.mojang.brigadier.CommandDispatcher;

import org.junit.jupiter.api.Test;

import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5250;
import net.minecraft.class_5762;
import standin.server.DedicatedServer;

class SterilizeCommandTest {
	private static final Path CONFIG = Path.of("config", "axolotlsterilizer", "config.json");

	private final class_3218 world = new class_3218();
	// At the origin, looking along +z at eye height 1.62
	private final class_3222 player = world.spawn(new class_3222(world));

	private CommandDispatcher<class_2168> start(String config) throws Exception {
		Files.createDirectories(CONFIG.getParent());
		Files.writeString(CONFIG, config);
		return DedicatedServer.start();
	}

	private class_5762 axolotlAt(double x, double z) {
		class_5762 axolotl = world.spawn(new class_5762(world));
		// At y 1.4 the box is 0.42 high, spanning 1.4 to 1.82, so the eye line at 1.62 passes
		// through it.
		axolotl.setPosition(x, 1.4, z);
		return axolotl;
	}

	private String lastMessage() {
		return player.messages.get(player.messages.size() - 1).getString();
	}

	@Test
	void sterilizesNearestAxolotlInSight() throws Exception {
		CommandDispatcher<class_2168> dispatcher = start("{}");
		class_5762 far = axolotlAt(0, 4);
		class_5762 near = axolotlAt(0, 2);
		near.method_5665(class_2561.method_43470("Bob"));

		// Both boxes lie on the line of sight, z 1.625 to 2.375 and 3.625 to 4.375; only the
		// nearer one is sterilized.
		assertEquals(1, dispatcher.execute("sterilize", new class_2168(player)));
		assertTrue(AxolotlUtils.isSterile(near));
		assertFalse(AxolotlUtils.isSterile(far));
		assertEquals("[Стерильний] Bob", near.method_5797().getString());
		assertEquals(class_124.field_1080, ((class_5250) near.method_5797()).getFormatting());
		assertTrue(near.isCustomNameVisible());
		assertEquals(Messages.commandNowSterile().getString(), lastMessage());
	}

	@Test
	void refusals() throws Exception {
		CommandDispatcher<class_2168> dispatcher = start("{}");
		class_5762 sterile = axolotlAt(0, 2);
		AxolotlUtils.sterilize(sterile);
		assertEquals(0, dispatcher.execute("sterilize", new class_2168(player)));
		assertEquals(Messages.commandAlreadySterile().getString(), lastMessage());
		assertEquals("[Стерильний]", sterile.method_5797().getString());

		// Removed so nothing is left in sight; otherwise the command would find it again and reply
		// already sterile.
		world.entities.remove(sterile);
		// Behind, beyond 5 blocks, off to the side
		for (class_5762 out : new class_5762[] {axolotlAt(0, -3), axolotlAt(0, 5.5), axolotlAt(2, 3)}) {
			// Boxes span z -3.375 to -2.625, z 5.125 to 5.875, and x 1.625 to 2.375 clear of x =
			// 0; earlier ones stay, and each call still fails.
			assertEquals(0, dispatcher.execute("sterilize", new class_2168(player)));
			assertEquals(Messages.commandLookAtAxolotl().getString(), lastMessage());
			assertFalse(AxolotlUtils.isSterile(out));
		}
	}

	@Test
	void configuredTagIsThePrefix() throws Exception {
		CommandDispatcher<class_2168> dispatcher = start("{\"messages\": {\"sterileTag\": \"(S)\"}}");
		class_5762 axolotl = axolotlAt(0, 2);
		dispatcher.execute("sterilize", new class_2168(player));
		assertEquals("(S)", axolotl.method_5797().getString());

		// An empty tag is not used as given; the name becomes [Sterile].
		dispatcher = start("{\"messages\": {\"sterileTag\": \"\"}}");
		// The old, already sterile axolotl at the same spot would otherwise be hit and refused.
		world.entities.remove(axolotl);
		axolotl = axolotlAt(0, 2);
		dispatcher.execute("sterilize", new class_2168(player));
		assertEquals("[Sterile]", axolotl.method_5797().getString());
	}
}
