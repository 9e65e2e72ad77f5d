// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

	/**
	 * Bukkit's own plugin logger adds a "[name] " prefix to each message, but this one does not.
	 */
	private final Logger logger = Logger.getLogger(getClass().getName());

	public Logger getLogger() {
		return logger;
	}

	public void onEnable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
