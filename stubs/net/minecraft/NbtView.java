// Stand-in for the game's NBT-backed read and write views.
package net.minecraft;

public final class NbtView implements class_11368, class_11372 {
	private final class_2487 nbt;

	public NbtView(class_2487 nbt) {
		this.nbt = nbt;
	}

	@Override
	public boolean method_71433(String key, boolean fallback) {
		return nbt.method_10577(key).orElse(fallback);
	}

	@Override
	public void method_71472(String key, boolean value) {
		nbt.method_10556(key, value);
	}
}
