// Stand-in for Minecraft's DataComponentTypes: the custom data component.
package net.minecraft;

public final class class_9334 {
	public static final class_9331<class_9279> field_49610 = new class_9331<>() {
	};

	private class_9334() {
	}
}
