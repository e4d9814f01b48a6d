/*
 * Right-clicking air or a block with a feather named "§6Fly", case ignored, flips the player's
 * allow-flight flag and reports the new state after Main.prefix.
 */
package Options;

import main.lobby.Main;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * The "§6Fly" feather turns flight on and off.
 */
public class Fly implements Listener {
	@EventHandler
	public void onFly(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			try {
				// The && reads e.getItem() only once the material is a feather; anything thrown
				// from a missing meta or name is swallowed.
				if (e.getMaterial().equals(Material.FEATHER) && e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Fly")) {
					if (p.getAllowFlight()) {
						p.setAllowFlight(false);
						p.sendMessage(Main.prefix + "§cFliegen deaktiviert.");
					} else {
						p.setAllowFlight(true);
						p.sendMessage(Main.prefix + "§aFliegen aktiviert.");
					}
				}
			} catch (Exception ex) {}
		}
	}
}
