// Stand-in for Minecraft's ServerCommandSource: a player's or, with none, the console's.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2168 {
	public final List<class_2561> messages = new ArrayList<>();
	private final class_3222 player;

	public class_2168(class_3222 player) {
		this.player = player;
	}

	public class_3222 method_44023() {
		return player;
	}

	public void method_9213(class_2561 message) {
		System.out.println(message.getString());
		messages.add(message);
	}
}
