// Stand-in for the Bukkit 1.8 server API (not the real one): only what the plug-in uses.
package org.bukkit.entity;

public interface HumanEntity {
}
