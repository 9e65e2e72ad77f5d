// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	private static PluginManager pluginManager;

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static void setPluginManager(PluginManager manager) {
		pluginManager = manager;
	}
}
