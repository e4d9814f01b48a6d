// Stand-in for the Bukkit 1.8 server API (not the real one): a world of the stand-in server, which
// prints each effect played in it.
package org.bukkit;

import java.io.PrintStream;

public class World {
	private final String name;
	private final PrintStream out;

	public World(String name, PrintStream out) {
		this.name = name;
		this.out = out;
	}

	public String getName() {
		return name;
	}

	public Location getSpawnLocation() {
		return new Location(this, 0, 64, 0);
	}

	public void playEffect(Location location, Effect effect, int data) {
		out.println("effect " + effect + " at " + location);
	}
}
