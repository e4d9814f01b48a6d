/*
 * Builds a warp menu from config entries and teleports players to the entry they pick.
 * Right-clicking the compass with the menu's name opens a 27-slot inventory holding one icon for
 * each lobby.teleports.idN entry that has a name. A click in any inventory with that title is
 * cancelled, and the clicked icon's display name is matched against each entry's name. The player
 * is then sent to that entry's world, position and angles, and the view closes. Main's setwarp
 * command writes these entries.
 */
package Options;

import main.lobby.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Teleporter implements Listener {
	
	@EventHandler
	public void interactTP(PlayerInteractEvent e){
		Player p = e.getPlayer();
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			try {
				if(e.getMaterial().equals(Material.COMPASS) && e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Teleports")) {
					Inventory inv = Bukkit.createInventory(null, 27, "§6Teleports");
					// slot advances even for missing entries, so idN always lands in slot N-1 (id5
					// in slot 4), gaps stay empty, and ids above 27 never appear.
					int slot = 0;
					for (int i = 1; i <= 27; i++) {
						String count = "id" + i;
						if(Main.getPlugin().getConfig().getString("lobby.teleports." + count + ".name") != null) {
							// Each icon is a copy of the stored item, renamed with the prefix and
							// entry name that onTPClick compares against.
							ItemStack is = new ItemStack(Main.getPlugin().getConfig().getItemStack("lobby.teleports." + count + ".item"));
							ItemMeta meta = is.getItemMeta();
							if (meta != null) meta.setDisplayName("§6" + Main.getPlugin().getConfig().getString("lobby.teleports." + count + ".name"));
							is.setItemMeta(meta);
							inv.setItem(slot, is);	
						}
						slot++;
					}
					p.openInventory(inv);
				}
			} catch(Exception ecp) {}
		}

	}

	@EventHandler
	public void onTPClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		if (e.getInventory().getName().equalsIgnoreCase("§6Teleports")) {
			// Cancelling keeps icons from being taken; every id is checked, so entries sharing a
			// name teleport in turn and the highest id wins.
			e.setCancelled(true);
			for (int i = 1; i <= 27; i++) {
				String count = "id" + i;
				if (e.getCurrentItem() != null && e.getCurrentItem().getItemMeta() != null && e.getCurrentItem()
						.getItemMeta()
						.getDisplayName()
						.equals("§6"
								+ Main.getPlugin().getConfig()
										.getString("lobby.teleports." + count + ".name"))) {
					String world = Main.getPlugin().getConfig().getString("lobby.teleports." + count + ".world");
					double x = Main.getPlugin().getConfig().getDouble("lobby.teleports." + count + ".x");
					double y = Main.getPlugin().getConfig().getDouble("lobby.teleports." + count + ".y");
					double z = Main.getPlugin().getConfig().getDouble("lobby.teleports." + count + ".z");
					double yaw = Main.getPlugin().getConfig().getDouble("lobby.teleports." + count + ".yaw");
					double pitch = Main.getPlugin().getConfig().getDouble("lobby.teleports." + count + ".pitch");
					Location loc = new Location(Bukkit.getWorld(world), x, y, z);
					loc.setYaw((float) yaw);
					loc.setPitch((float) pitch);
					p.teleport(loc);
					e.getView().close();
				}
			}
		}
	}

}
