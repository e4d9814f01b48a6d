package Boots;

import org.bukkit.Effect;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

/**
 * Plays Effect.HEART where a player wearing the "§4Love Boots" from Chest walks.
 */
public class Love implements Listener {
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		try {
			if (p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase("§4Love Boots")) {
				p.getLocation().getWorld().playEffect(p.getLocation(), Effect.HEART, 1);
			}
		} catch (Exception ex) {}
	}
}
