// Stand-in for the Bukkit 1.8 server API (not the real one): only what the plug-in uses.
package org.bukkit;

public class Color {
	private final int rgb;

	private Color(int rgb) {
		this.rgb = rgb;
	}

	public static Color fromRGB(int red, int green, int blue) {
		return new Color(red << 16 | green << 8 | blue);
	}
}
