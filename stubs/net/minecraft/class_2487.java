// Stand-in for Minecraft's NbtCompound: boolean entries only.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/**
 * Stores only booleans; the game keeps them as byte tags.
 */
public final class class_2487 {
	private final Map<String, Boolean> entries = new HashMap<>();

	public void method_10556(String key, boolean value) {
		entries.put(key, value);
	}

	public boolean method_10545(String key) {
		return entries.containsKey(key);
	}

	public Optional<Boolean> method_10577(String key) {
		return Optional.ofNullable(entries.get(key));
	}

	public class_2487 method_10553() {
		class_2487 copy = new class_2487();
		copy.entries.putAll(entries);
		return copy;
	}
}
