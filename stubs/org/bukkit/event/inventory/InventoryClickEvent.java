// Stand-in for the Bukkit 1.8 server API (not the real one): only what the plug-in uses.
package org.bukkit.event.inventory;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
	private final InventoryView view;
	private final int slot;

	public InventoryClickEvent(InventoryView view, int slot) {
		this.view = view;
		this.slot = slot;
	}

	public HumanEntity getWhoClicked() {
		return view.getPlayer();
	}

	public Inventory getInventory() {
		return view.getTopInventory();
	}

	/** The clicked slot's item, AIR where the slot is empty. */
	public ItemStack getCurrentItem() {
		ItemStack item = view.getTopInventory().getItem(slot);
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	public InventoryView getView() {
		return view;
	}

	/** A click in the stand-in moves no item, so there is nothing to cancel. */
	public void setCancelled(boolean cancelled) {
	}
}
