// Stand-in for Fabric Loader's start: a java agent that boots the real Mixin library
// with each mod's mixin configs and hands every loading class to Mixin's transformer.
package standin.loader;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class LoaderAgent {
	private static final List<String> UNTRANSFORMED = List.of("java/", "jdk/", "sun/", "org/spongepowered/", "org/objectweb/", "com/google/");

	private LoaderAgent() {
	}

	public static void premain(String args, Instrumentation instrumentation) throws IOException {
		MixinBootstrap.init();
		for (JsonObject mod : mods()) {
			JsonArray mixins = mod.getAsJsonArray("mixins");
			if (mixins != null) {
				// Reads each entry as a config name; Fabric Loader also accepts objects with
				// config and environment, which getAsString rejects.
				mixins.forEach(config -> Mixins.addConfiguration(config.getAsString()));
			}
		}
		IMixinTransformer transformer = StandInMixinService.enterDefaultPhase();
		instrumentation.addTransformer(new ClassFileTransformer() {
			@Override
			public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
				if (loader == null || name == null || UNTRANSFORMED.stream().anyMatch(name::startsWith)) {
					return null;
				}
				try {
					String className = name.replace('/', '.');
					byte[] transformed = transformer.transformClassBytes(className, className, bytes);
					return transformed == bytes ? null : transformed;
				} catch (Throwable t) {
					// The JVM would drop this and load the class unpatched; the real loader crashes.
					t.printStackTrace();
					Runtime.getRuntime().halt(1);
					return null;
				}
			}
		});
	}

	public static List<JsonObject> mods() throws IOException {
		List<JsonObject> mods = new ArrayList<>();
		// Finds fabric.mod.json only on the system class path; Fabric Loader also scans a mods
		// folder.
		for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources("fabric.mod.json"))) {
			try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
				mods.add(JsonParser.parseReader(reader).getAsJsonObject());
			}
		}
		return mods;
	}
}
