/*
 * On each move, if the player's boots carry the display name "§8Angry Boots", case ignored, the
 * thundercloud effect plays at their location; any exception in that chain, as from a null part,
 * is swallowed.
 */
package Boots;

import org.bukkit.Effect;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

/**
 * Plays Effect.VILLAGER_THUNDERCLOUD where a player wearing the "§8Angry Boots" from Chest walks.
 */
public class Angry implements Listener {
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		try {
			if (p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase("§8Angry Boots")) {
				p.getLocation().getWorld().playEffect(p.getLocation(), Effect.VILLAGER_THUNDERCLOUD, 1);
			}
		} catch (Exception ex) {}
	}
}
