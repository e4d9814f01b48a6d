/*
 * Plugin entry point: on enable it registers the lobby listeners and exposes itself through a
 * static accessor the listeners use to reach the shared config. Its command handler writes admin
 * data (spawn points, warps and the nick-item flag) under lobby keys that Teleporter and Nick read
 * back. It answers /l or /hub by teleporting the player to the stored spawn and rebuilding the
 * hotbar with named items. Those item names are the strings the listeners compare, so both sides
 * must change together.
 */
package main.lobby;

import Boots.Angry;
import Boots.Fire;
import Boots.JetPack;
import Boots.Love;

import Options.Chest;
import Options.Drop;
import Options.Fly;
import Options.Join;
import Options.Lobbyswitcher;
import Options.Nick;
import Options.Quit;
import Options.Silenthub;
import Options.Teleporter;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	/**
	 * Starts the messages sent here and by listeners such as Nick.
	 */
	public static String prefix = "§7[§6Lobby§7] ";
	public static String noperm = "§7[§6FFA§7] §cDu hast nicht die Rechte um diesen Befehl auszuführen!";

	int c = 0;

	public static Inventory inv = Bukkit.getServer().createInventory(null, 36, "Teleports");

	/**
	 * Assigned in onEnable; getPlugin returns null until then.
	 */
	private static Main plugin;

	@Override
	public void onDisable() {

	}

	/**
	 * Each listener is registered against this instance before plugin is set, which works because
	 * listeners call getPlugin only inside their event handlers.
	 */
	@Override
	public void onEnable() {

		System.out.println("§eLobby System erfolgreich gestartet!");
		
		getServer().getPluginManager().registerEvents(new Join(), this);
		getServer().getPluginManager().registerEvents(new Quit(), this);
		getServer().getPluginManager().registerEvents(new Teleporter(), this);
		getServer().getPluginManager().registerEvents(new Lobbyswitcher(), this);
		getServer().getPluginManager().registerEvents(new Drop(), this);
		getServer().getPluginManager().registerEvents(new Silenthub(), this);
		getServer().getPluginManager().registerEvents(new Nick(), this);
		getServer().getPluginManager().registerEvents(new Fly(), this);
		getServer().getPluginManager().registerEvents(new Chest(), this);
		getServer().getPluginManager().registerEvents(new Angry(), this);
		getServer().getPluginManager().registerEvents(new Love(), this);
		getServer().getPluginManager().registerEvents(new JetPack(), this);
		getServer().getPluginManager().registerEvents(new Fire(), this);

		plugin = this;
		
		loadConfig();
	
	}
	
	public static Main getPlugin() {
		return plugin;
	}

	/**
	 * Non-player senders get false back, which makes Bukkit show the command's usage; every player
	 * path returns true.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (!(sender instanceof Player)) {
			return false;
		}
		Player p = (Player) sender;
		if (command.getName().equalsIgnoreCase("lobby") || command.getName().equalsIgnoreCase("lb")) {
			if (p instanceof Player) {
				// A single argument is always handled here, so setwarp and removewarp are reached
				// only with two or more arguments; a bare /lb setwarp falls through to the help
				// text.
				if (args.length == 0) {
					p.sendMessage(prefix + "§4Lobby");
					p.sendMessage(prefix + "§7Plugin by Kalnor");
					p.sendMessage(prefix + "§7Version 0.1");
					p.sendMessage(prefix + "§7mach /lb help");
				} else if (args.length == 1) {
					String eingabe = args[0];
					if (eingabe.equalsIgnoreCase("setspawn")) {
						if (p.hasPermission("lobby.admin")) {
							// Setting the spawn also turns the nick item off; the saveConfig below
							// persists the flag together with the coordinates.
							getConfig().set("lobby.nickitem", false);
							String world = p.getLocation().getWorld().getName();
							double x = p.getLocation().getX();
							double y = p.getLocation().getY();
							double z = p.getLocation().getZ();
							double yaw = p.getLocation().getYaw();
							double pitch = p.getLocation().getPitch();
							// These are the keys /l teleports to and Nick's world-change check
							// reads.
							getConfig().set("lobby.spawn.world", world);
							getConfig().set("lobby.spawn.x", x);
							getConfig().set("lobby.spawn.y", y);
							getConfig().set("lobby.spawn.z", z);
							getConfig().set("lobby.spawn.yaw", yaw);
							getConfig().set("lobby.spawn.pitch", pitch);
							saveConfig();
							p.sendMessage(prefix + "§aSpawn gesetzt!");
						} else {
							p.sendMessage(noperm);
						}
					} else if (eingabe.equalsIgnoreCase("setspawn2")) {
						if (p.hasPermission("lobby.admin")) {
							String world = p.getLocation().getWorld().getName();
							double x = p.getLocation().getX();
							double y = p.getLocation().getY();
							double z = p.getLocation().getZ();
							double yaw = p.getLocation().getYaw();
							double pitch = p.getLocation().getPitch();
							getConfig().set("lobby.spawn2.world", world);
							getConfig().set("lobby.spawn2.x", x);
							getConfig().set("lobby.spawn2.y", y);
							getConfig().set("lobby.spawn2.z", z);
							getConfig().set("lobby.spawn2.yaw", yaw);
							getConfig().set("lobby.spawn2.pitch", pitch);
							saveConfig();
							p.sendMessage(prefix + "§aSpawn 2 gesetzt!");
						} else {
							p.sendMessage(noperm);
						}
					} else if (eingabe.equalsIgnoreCase("nickitem")) {
						if (p.hasPermission("lobby.admin")) {
							// getBoolean gives false for a missing key, so the first toggle turns
							// the item on; /l uses the flag to decide whether to hand out the name
							// tag.
							if (getConfig().getBoolean("lobby.nickitem") == false) {
								getConfig().set("lobby.nickitem", true);
								saveConfig();
								p.sendMessage(prefix + "§aNickitem aktiviert!");
							} else {
								getConfig().set("lobby.nickitem", false);
								saveConfig();
								p.sendMessage(prefix + "§cNickitem deaktiviert!");
							}
						} else {
							p.sendMessage(noperm);
						}
					} else if (eingabe.equalsIgnoreCase("help")) {
						p.sendMessage(prefix + "§7-=§8[§cHilfe :D§8]§7=-");
						p.sendMessage(prefix + "§cDie Befehle können auch mit §4/lobby §cbeginnen");
						p.sendMessage(prefix + "§7/lb help - Zeigt alle Befehle");
						p.sendMessage(prefix + "§7/lb setspawn - Setzt den Spawn");
						p.sendMessage(prefix + "§7/lb setspawn2 - Setzt den Spawn der zweiten Lobby");
						p.sendMessage(prefix + "§7/lb setwarp <Name> <id> - Setzt die Teleport Punkte");
						p.sendMessage(prefix + "§7/lb removewarp <id> - Lösche einen Teleport Punkt");
						p.sendMessage(
								prefix + "§7/lb nickitem - Aktiviert/Deaktiviert das Nickitem §c(funktioniert nur mit VIP-Hide)");
						p.sendMessage(prefix + "§7/l - Gelange zurück an den Spawn");
						p.sendMessage(prefix + "§7/hub - Gelange zurück an den Spawn");
					} else {
						p.sendMessage(prefix + "§7-=§8[§cHilfe :D§8]§7=-");
						p.sendMessage(prefix + "§cDie Befehle können auch mit §4/lobby §cbeginnen");
						p.sendMessage(prefix + "§7/lb help - Zeigt alle Befehle");
						p.sendMessage(prefix + "§7/lb setspawn - Setzt den Spawn");
						p.sendMessage(prefix + "§7/lb setspawn2 - Setzt den Spawn der zweiten Lobby");
						p.sendMessage(prefix + "§7/lb setwarp <Name> <id> - Setzt die Teleport Punkte");
						p.sendMessage(prefix + "§7/lb removewarp <id> - Lösche einen Teleport Punkt");
						p.sendMessage(
								prefix + "§7/lb nickitem - Aktiviert/Deaktiviert das Nickitem §c(funktioniert nur mit VIP-Hide)");
						p.sendMessage(prefix + "§7/l - Gelange zurück an den Spawn");
						p.sendMessage(prefix + "§7/hub - Gelange zurück an den Spawn");
					}
				} else if (args[0].equalsIgnoreCase("setwarp")) {
					if (p.hasPermission("lobby.admin")) {
						// id is free text appended to the key, and Teleporter reads only id1 to
						// id27, so /lb setwarp Shop 3 stores lobby.teleports.id3, which shows in
						// menu slot 2.
						if (args.length == 3) {
							String name = args[1];
							String id = args[2];

							String world = p.getLocation().getWorld().getName();
							double x = p.getLocation().getX();
							double y = p.getLocation().getY();
							double z = p.getLocation().getZ();
							double yaw = p.getLocation().getYaw();
							double pitch = p.getLocation().getPitch();

							// A copy of the held item becomes the warp's menu icon; Teleporter
							// renames its own copy with the warp name.
							ItemStack i = new ItemStack(p.getItemInHand());

							getConfig().set("lobby.teleports.id" + id + ".name", name);
							getConfig().set("lobby.teleports.id" + id + ".world", world);
							getConfig().set("lobby.teleports.id" + id + ".x", x);
							getConfig().set("lobby.teleports.id" + id + ".y", y);
							getConfig().set("lobby.teleports.id" + id + ".z", z);
							getConfig().set("lobby.teleports.id" + id + ".yaw", yaw);
							getConfig().set("lobby.teleports.id" + id + ".pitch", pitch);
							getConfig().set("lobby.teleports.id" + id + ".item", i);

							saveConfig();
							p.sendMessage(
									prefix + "§aWarp " + ChatColor.RED + name + " §7(§6ID: " + id + "§7) §agespeichert");
						} else {
							p.sendMessage(prefix + "§c/lb setwarp <Name> <id>");
						}
					} else {
						p.sendMessage(noperm);
					}
				} else if (args[0].equalsIgnoreCase("removewarp")) {
					if (p.hasPermission("lobby.admin")) {
						if (args.length == 2) {
							String id = args[1];
							if (getConfig().getString("lobby.teleports.id" + id) != null) {
								// Setting the entry's path to null removes its name, position and
								// item together; success sends no message.
								getConfig().set("lobby.teleports.id" + id, null);
								saveConfig();
							} else {
								p.sendMessage(prefix + "§cEs gibt keinen Warp mit der ID §6" + id + "§c!");
							}
						} else {
							p.sendMessage(prefix + "§c/lb removewarp <id>");
						}
					} else {
						p.sendMessage(noperm);
					}
				}
			}
		} else if (command.getName().equalsIgnoreCase("l") || command.getName().equalsIgnoreCase("hub")) {

			// No permission is checked here: any player is teleported to the stored spawn and gets
			// the lobby hotbar rebuilt.
			String world = getConfig().getString("lobby.spawn.world");
			double x = getConfig().getDouble("lobby.spawn.x");
			double y = getConfig().getDouble("lobby.spawn.y");
			double z = getConfig().getDouble("lobby.spawn.z");
			double yaw = getConfig().getDouble("lobby.spawn.yaw");
			double pitch = getConfig().getDouble("lobby.spawn.pitch");

			Location loc = new Location(Bukkit.getWorld(world), x, y, z);

			loc.setYaw((float) yaw);
			loc.setPitch((float) pitch);

			p.teleport(loc);

			p.setGameMode(GameMode.SURVIVAL);
			// Clearing first leaves only the items below, placed by slot: compass 0, TNT 1, name
			// tag 2, chest 4, feather 7, star 8.
			p.getInventory().clear();

			ItemStack item = new ItemStack(Material.COMPASS);
			ItemMeta meta = item.getItemMeta();
			// This name and the name tag's must match, ignoring case, the names Teleporter and
			// Nick check, or right-clicking the items does nothing.
			meta.setDisplayName("§6Teleports");
			item.setItemMeta(meta);
			p.getInventory().setItem(0, item);

			ItemStack lobby = new ItemStack(Material.NETHER_STAR);
			ItemMeta lobbyMeta = item.getItemMeta();
			lobbyMeta.setDisplayName("§6Lobbys");
			lobby.setItemMeta(lobbyMeta);
			p.getInventory().setItem(8, lobby);
			
			// Only lobby.premium holders get the feather; only lobby.vip holders get the TNT and,
			// optionally, the name tag.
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

				// The name tag also needs the nickitem flag, which /lb nickitem toggles and /lb
				// setspawn resets.
				if (getConfig().getBoolean("lobby.nickitem") == true) {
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
		return true;
	}

	public void loadConfig() {
		// Only registers an in-memory default for this key; nothing is written to disk here.
		String geladen = "Config.geladen";

		getConfig().addDefault(geladen, "§aDie Config wurde erfolgreich geladen!");
		
	}

}
