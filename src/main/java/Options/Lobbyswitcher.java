/*
 * Lets players switch between two lobbies. Right-clicking the hotbar nether star named "§6Lobbys"
 * opens a one-row menu with grass for lobby 1 and dirt for lobby 2. A click in any inventory with
 * that title is cancelled. A grass or dirt click then teleports the player to the spawn under
 * lobby.spawn or lobby.spawn2, sets survival or adventure mode, and rebuilds the same hotbar that
 * Join builds. That layout appears three times, so all copies must change together.
 */
package Options;

import main.lobby.Main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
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

public class Lobbyswitcher implements Listener {

	// ###########INTERACE
		@EventHandler
		public void interactTP(PlayerInteractEvent e) {
						Player p = e.getPlayer();
						// Only right clicks, in the air or on a block, can open the menu.
						if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
							try {
								// The empty statement negates the test: the menu opens only for a
								// nether star named "§6Lobbys", ignoring case. An item without
								// meta or display name throws and the catch ignores it.
								if (!e.getMaterial().equals(Material.NETHER_STAR) || !e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Lobbys")) ;
								else {
									// This title is what onTPClick matches, so the two strings
									// must stay equal.
									Inventory inv = Bukkit.createInventory(null, 9, "§6Lobbys");
									ItemStack i1 = new ItemStack(Material.GRASS);
									ItemMeta meta = i1.getItemMeta();
									meta.setDisplayName("§6Lobby 1");
									i1.setItemMeta(meta);
									ItemStack i2 = new ItemStack(Material.DIRT);
									ItemMeta meta2 = i2.getItemMeta();
									meta2.setDisplayName("§6Lobby 2");
									i2.setItemMeta(meta2);
									inv.setItem(0, i1);
									inv.setItem(1, i2);
									p.openInventory(inv);
								}
							}catch(Exception e2) {
							}}}

					// ###################inventory
	@EventHandler
	public void onTPClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		if (e.getInventory().getName().equalsIgnoreCase("§6Lobbys")) {
			// Cancelling every click in this menu keeps its entries from being moved or taken.
			e.setCancelled(true);
			// Entries are told apart by material, not by name: grass is lobby 1 and dirt lobby 2,
			// and any other click is only cancelled.
			if (e.getCurrentItem().getType().equals(Material.GRASS)) {

				// Same keys Join reads, so lobby 1 is the join spawn.
				String world = Main.getPlugin().getConfig().getString("lobby.spawn.world");
				double x = Main.getPlugin().getConfig().getDouble("lobby.spawn.x");
				double y = Main.getPlugin().getConfig().getDouble("lobby.spawn.y");
				double z = Main.getPlugin().getConfig().getDouble("lobby.spawn.z");
				double yaw = Main.getPlugin().getConfig().getDouble("lobby.spawn.yaw");
				double pitch = Main.getPlugin().getConfig().getDouble("lobby.spawn.pitch");

				Location loc = new Location(Bukkit.getWorld(world), x, y, z);
				loc.setYaw((float) yaw);
				loc.setPitch((float) pitch);
				p.teleport(loc);
				// The menu is closed through the event's view before the player's inventory is
				// cleared and refilled.
				e.getView().close();
				p.sendMessage(Main.prefix + "§aDu bist jetzt in Lobby 1.");
				p.setGameMode(GameMode.SURVIVAL);

				// From here on the hotbar is rebuilt exactly as in Join, so both lobbies give
				// players the same items.
				p.getInventory().clear();

				ItemStack item = new ItemStack(Material.COMPASS);
				ItemMeta meta = item.getItemMeta();
				meta.setDisplayName("§6Teleports");
				item.setItemMeta(meta);

				p.getInventory().setItem(0, item);

				ItemStack lobby = new ItemStack(Material.NETHER_STAR);
				ItemMeta lobbyMeta = item.getItemMeta();
				lobbyMeta.setDisplayName("§6Lobbys");
				lobby.setItemMeta(lobbyMeta);

				p.getInventory().setItem(8, lobby);

				if (p.hasPermission("lobby.premium")) {
					ItemStack fly = new ItemStack(Material.FEATHER);
					ItemMeta flyMeta = fly.getItemMeta();
					flyMeta.setDisplayName("§6Fly");
					fly.setItemMeta(flyMeta);

					p.getInventory().setItem(7, fly);
				}

				if (p.hasPermission("lobby.vip")) {
					ItemStack sh = new ItemStack(Material.TNT);
					ItemMeta shMeta = sh.getItemMeta();
					shMeta.setDisplayName("§6SilentHub");
					sh.setItemMeta(shMeta);

					p.getInventory().setItem(1, sh);
					if (Main.getPlugin().getConfig().getBoolean("lobby.nickitem")) {
						ItemStack nick = new ItemStack(Material.NAME_TAG);
						ItemMeta nickMeta = nick.getItemMeta();
						nickMeta.setDisplayName("§6Nick");
						nick.setItemMeta(nickMeta);

						p.getInventory().setItem(2, nick);
					}
				}

				ItemStack chestItem = new ItemStack(Material.CHEST);
				ItemMeta chestMeta = chestItem.getItemMeta();
				chestMeta.setDisplayName("§6Items");
				chestItem.setItemMeta(chestMeta);

				p.getInventory().setItem(4, chestItem);

			} else if (e.getCurrentItem().getType().equals(Material.DIRT)) {
				
				// Lobby 2 reads the parallel lobby.spawn2 keys, with the same six fields as lobby
				// 1.
				String world = Main.getPlugin().getConfig().getString("lobby.spawn2.world");
				double x = Main.getPlugin().getConfig().getDouble("lobby.spawn2.x");
				double y = Main.getPlugin().getConfig().getDouble("lobby.spawn2.y");
				double z = Main.getPlugin().getConfig().getDouble("lobby.spawn2.z");
				double yaw = Main.getPlugin().getConfig().getDouble("lobby.spawn2.yaw");
				double pitch = Main.getPlugin().getConfig().getDouble("lobby.spawn2.pitch");

				Location loc = new Location(Bukkit.getWorld(world), x, y, z);
				loc.setYaw((float) yaw);
				loc.setPitch((float) pitch);
				p.teleport(loc);
				e.getView().close();
				p.sendMessage(Main.prefix + "§aDu bist jetzt in Lobby 2.");
				// Lobby 2 puts players in adventure mode, where lobby 1 uses survival.
				p.setGameMode(GameMode.ADVENTURE);

				// The same hotbar rebuild follows, matching the lobby 1 branch and Join.
				p.getInventory().clear();

				ItemStack item = new ItemStack(Material.COMPASS);
				ItemMeta meta = item.getItemMeta();
				meta.setDisplayName("§6Teleports");
				item.setItemMeta(meta);

				p.getInventory().setItem(0, item);

				ItemStack lobby = new ItemStack(Material.NETHER_STAR);
				ItemMeta lobbyMeta = item.getItemMeta();
				lobbyMeta.setDisplayName("§6Lobbys");
				lobby.setItemMeta(lobbyMeta);

				p.getInventory().setItem(8, lobby);

				if (p.hasPermission("lobby.premium")) {
					ItemStack fly = new ItemStack(Material.FEATHER);
					ItemMeta flyMeta = fly.getItemMeta();
					flyMeta.setDisplayName("§6Fly");
					fly.setItemMeta(flyMeta);

					p.getInventory().setItem(7, fly);
				}

				if (p.hasPermission("lobby.vip")) {
					ItemStack sh = new ItemStack(Material.TNT);
					ItemMeta shMeta = sh.getItemMeta();
					shMeta.setDisplayName("§6SilentHub");
					sh.setItemMeta(shMeta);

					p.getInventory().setItem(1, sh);
					if (Main.getPlugin().getConfig().getBoolean("lobby.nickitem")) {
						ItemStack nick = new ItemStack(Material.NAME_TAG);
						ItemMeta nickMeta = nick.getItemMeta();
						nickMeta.setDisplayName("§6Nick");
						nick.setItemMeta(nickMeta);

						p.getInventory().setItem(2, nick);
					}
				}

				ItemStack chestItem = new ItemStack(Material.CHEST);
				ItemMeta chestMeta = chestItem.getItemMeta();
				chestMeta.setDisplayName("§6Items");
				chestItem.setItemMeta(chestMeta);

				p.getInventory().setItem(4, chestItem);

			}

		}
	}


}
