// Stand-in for Minecraft's ServerWorld: a list of entities.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class class_3218 {
	public final List<class_1297> entities = new ArrayList<>();

	public <T extends class_1297> T spawn(T entity) {
		entities.add(entity);
		return entity;
	}

	public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
		return entities.stream().filter(e -> e != except && e.method_5829().method_994(box) && predicate.test(e)).toList();
	}
}
