// Stand-in for the dedicated server's start: initializes each mod's main entrypoint,
// registers commands and runs each console line as a console command.
package standin.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import standin.loader.LoaderAgent;

public final class DedicatedServer {
	private DedicatedServer() {
	}

	public static void main(String[] args) throws Exception {
		CommandDispatcher<class_2168> dispatcher = start();
		class_2168 console = new class_2168(null);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			if (line.isBlank()) {
				continue;
			}
			try {
				System.out.println("Command returned " + dispatcher.execute(line.strip(), console));
			} catch (CommandSyntaxException e) {
				System.out.println(e.getMessage());
			}
		}
	}

	public static CommandDispatcher<class_2168> start() throws IOException, ReflectiveOperationException {
		for (JsonObject mod : LoaderAgent.mods()) {
			JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
			if (entrypoints != null && entrypoints.has("main")) {
				for (JsonElement entrypoint : entrypoints.getAsJsonArray("main")) {
					((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
				}
			}
		}
		CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
		// Registration passes null for the registry access and environment that Fabric API
		// supplies to each callback, so callbacks that read them get null here.
		CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);
		return dispatcher;
	}
}
