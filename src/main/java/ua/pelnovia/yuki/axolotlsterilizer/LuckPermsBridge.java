/*
 * Asks LuckPerms, when it is on the classpath, whether a player holds a permission node, calling
 * its API only by reflection. initIfNeeded resolves the provider and the user lookup once.
 * hasPermission then walks user, cached data, permission data and check result, returning false at
 * any null step or exception.
 */
package ua.pelnovia.yuki.axolotlsterilizer;

import java.lang.reflect.Method;
import java.util.UUID;

import net.minecraft.class_3222;

// Accesses the LuckPerms API through reflection.
final class LuckPermsBridge {
	/**
	 * Set last in initIfNeeded, so while it is false every call retries the lookup; when LuckPerms
	 * is absent each call throws again and callers get false.
	 */
	private volatile boolean initialized;
	private volatile Object lp;
	private Method lpGetUserManager;
	private Method userManagerGetUser;
	private Method userGetCachedData;
	private Method cachedDataGetPermissionData;
	private Method permissionDataCheckPermission;
	private Method permissionCheckAsBoolean;

	boolean hasPermission(class_3222 player, String permissionNode) {
		if (player == null || permissionNode == null || permissionNode.isBlank()) {
			return false;
		}

		try {
			initIfNeeded();

			Object userManager = lpGetUserManager.invoke(lp);
			Object user = userManagerGetUser.invoke(userManager, player.method_5667());
			if (user == null) {
				return false;
			}

			// These Method handles are looked up on the runtime class of the first object seen and
			// are reused for later calls.
			if (userGetCachedData == null) {
				userGetCachedData = user.getClass().getMethod("getCachedData");
			}

			Object cachedData = userGetCachedData.invoke(user);
			if (cachedData == null) {
				return false;
			}

			if (cachedDataGetPermissionData == null) {
				cachedDataGetPermissionData = cachedData.getClass().getMethod("getPermissionData");
			}

			Object permissionData = cachedDataGetPermissionData.invoke(cachedData);
			if (permissionData == null) {
				return false;
			}

			if (permissionDataCheckPermission == null) {
				permissionDataCheckPermission = permissionData.getClass().getMethod("checkPermission", String.class);
			}
			Object check = permissionDataCheckPermission.invoke(permissionData, permissionNode);
			if (check == null) {
				return false;
			}

			if (permissionCheckAsBoolean == null) {
				permissionCheckAsBoolean = check.getClass().getMethod("asBoolean");
			}

			Object v = permissionCheckAsBoolean.invoke(check);
			// Only a Boolean true grants the node; any other result denies it.
			return v instanceof Boolean && (Boolean) v;
		} catch (Throwable ignored) {
			return false;
		}
	}

	boolean isAvailable() {
		try {
			initIfNeeded();
			return lp != null;
		} catch (Throwable ignored) {
			return false;
		}
	}

	private void initIfNeeded() throws Exception {
		if (initialized) {
			return;
		}

		// Double-checked locking keeps the lookup to one thread at a time.
		synchronized (this) {
			if (initialized) {
				return;
			}

			Class<?> provider = Class.forName("net.luckperms.api.LuckPermsProvider");
			Method get = provider.getMethod("get");
			lp = get.invoke(null);

			lpGetUserManager = lp.getClass().getMethod("getUserManager");
			Object userManager = lpGetUserManager.invoke(lp);
			userManagerGetUser = userManager.getClass().getMethod("getUser", UUID.class);

			initialized = true;
		}
	}
}
