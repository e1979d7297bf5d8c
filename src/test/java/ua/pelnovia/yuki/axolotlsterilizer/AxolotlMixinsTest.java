/*
 * Checks that the mod's mixins make sterile class_5762 entities breed with nobody, refuse their
 * food with a message, keep the flag through saving, loading and buckets, and turn sterile on load
 * when named with a tag. Each test spawns into its own world, and the flag goes through
 * AxolotlUtils.
 */
package ua.pelnovia.yuki.axolotlsterilizer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.NbtView;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5762;
import net.minecraft.class_9334;
import standin.server.DedicatedServer;

// The mixins are applied by the real Mixin library through the stand-in loader agent.
class AxolotlMixinsTest {
	/**
	 * Name of a nameless sterile axolotl under the default config.
	 */
	private static final String TAG = "[Стерильний]";

	/**
	 * JUnit makes one instance per test, so each world starts empty.
	 */
	private final class_3218 world = new class_3218();

	@BeforeAll
	static void start() throws Exception {
		// No config file means defaults, which TAG assumes.
		Files.deleteIfExists(Path.of("config", "axolotlsterilizer", "config.json"));
		DedicatedServer.start();
	}

	private class_5762 axolotl(boolean sterile) {
		class_5762 axolotl = world.spawn(new class_5762(world));
		if (sterile) {
			AxolotlUtils.sterilize(axolotl);
		}
		return axolotl;
	}

	@Test
	void sterileAxolotlsDoNotBreed() {
		// Two fertile parents plus their child make 3.
		axolotl(false).method_24650(world, axolotl(false));
		assertEquals(3, world.entities.size());

		PrintStream err = System.err;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// Captures standard error, where the cancellation is logged; finally restores it.
		System.setErr(new PrintStream(log, true));
		try {
			axolotl(false).method_24650(world, axolotl(true));
			axolotl(true).method_24650(world, axolotl(false));
		} finally {
			System.setErr(err);
		}
		// 3 + 4 parents, no children: either sterile partner blocks breeding.
		assertEquals(7, world.entities.size());
		assertTrue(log.toString().contains("Breeding cancelled"), log.toString());
	}

	@Test
	void sterileAxolotlRefusesOnlyItsFood() {
		class_3222 player = world.spawn(new class_3222(world));
		// Base method_6481 accepts only field_8478, so refusing field_8846 too shows the mixin's
		// own food check.
		for (class_1792 food : new class_1792[] {class_1802.field_8478, class_1802.field_8846}) {
			player.setMainHandStack(new class_1799(food));
			class_5762 sterile = axolotl(true);
			// Base method_5992 never returns field_5814; the mixin does.
			assertEquals(class_1269.field_5814, sterile.method_5992(player, class_1268.field_5808));
			assertFalse(sterile.isInLove());
			assertEquals(Messages.sterileCantBreed().getString(), player.messages.get(player.messages.size() - 1).getString());
		}

		player.setMainHandStack(new class_1799(class_1802.field_8478));
		class_5762 fertile = axolotl(false);
		assertEquals(class_1269.field_5812, fertile.method_5992(player, class_1268.field_5808));
		assertTrue(fertile.isInLove());

		player.setMainHandStack(new class_1799(new class_1792()));
		// Other items fall through to the base field_5811.
		assertEquals(class_1269.field_5811, axolotl(true).method_5992(player, class_1268.field_5808));
	}

	@Test
	void sterileFlagSurvivesSavingAndLoading() {
		class_2487 saved = new class_2487();
		axolotl(true).method_5652(new NbtView(saved));
		// Written beside FromBucket under STERILE_NBT_KEY.
		assertEquals(true, saved.method_10577(AxolotlUtils.STERILE_NBT_KEY).orElse(false));

		class_5762 loaded = axolotl(false);
		loaded.method_5749(new NbtView(saved));
		assertTrue(AxolotlUtils.isSterile(loaded));
		assertEquals(TAG, loaded.method_5797().getString());

		class_5762 sterile = axolotl(true);
		// A missing key leaves an already sterile axolotl sterile.
		sterile.method_5749(new NbtView(new class_2487()));
		assertTrue(AxolotlUtils.isSterile(sterile));
	}

	@Test
	void taggedNameMakesAxolotlSterileOnLoad() {
		for (String name : new String[] {TAG + " Bob", "[Sterile] Bob"}) {
			class_5762 axolotl = axolotl(false);
			axolotl.method_5665(class_2561.method_43470(name));
			// Empty compound, so the name alone decides, and it is not prefixed again.
			axolotl.method_5749(new NbtView(new class_2487()));
			assertTrue(AxolotlUtils.isSterile(axolotl), name);
			assertEquals(name, axolotl.method_5797().getString());
		}
	}

	@Test
	void sterileFlagTravelsInBucket() {
		class_1799 bucket = new class_1799(new class_1792());
		// Base method_6455 copies nothing, so custom data on the stack comes from the mixin.
		axolotl(true).method_6455(bucket);
		class_5762 released = axolotl(false);
		released.method_35170(bucket.method_57824(class_9334.field_49610).method_57461());
		assertTrue(AxolotlUtils.isSterile(released));
		assertEquals(TAG, released.method_5797().getString());

		class_1799 fertileBucket = new class_1799(new class_1792());
		axolotl(false).method_6455(fertileBucket);
		// Fertile ones add no custom data component, not even an empty one.
		assertNull(fertileBucket.method_57824(class_9334.field_49610));
	}
}
