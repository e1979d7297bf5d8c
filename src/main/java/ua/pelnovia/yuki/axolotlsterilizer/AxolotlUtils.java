/*
 * Helpers that mark an axolotl sterile and find the one a player is looking at. Sterility is a
 * flag reached through SterileStateAccess, mirrored by a tag prefixed to the entity's name.
 * sterilize sets both, while maybeSterilizeFromName goes the other way, setting the flag when the
 * name already shows the configured or legacy tag. The tag methods read
 * AxolotlSterilizerMod.CONFIG, so the config must be loaded first.
 */
package ua.pelnovia.yuki.axolotlsterilizer;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5762;

public final class AxolotlUtils {
	public static final String LEGACY_STERILE_TAG = "[Sterile]";

	public static final String STERILE_NBT_KEY = "axolotlsterilizer_sterile";

	private AxolotlUtils() {
	}

	public static boolean isSterile(class_1297 entity) {
		// Any entity that is not a class_5762, or one not implementing SterileStateAccess, reads
		// as not sterile.
		if (!(entity instanceof class_5762 axolotl)) {
			return false;
		}

		if (axolotl instanceof SterileStateAccess access) {
			return access.axolotlsterilizer$isSterile();
		}

		return false;
	}

	public static void sterilize(class_5762 axolotl) {
		if (axolotl == null) {
			return;
		}

		// Runtime flag is the source of truth.
		if (axolotl instanceof SterileStateAccess access) {
			access.axolotlsterilizer$setSterile(true);
		}

		addSterileTag(axolotl);
	}

	public static void addSterileTag(class_5762 axolotl) {
		if (axolotl == null) {
			return;
		}

		class_2561 current = axolotl.method_5797();
		String currentString = current == null ? null : current.getString();
		String tag = AxolotlSterilizerMod.CONFIG.messages.sterileTag;
		// A null or empty configured tag falls back to LEGACY_STERILE_TAG, so the name never gains
		// an empty prefix.
		if (tag == null || tag.isEmpty()) {
			tag = LEGACY_STERILE_TAG;
		}
		if (currentString == null || currentString.isEmpty()) {
			axolotl.method_5665(class_2561.method_43470(tag).method_27692(class_124.field_1080));
			axolotl.method_5880(true);
			return;
		}

		// If either tag is already present, the text is left alone, so repeated calls never stack
		// a second prefix.
		if (currentString.contains(tag) || currentString.contains(LEGACY_STERILE_TAG)) {
			axolotl.method_5880(true);
			return;
		}

		// For a name "Bob" this builds "<tag> Bob": the tag styled with class_124.field_1080, a
		// space, then the existing text with its own styling.
		class_2561 newName = class_2561.method_43470(tag)
			.method_27692(class_124.field_1080)
			.method_10852(class_2561.method_43470(" "))
			.method_10852(current);

		axolotl.method_5665(newName);
		axolotl.method_5880(true);
	}

	/**
	 * Marks the axolotl as sterile if its custom name carries the configured or the legacy "[Sterile]" tag.
	 */
	public static void maybeSterilizeFromName(class_5762 axolotl) {
		if (axolotl == null) {
			return;
		}

		class_2561 name = axolotl.method_5797();
		if (name == null) {
			return;
		}

		String tag = AxolotlSterilizerMod.CONFIG.messages.sterileTag;
		if (tag == null || tag.isEmpty()) {
			tag = LEGACY_STERILE_TAG;
		}
		boolean hasTag = name.getString().contains(tag) || name.getString().contains(LEGACY_STERILE_TAG);
		if (!hasTag) {
			return;
		}

		if (!isSterile(axolotl)) {
			sterilize(axolotl);
		}
	}

	public static class_5762 findTargetedAxolotl(class_3222 player, double maxDistance) {
		if (player == null) {
			return null;
		}

		class_3218 world = player.method_51469();
		class_243 eye = player.method_33571();
		class_243 look = player.method_5828(1.0f);
		class_5762 best = null;
		double bestT = Double.MAX_VALUE;

		for (class_1297 e : world.method_8333(player, player.method_5829().method_1014(maxDistance), ent -> ent instanceof class_5762)) {
			class_5762 ax = (class_5762) e;
			class_238 box = ax.method_5829().method_1014(0.25);
			class_243 c = box.method_1005();
			class_243 toC = c.method_1020(eye);
			// t is the component of toC along look. With eye (0,0,0), look (1,0,0) and centre
			// (3,0.5,0), t is 3 and closest is (3,0,0), and the axolotl counts only if that point
			// lies in its box grown by 0.25. A negative t (behind the eye) or a t past maxDistance
			// is skipped.
			double t = toC.method_1026(look);
			if (t < 0 || t > maxDistance) {
				continue;
			}
			class_243 closest = eye.method_1019(look.method_1021(t));
			if (box.method_1006(closest) && t < bestT) {
				bestT = t;
				best = ax;
			}
		}

		return best;
	}
}
