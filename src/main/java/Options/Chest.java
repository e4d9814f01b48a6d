/*
 * Builds the boots menu and handles clicks in it. Right-clicking the hotbar chest named "§6Items"
 * opens a one-row menu with four boots and a barrier. Five click listeners then watch any
 * inventory with that same title, and each one reacts only to the display name of its own item. A
 * boots handler either refuses the click, when the player lacks both the wildcard node and the
 * boots' own node, or equips a freshly built copy of the boots. The barrier handler removes the
 * boots instead. Menu items and equipped items are built separately but identically, so their
 * names must stay in step for the matches to work.
 */
package Options;

import main.lobby.Main;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class Chest implements Listener {
	// ######### SELECT
	@EventHandler
	public void onClickChest(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		// Only right clicks count, in the air or on a block; other actions skip the handler.
		if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			try {
				// The empty statement makes this a negated guard: the menu opens only for a chest
				// whose display name equals "§6Items" ignoring case, the name Join puts on the
				// hotbar chest. A held item without meta or display name throws here, the empty
				// catch swallows it, and nothing opens.
				if (!e.getMaterial().equals(Material.CHEST)
						|| !e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Items"))
					;
				else {
					// A null holder and 9 slots give one row; the title "§6Items" is what all five
					// click handlers compare against, so renaming it here means renaming it in
					// each of them.
					Inventory inv = Bukkit.createInventory(null, 9, "§6Items");
					ItemStack love = new ItemStack(Material.LEATHER_BOOTS);
					LeatherArmorMeta lovemeta = (LeatherArmorMeta) love.getItemMeta();
					lovemeta.setColor(Color.fromRGB(255, 0, 0));
					lovemeta.setDisplayName("§4Love Boots");
					// The true flag lets level 10 through even though Unbreaking normally tops out
					// at 3.
					lovemeta.addEnchant(Enchantment.DURABILITY, 10, true);
					love.setItemMeta(lovemeta);
					ItemStack f = new ItemStack(Material.LEATHER_BOOTS);
					LeatherArmorMeta ff = (LeatherArmorMeta) f.getItemMeta();
					ff.setColor(Color.fromRGB(100, 100, 100));
					ff.setDisplayName("§8Angry Boots");
					ff.addEnchant(Enchantment.DURABILITY, 10, true);
					f.setItemMeta(ff);
					ItemStack j = new ItemStack(Material.DIAMOND_BOOTS);
					ItemMeta jj = j.getItemMeta();
					jj.setDisplayName("§cJetPack Boots");
					jj.addEnchant(Enchantment.DURABILITY, 10, true);
					j.setItemMeta(jj);
					ItemStack m = new ItemStack(Material.LEATHER_BOOTS);
					LeatherArmorMeta mm = (LeatherArmorMeta) m.getItemMeta();
					mm.setColor(Color.fromRGB(205, 133, 63));
					mm.setDisplayName("§6Fire Boots");
					mm.addEnchant(Enchantment.DURABILITY, 10, true);
					m.setItemMeta(mm);
					ItemStack close = new ItemStack(Material.BARRIER);
					ItemMeta closemeta = close.getItemMeta();
					closemeta.setDisplayName("§cLösche Boots");
					close.setItemMeta(closemeta);
					// Boots go in even slots 0, 2, 4 and 6 and the barrier in slot 8; a click on
					// an empty odd slot finds no display name, throws inside the handlers' try
					// blocks and is ignored.
					inv.setItem(0, love);
					inv.setItem(2, f);
					inv.setItem(4, j);
					inv.setItem(6, m);
					inv.setItem(8, close);
					p.openInventory(inv);
				}
			} catch (Exception e2) {
			}
		}

	}

	/**
	 * Every click in an inventory titled "§6Items" reaches all five click handlers, and since each
	 * checks a different display name, at most one of them acts.
	 */
	@EventHandler
	public void clearBoots(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		if (e.getInventory().getName().equalsIgnoreCase("§6Items")) {
			try {

				if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cLösche Boots")) {
					// Cancelling keeps the barrier from being picked up out of the menu.
					e.setCancelled(true);
					// An AIR item with amount 0 empties the boots slot.
					p.getInventory().setBoots(new ItemStack(Material.AIR, 0));
					p.getActivePotionEffects().clear();
					p.setAllowFlight(false);
					p.setWalkSpeed((float) 0.2);
					p.closeInventory();
					p.playSound(p.getLocation(), Sound.WOLF_BARK, 1, 1);
					p.sendMessage("§c§lDu hast jetzt §4§nKeine§r §c§lBoots mehr!");
				}
			} catch (Exception e2) {
			}

		}
	}

	@EventHandler
	public void Jetpack(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		// Built on every click with the same type, name and enchant as in onClickChest, so the
		// equipped boots look like the menu entry; a change to one must be copied to the other.
		ItemStack j = new ItemStack(Material.DIAMOND_BOOTS);
		ItemMeta jj = j.getItemMeta();
		jj.setDisplayName("§cJetPack Boots");
		jj.addEnchant(Enchantment.DURABILITY, 10, true);
		j.setItemMeta(jj);
		if (e.getInventory().getName().equalsIgnoreCase("§6Items")) {
			try {
				// Only a click on these boots is checked against the wildcard or the jetpack node.
				if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cJetPack Boots")
						&& !p.hasPermission("lobby.boots.*") && !p.hasPermission("lobby.boots.jetpack")) {
					// A refused click closes the menu and sends the shared message held in
					// Main.noperm.
					p.closeInventory();
					p.sendMessage(Main.noperm);
				} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cJetPack Boots")) {
					// Unlike the love, angry and fire handlers, this branch leaves the player's
					// flight setting untouched.
					e.setCancelled(true);
					p.getInventory().setBoots(j);
					p.setWalkSpeed((float) 0.2);
					p.closeInventory();
					p.sendMessage("§aDu hast jetzt die §c§lJetPack Boots§a!");
				}
			} catch (Exception e2) {
			}

		}
	}

	@EventHandler
	public void angry(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		ItemStack f = new ItemStack(Material.LEATHER_BOOTS);
		LeatherArmorMeta ff = (LeatherArmorMeta) f.getItemMeta();
		ff.setColor(Color.fromRGB(100, 100, 100));
		ff.setDisplayName("§8Angry Boots");
		ff.addEnchant(Enchantment.DURABILITY, 10, true);
		f.setItemMeta(ff);
		if (e.getInventory().getName().equalsIgnoreCase("§6Items")) {
			try {
				// Either the wildcard node or the angry node grants these boots. Without both, a
				// click on them closes the menu.
				if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8Angry Boots")
						&& !p.hasPermission("lobby.boots.*") && !p.hasPermission("lobby.boots.angry")) {
					p.closeInventory();
					p.sendMessage(Main.noperm);
				} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8Angry Boots")) {
					e.setCancelled(true);
					p.getInventory().setBoots(f);
					// Turning flight off and setting speed to 0.2 clears movement left over from
					// other boots before these are worn.
					p.setAllowFlight(false);
					p.setWalkSpeed((float) 0.2);
					p.closeInventory();
					p.sendMessage("§aDu hast jetzt die §8§lAngry Boots§a!");
				}
			} catch (Exception e2) {
			}

		}
	}

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		ItemStack love = new ItemStack(Material.LEATHER_BOOTS);
		LeatherArmorMeta lovemeta = (LeatherArmorMeta) love.getItemMeta();
		lovemeta.setColor(Color.fromRGB(255, 0, 0));
		lovemeta.setDisplayName("§4Love Boots");
		lovemeta.addEnchant(Enchantment.DURABILITY, 10, true);
		love.setItemMeta(lovemeta);
		if (e.getInventory().getName().equalsIgnoreCase("§6Items")) {
			try {
				// The first branch catches a click on these boots without lobby.boots.* or
				// lobby.boots.love; the else-if then handles every remaining click on them.
				if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4Love Boots")
						&& !p.hasPermission("lobby.boots.*") && !p.hasPermission("lobby.boots.love")) {
					p.closeInventory();
					p.sendMessage(Main.noperm);
				} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4Love Boots")) {
					e.setCancelled(true);
					p.getInventory().setBoots(love);
					p.setAllowFlight(false);
					p.setWalkSpeed((float) 0.2);
					p.closeInventory();
					p.sendMessage("§aDu hast jetzt die §4§lLove Boots§a!");
				}
			} catch (Exception e2) {
			}
		}
	}

	@EventHandler
	public void fire(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		ItemStack m = new ItemStack(Material.LEATHER_BOOTS);
		LeatherArmorMeta mm = (LeatherArmorMeta) m.getItemMeta();
		mm.setColor(Color.fromRGB(205, 133, 63));
		mm.setDisplayName("§6Fire Boots");
		mm.addEnchant(Enchantment.DURABILITY, 10, true);
		m.setItemMeta(mm);
		if (e.getInventory().getName().equalsIgnoreCase("§6Items")) {
			try {
				// Trace for a player holding only lobby.boots.fire: the name matches and the
				// wildcard test is true, but the fire test is false, so the first branch is
				// skipped and the else-if equips the boots.
				if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Fire Boots")
						&& !p.hasPermission("lobby.boots.*") && !p.hasPermission("lobby.boots.fire")) {
					p.closeInventory();
					p.sendMessage(Main.noperm);
				} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Fire Boots")) {
					e.setCancelled(true);
					p.getInventory().setBoots(m);
					p.setAllowFlight(false);
					p.setWalkSpeed((float) 0.2);
					p.closeInventory();
					p.sendMessage("§aDu hast jetzt die §6§lFire Boots§a!");
				}
			} catch (Exception e2) {
			}

		}
	}
}
