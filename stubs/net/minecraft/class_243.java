// Stand-in for Minecraft's Vec3d.
package net.minecraft;

public final class class_243 {
	public final double x;
	public final double y;
	public final double z;

	public class_243(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public class_243 method_1019(class_243 other) {
		return new class_243(x + other.x, y + other.y, z + other.z);
	}

	public class_243 method_1020(class_243 other) {
		return new class_243(x - other.x, y - other.y, z - other.z);
	}

	public class_243 method_1021(double factor) {
		return new class_243(x * factor, y * factor, z * factor);
	}

	public double method_1026(class_243 other) {
		return x * other.x + y * other.y + z * other.z;
	}
}
