// Stand-in for Minecraft's NbtComponent: custom data held by an item stack.
package net.minecraft;

import java.util.function.Consumer;

public final class class_9279 {
	private final class_2487 nbt;

	private class_9279(class_2487 nbt) {
		this.nbt = nbt;
	}

	/**
	 * Sets even an empty result, which the game removes instead.
	 */
	public static void method_57452(class_9331<class_9279> type, class_1799 stack, Consumer<class_2487> nbtSetter) {
		class_9279 current = stack.method_57824(type);
		class_2487 nbt = current == null ? new class_2487() : current.method_57461();
		nbtSetter.accept(nbt);
		stack.method_57379(type, new class_9279(nbt));
	}

	public class_2487 method_57461() {
		return nbt.method_10553();
	}
}
