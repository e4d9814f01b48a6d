package Boots;

import org.bukkit.Effect;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

/**
 * Plays Effect.MOBSPAWNER_FLAMES where a player wearing the "§6Fire Boots" from Chest walks.
 */
public class Fire implements Listener {
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		try {
			if (p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase("§6Fire Boots")) {
				p.getLocation().getWorld().playEffect(p.getLocation(), Effect.MOBSPAWNER_FLAMES, 1);
			}
		} catch (Exception ex) {}
	}
}
