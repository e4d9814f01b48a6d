// Stand-in for the Bukkit 1.8 server API (not the real one): only the materials the plug-in uses,
// each with its numeric id.
package org.bukkit;

public enum Material {
	AIR(0), GRASS(2), DIRT(3), TNT(46), BARRIER(166), CHEST(54), FEATHER(288), LEATHER_BOOTS(301),
	DIAMOND_BOOTS(313), COMPASS(345), NETHER_STAR(399), NAME_TAG(421);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
