// Stand-in for Minecraft's PlayerEntity: the held item, and messages printed and kept.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1657 extends class_1297 {
	public final List<class_2561> messages = new ArrayList<>();
	private class_1799 mainHandStack;

	protected class_1657(class_3218 world) {
		super(world, 0.6, 1.8, 1.62);
	}

	public void method_7353(class_2561 message, boolean overlay) {
		System.out.println("[to player] " + message.getString());
		messages.add(message);
	}

	/**
	 * Ignores hand; null until set, unlike the game's empty stack.
	 */
	public class_1799 method_5998(class_1268 hand) {
		return mainHandStack;
	}

	public void setMainHandStack(class_1799 stack) {
		mainHandStack = stack;
	}
}
