// Stand-in for the Bukkit 1.8 server (not the real one): it loads the plug-in that plugin.yml names,
// as a server does, and runs the console, one line at a time from standard input (see README.md).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PrintStream out;
	private final PluginManager pluginManager;
	private final Map<String, World> worlds = new LinkedHashMap<>();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Set<String> commands;
	private final JavaPlugin plugin;

	/** Creates the plug-in's main class, with plugins/NAME/ under folder as its data folder, and enables it. */
	@SuppressWarnings("unchecked")
	public Server(File folder, PrintStream out) throws ReflectiveOperationException {
		this.out = out;
		pluginManager = new PluginManager(out);
		for (String name : new String[] { "world", "world_nether", "world_the_end" }) {
			worlds.put(name, new World(name, out));
		}
		Bukkit.setServer(this);
		Map<String, Object> description = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		String name = String.valueOf(description.get("name"));
		commands = ((Map<String, Object>) description.get("commands")).keySet();
		plugin = (JavaPlugin) Class.forName(String.valueOf(description.get("main"))).getDeclaredConstructor().newInstance();
		plugin.init(name, new File(folder, "plugins/" + name));
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		System.setOut(out);
		new Server(new File("."), out).run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
	}

	/** Runs the console lines until the input ends, then disables the plug-in. */
	public void run(BufferedReader in) throws IOException {
		for (String line; (line = in.readLine()) != null;) {
			try {
				console(line.trim());
			} catch (RuntimeException e) {
				out.println("console: " + e);
			}
		}
		plugin.onDisable();
	}

	/** Runs one console line; see README.md. */
	public void console(String line) {
		String[] words = line.split("\\s+");
		if (line.isEmpty() || line.startsWith("#")) {
			return;
		}
		if (words.length < 2) {
			throw new IllegalArgumentException("unknown line: " + line);
		}
		if (words[1].startsWith("/")) {
			player(words[0]).performCommand(line.substring(line.indexOf('/') + 1));
			return;
		}
		Player player = words[0].equals("join") ? null : player(words[1]);
		switch (words[0]) {
		case "join":
			join(words[1], Arrays.asList(words).subList(2, words.length));
			break;
		case "quit":
			players.remove(player.getName());
			PlayerQuitEvent quit = new PlayerQuitEvent(player, "§e" + player.getName() + " left the game");
			pluginManager.callEvent(quit);
			broadcast(quit.getQuitMessage());
			break;
		case "hold":
			int slot = Integer.parseInt(words[2]);
			if (slot < 0 || slot > 8) {
				throw new IllegalArgumentException("hotbar slots are 0 to 8");
			}
			player.getInventory().setHeldItemSlot(slot);
			break;
		case "right":
		case "left":
			ItemStack held = player.getItemInHand();
			// Only the air actions are fired, never the block ones Bukkit sends when a block is
			// clicked, so the listeners' RIGHT_CLICK_BLOCK branches are not reached from the
			// console.
			Action action = words[0].equals("right") ? Action.RIGHT_CLICK_AIR : Action.LEFT_CLICK_AIR;
			pluginManager.callEvent(new PlayerInteractEvent(player, action, held.getType() == Material.AIR ? null : held));
			break;
		case "click":
			InventoryView view = player.getOpenInventory();
			if (view == null) {
				throw new IllegalArgumentException(player.getName() + " has no inventory open");
			}
			pluginManager.callEvent(new InventoryClickEvent(view, Integer.parseInt(words[2])));
			break;
		case "move":
			Location at = player.getLocation();
			Location step = new Location(at.getWorld(), at.getX() + 1, at.getY(), at.getZ());
			step.setYaw(at.getYaw());
			step.setPitch(at.getPitch());
			player.teleport(step);
			// The stub moves the player before firing the event and builds it from the player
			// alone, unlike Bukkit, whose PlayerMoveEvent holds the from and to locations and,
			// when cancelled, keeps the player at from.
			pluginManager.callEvent(new PlayerMoveEvent(player));
			break;
		case "drop":
			drop(player);
			break;
		case "world":
			if (getWorld(words[2]) == null) {
				throw new IllegalArgumentException("no world " + words[2]);
			}
			player.teleport(getWorld(words[2]).getSpawnLocation());
			break;
		case "look":
			look(player);
			break;
		default:
			throw new IllegalArgumentException("unknown line: " + line);
		}
	}

	private Player player(String name) {
		if (!players.containsKey(name)) {
			throw new IllegalArgumentException("no player " + name + " online");
		}
		return players.get(name);
	}

	private void join(String name, Collection<String> permissions) {
		if (players.containsKey(name)) {
			throw new IllegalArgumentException(name + " is online already");
		}
		Player player = new Player(this, out, name, permissions, getWorld("world").getSpawnLocation());
		players.put(name, player);
		PlayerJoinEvent join = new PlayerJoinEvent(player, "§e" + name + " joined the game");
		pluginManager.callEvent(join);
		broadcast(join.getJoinMessage());
	}

	private void broadcast(String message) {
		if (message != null && !message.isEmpty()) {
			out.println("[broadcast] " + message);
		}
	}

	/** Unless the event is cancelled, the held item leaves the hotbar. */
	private void drop(Player player) {
		int slot = player.getInventory().getHeldItemSlot();
		if (player.getInventory().getItem(slot) != null) {
			PlayerDropItemEvent drop = new PlayerDropItemEvent(player);
			pluginManager.callEvent(drop);
			if (!drop.isCancelled()) {
				player.getInventory().setItem(slot, null);
			}
		}
	}

	private void look(Player player) {
		String name = player.getName();
		Location at = player.getLocation();
		ItemStack boots = player.getInventory().getBoots();
		InventoryView view = player.getOpenInventory();
		StringBuilder hidden = new StringBuilder();
		for (Player other : players.values()) {
			if (!player.canSee(other)) {
				hidden.append(hidden.length() == 0 ? "" : ", ").append(other.getName());
			}
		}
		out.println(name + ": " + at + " yaw " + at.getYaw() + " pitch " + at.getPitch() + ", " + player.getGameMode()
				+ ", allow-flight " + player.getAllowFlight() + ", walk speed " + player.getWalkSpeed());
		out.println(name + " hotbar: " + slots(player.getInventory(), 9));
		out.println(name + " boots: " + (boots == null || boots.getType() == Material.AIR ? "none" : boots));
		out.println(name + " open: " + (view == null ? "none" : "\"" + view.getTopInventory().getName() + "\""));
		out.println(name + " can't see: " + (hidden.length() == 0 ? "nobody" : hidden));
	}

	/** The filled slots among the first count: each one's number, type and name. */
	public static String slots(Inventory inventory, int count) {
		StringBuilder text = new StringBuilder();
		for (int slot = 0; slot < count; slot++) {
			if (inventory.getItem(slot) != null) {
				text.append(text.length() == 0 ? "" : ", ").append(slot).append(' ').append(inventory.getItem(slot));
			}
		}
		return text.length() == 0 ? "empty" : text.toString();
	}

	/** Logs the command; one that plugin.yml doesn't declare is answered as unknown. */
	public boolean dispatchCommand(Player sender, String commandLine) {
		out.println(sender.getName() + " issued server command: /" + commandLine);
		String[] words = commandLine.trim().split("\\s+");
		// Only the top-level command names in plugin.yml are matched, unlike Bukkit, which also
		// registers the aliases listed under a command; a false result is returned without the
		// usage message Bukkit would send.
		if (!commands.contains(words[0].toLowerCase())) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		return plugin.onCommand(sender, new Command(words[0].toLowerCase()), words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	public Inventory createInventory(InventoryHolder holder, int size, String title) {
		return new Inventory(holder, size, title);
	}

	public Collection<Player> getOnlinePlayers() {
		return new ArrayList<>(players.values());
	}
}
