// Stand-in for Minecraft's MutableText: a literal, its formatting and appended texts.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_5250 implements class_2561 {
	private final String literal;
	private final List<class_2561> siblings = new ArrayList<>();
	private class_124 formatting;

	class_5250(String literal) {
		this.literal = literal;
	}

	/**
	 * Keeps only the latest formatting, where the game's style combines several.
	 */
	public class_5250 method_27692(class_124 formatting) {
		this.formatting = formatting;
		return this;
	}

	public class_5250 method_10852(class_2561 text) {
		siblings.add(text);
		return this;
	}

	public class_124 getFormatting() {
		return formatting;
	}

	@Override
	public String getString() {
		StringBuilder string = new StringBuilder(literal);
		siblings.forEach(sibling -> string.append(sibling.getString()));
		return string.toString();
	}
}
