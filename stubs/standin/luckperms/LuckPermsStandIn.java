// Stand-in for the LuckPerms mod: registers with the real API's provider and answers
// permission checks from the nodes granted to each user.
package standin.luckperms;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import net.luckperms.api.LuckPerms;
import net.luckperms.api.LuckPermsProvider;
import net.luckperms.api.cacheddata.CachedDataManager;
import net.luckperms.api.cacheddata.CachedPermissionData;
import net.luckperms.api.model.user.User;
import net.luckperms.api.model.user.UserManager;
import net.luckperms.api.util.Tristate;

public final class LuckPermsStandIn {
	private static final Map<UUID, Set<String>> NODES = new ConcurrentHashMap<>();

	private LuckPermsStandIn() {
	}

	public static void load() throws ReflectiveOperationException {
		UserManager users = proxy(UserManager.class, "getUser", args -> NODES.containsKey(args[0]) ? user((UUID) args[0]) : null);
		Method register = LuckPermsProvider.class.getDeclaredMethod("register", LuckPerms.class);
		register.setAccessible(true);
		register.invoke(null, proxy(LuckPerms.class, "getUserManager", args -> users));
	}

	public static void grant(UUID user, String node) {
		NODES.computeIfAbsent(user, id -> ConcurrentHashMap.newKeySet()).add(node);
	}

	private static User user(UUID id) {
		CachedPermissionData permissions = proxy(CachedPermissionData.class, "checkPermission",
			args -> NODES.get(id).contains(args[0]) ? Tristate.TRUE : Tristate.UNDEFINED);
		CachedDataManager data = proxy(CachedDataManager.class, "getPermissionData", args -> permissions);
		return proxy(User.class, "getCachedData", args -> data);
	}

	/**
	 * Each proxy answers only the one named method and throws UnsupportedOperationException for
	 * every other call, even equals, hashCode and toString, which real LuckPerms objects support.
	 */
	private static <T> T proxy(Class<T> type, String method, Function<Object[], Object> answer) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (self, called, args) -> {
			if (called.getName().equals(method)) {
				return answer.apply(args);
			}
			throw new UnsupportedOperationException(called.getName());
		}));
	}
}
