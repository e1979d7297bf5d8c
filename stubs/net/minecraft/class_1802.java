// Stand-in for Minecraft's Items: tropical fish and its bucket.
package net.minecraft;

public final class class_1802 {
	public static final class_1792 field_8846 = new class_1792();
	public static final class_1792 field_8478 = new class_1792();

	private class_1802() {
	}
}
