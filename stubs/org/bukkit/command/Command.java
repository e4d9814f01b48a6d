// Stand-in for the Bukkit 1.8 server API (not the real one): only what the plug-in uses.
package org.bukkit.command;

public class Command {
	private final String name;

	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
