// Stand-in for Minecraft's AxolotlEntity: the methods the mod's mixins inject into.
package net.minecraft;

public class class_5762 extends class_1429 {
	private boolean fromBucket;

	public class_5762(class_3218 world) {
		super(world, 0.75, 0.42, 0.2751);
	}

	@Override
	protected boolean method_6481(class_1799 stack) {
		return stack.method_31574(class_1802.field_8478);
	}

	@Override
	protected class_5762 method_5613(class_3218 world, class_1429 other) {
		return new class_5762(world);
	}

	public void method_5652(class_11372 view) {
		view.method_71472("FromBucket", fromBucket);
	}

	public void method_5749(class_11368 view) {
		fromBucket = view.method_71433("FromBucket", false);
	}

	// The game copies variant and age here; the stand-in has neither.
	public void method_6455(class_1799 stack) {
	}

	public void method_35170(class_2487 nbt) {
		fromBucket = true;
	}

	// Declared here, as in the game, so that the mod's mixin finds its target in this class.
	@Override
	public class_1269 method_5992(class_1657 player, class_1268 hand) {
		return super.method_5992(player, hand);
	}
}
