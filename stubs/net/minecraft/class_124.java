// Stand-in for Minecraft's Formatting: only the colour the mod uses.
package net.minecraft;

public enum class_124 {
	field_1080
}
