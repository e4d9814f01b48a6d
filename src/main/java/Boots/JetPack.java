package Boots;

import org.bukkit.Effect;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

/**
 * A player wearing the "§cJetPack Boots" from Chest may fly, and smoke follows the player. Chest's
 * other boots turn flight off again.
 */
public class JetPack implements Listener {
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		try {
			if (p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase("§cJetPack Boots")) {
				p.setAllowFlight(true);
				p.getLocation().getWorld().playEffect(p.getLocation(), Effect.SMOKE, 1);
			}
		} catch (Exception ex) {}
	}
}
