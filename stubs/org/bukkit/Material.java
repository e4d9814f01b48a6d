// Stand-in for the Bukkit 1.8 server API (not the real one): only the materials the plug-in uses.
package org.bukkit;

public enum Material {
	AIR, GRASS, DIRT, TNT, BARRIER, CHEST, FEATHER, LEATHER_BOOTS, DIAMOND_BOOTS, COMPASS, NETHER_STAR, NAME_TAG
}
