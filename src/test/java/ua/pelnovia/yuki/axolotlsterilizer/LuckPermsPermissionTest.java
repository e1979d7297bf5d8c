/*
 * Checks that once LuckPerms is loaded, the sterilize command depends only on the player's
 * LuckPerms node: it is refused before Permissions.STERILIZE is granted and runs after.
 */
package ua.pelnovia.yuki.axolotlsterilizer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import org.junit.jupiter.api.Test;

import net.minecraft.class_2168;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5762;
import standin.luckperms.LuckPermsStandIn;
import standin.server.DedicatedServer;

// Runs in a JVM of its own (see pom.xml): once LuckPerms is seen, the bridge keeps it.
class LuckPermsPermissionTest {
	@Test
	void luckPermsNodeAloneDecides() throws Exception {
		CommandDispatcher<class_2168> dispatcher = DedicatedServer.start();
		class_3218 world = new class_3218();
		class_3222 player = new class_3222(world);
		// Puts a target straight ahead of the player's eyes so the permitted run finds one and
		// returns 1.
		world.spawn(new class_5762(world)).setPosition(0, 1.4, 2);
		LuckPermsStandIn.load();
		// A failed requirement makes the dispatcher throw instead of running the command.
		assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("sterilize", new class_2168(player)));
		LuckPermsStandIn.grant(player.method_5667(), Permissions.STERILIZE);
		assertEquals(1, dispatcher.execute("sterilize", new class_2168(player)));
	}
}
