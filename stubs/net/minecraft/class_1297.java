// Stand-in for Minecraft's Entity: world, position, facing, box, UUID and custom name.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
	protected final class_3218 world;
	private final UUID uuid = UUID.randomUUID();
	private final double width;
	private final double height;
	private final double eyeHeight;
	private double x, y, z;
	private float yaw, pitch;
	private class_2561 customName;
	private boolean customNameVisible;

	protected class_1297(class_3218 world, double width, double height, double eyeHeight) {
		this.world = world;
		this.width = width;
		this.height = height;
		this.eyeHeight = eyeHeight;
	}

	public void setPosition(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void setRotation(float yaw, float pitch) {
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public UUID method_5667() {
		return uuid;
	}

	public class_238 method_5829() {
		return new class_238(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
	}

	public class_243 method_33571() {
		return new class_243(x, y + eyeHeight, z);
	}

	/**
	 * Ignores tickDelta, unlike the game, which blends previous and current angles with it before
	 * the same formula.
	 */
	public class_243 method_5828(float tickDelta) {
		double pitchRad = Math.toRadians(pitch);
		double yawRad = Math.toRadians(-yaw);
		return new class_243(Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
	}

	public class_2561 method_5797() {
		return customName;
	}

	public void method_5665(class_2561 name) {
		customName = name;
	}

	public void method_5880(boolean visible) {
		customNameVisible = visible;
	}

	public boolean isCustomNameVisible() {
		return customNameVisible;
	}
}
