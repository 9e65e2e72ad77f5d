// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit;

/** A colour turns into the chat's colour code: the section sign and the colour's character. */
public enum ChatColor {
	RED('c'), AQUA('b'), BLUE('9');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
