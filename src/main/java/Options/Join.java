/*
 * Resets a joining player to the lobby. The player is teleported to the spawn stored under
 * lobby.spawn in the config and set to survival, and the hotbar is rebuilt from an empty
 * inventory. Items depend on permissions and on one config flag. The chest named "§6Items" and the
 * nether star named "§6Lobbys" are the items that Chest and Lobbyswitcher look for, so their names
 * must match those listeners.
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
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Join implements Listener {
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// An empty string replaces the server's default join broadcast.
		e.setJoinMessage("");

		String world = Main.getPlugin().getConfig().getString("lobby.spawn.world");
		double x = Main.getPlugin().getConfig().getDouble("lobby.spawn.x");
		double y = Main.getPlugin().getConfig().getDouble("lobby.spawn.y");
		double z = Main.getPlugin().getConfig().getDouble("lobby.spawn.z");
		double yaw = Main.getPlugin().getConfig().getDouble("lobby.spawn.yaw");
		double pitch = Main.getPlugin().getConfig().getDouble("lobby.spawn.pitch");

		Location loc = new Location(Bukkit.getWorld(world), x, y, z);
		// The config stores yaw and pitch as doubles, but Location takes floats, hence the casts.
		loc.setYaw((float) yaw);
		loc.setPitch((float) pitch);
		p.teleport(loc);
		p.setGameMode(GameMode.SURVIVAL);

		// Clearing first ensures only the items placed below are left.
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
			// The nick item needs both lobby.vip and the lobby.nickitem flag; without vip the flag
			// is never read.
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

		// Slot 4 sits in the middle of the nine hotbar slots.
		p.getInventory().setItem(4, chestItem);

	}
}
