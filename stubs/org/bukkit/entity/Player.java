// Stand-in for the Bukkit 1.8 server API (not the real one): a player of the stand-in server. Its
// messages, sounds and the inventories it opens and closes are printed for the console.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;

public class Player implements HumanEntity, CommandSender {
	private final Server server;
	private final PrintStream out;
	private final String name;
	private final Set<String> permissions;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Set<Player> hidden = new HashSet<>();
	private Location location;
	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean allowFlight;
	private float walkSpeed = 0.2f;
	private InventoryView openInventory;

	/** The player has exactly these permissions. */
	public Player(Server server, PrintStream out, String name, Collection<String> permissions, Location location) {
		this.server = server;
		this.out = out;
		this.name = name;
		this.permissions = new HashSet<>(permissions);
		this.location = location;
	}

	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		out.println(name + " << " + message);
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public Location getLocation() {
		return copy(location);
	}

	private static Location copy(Location location) {
		Location copy = new Location(location.getWorld(), location.getX(), location.getY(), location.getZ());
		copy.setYaw(location.getYaw());
		copy.setPitch(location.getPitch());
		return copy;
	}

	/** Refuses a location without a world, as the server does; a new world fires PlayerChangedWorldEvent. */
	public boolean teleport(Location to) {
		if (to.getWorld() == null) {
			return false;
		}
		World from = location.getWorld();
		location = copy(to);
		if (from != to.getWorld()) {
			server.getPluginManager().callEvent(new PlayerChangedWorldEvent(this));
		}
		return true;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/** The item in the selected hotbar slot, AIR where it is empty. */
	public ItemStack getItemInHand() {
		ItemStack item = inventory.getItem(inventory.getHeldItemSlot());
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	public InventoryView getOpenInventory() {
		return openInventory;
	}

	/**
	 * This stub fires no InventoryOpenEvent and no InventoryCloseEvent, unlike Bukkit.
	 */
	public InventoryView openInventory(Inventory inventory) {
		closeInventory();
		out.println(name + " opens \"" + inventory.getName() + "\": " + Server.slots(inventory, inventory.getSize()));
		openInventory = new InventoryView(this, inventory);
		return openInventory;
	}

	public void closeInventory() {
		if (openInventory != null) {
			out.println(name + " closes \"" + openInventory.getTopInventory().getName() + "\"");
			openInventory = null;
		}
	}

	public boolean performCommand(String command) {
		return server.dispatchCommand(this, command);
	}

	/** A copy; the stand-in gives no player potion effects. */
	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<>();
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
	}

	public float getWalkSpeed() {
		return walkSpeed;
	}

	/**
	 * Any speed is stored here, unlike Bukkit, which throws IllegalArgumentException for a value
	 * outside -1 to 1.
	 */
	public void setWalkSpeed(float walkSpeed) {
		this.walkSpeed = walkSpeed;
	}

	/**
	 * Volume and pitch are ignored in this stub, while Bukkit passes them to the client.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		out.println(name + " hears " + sound + " at " + location);
	}

	public void hidePlayer(Player player) {
		hidden.add(player);
	}

	public void showPlayer(Player player) {
		hidden.remove(player);
	}

	public boolean canSee(Player player) {
		return !hidden.contains(player);
	}
}
