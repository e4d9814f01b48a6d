/*
 * Right-clicking air or a block with TNT named "§6SilentHub", case ignored, toggles a per-player
 * mode recorded by name in silent: switching on hides every other online player from the clicker,
 * switching off shows every online player again. The list decides which way a click goes, so it
 * must match what was hidden.
 */
package Options;

import java.util.ArrayList;
import java.util.List;

import main.lobby.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * The "§6SilentHub" TNT hides all other online players from the player, and shows them again.
 */
public class Silenthub implements Listener {

	// Names of the players who have silent hub turned on.
	private List<String> silent = new ArrayList<String>();

	@EventHandler
	public void onSilent(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			try {
				if (e.getMaterial().equals(Material.TNT) && e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6SilentHub")) {
					if (silent.contains(p.getName())) {
						silent.remove(p.getName());
						for (Player all : Bukkit.getOnlinePlayers()) {
							// Unlike the hiding loop, this one has no all != p check, so
							// showPlayer is also called with the clicker.
							p.showPlayer(all);
						}
						p.sendMessage(Main.prefix + "§cSilentHub deaktiviert.");
					} else {
						silent.add(p.getName());
						for (Player all : Bukkit.getOnlinePlayers()) {
							if (all != p) {
								p.hidePlayer(all);
							}
						}
						p.sendMessage(Main.prefix + "§aSilentHub aktiviert.");
					}
				}
			} catch (Exception ex) {}
		}
	}
}
