// Stand-in for Minecraft's AnimalEntity: love from the breeding item, and breeding.
package net.minecraft;

public abstract class class_1429 extends class_1297 {
	private boolean inLove;

	protected class_1429(class_3218 world, double width, double height, double eyeHeight) {
		super(world, width, height, eyeHeight);
	}

	protected abstract boolean method_6481(class_1799 stack);

	protected abstract class_1429 method_5613(class_3218 world, class_1429 other);

	public boolean isInLove() {
		return inLove;
	}

	/**
	 * Unlike the game, consumes nothing and ignores breeding age and current love.
	 */
	public class_1269 method_5992(class_1657 player, class_1268 hand) {
		if (!method_6481(player.method_5998(hand))) {
			return class_1269.field_5811;
		}
		inLove = true;
		return class_1269.field_5812;
	}

	public void method_24650(class_3218 world, class_1429 other) {
		world.spawn(method_5613(world, other));
	}
}
