// Stand-in for the Bukkit 1.8 server API (not the real one): only what the plug-in uses.
package org.bukkit.inventory;

/** The 36 slots of a player, 0 to 8 being the hotbar, and the boots. */
public class PlayerInventory extends Inventory {
	private ItemStack boots;
	private int heldItemSlot;

	public PlayerInventory() {
		super(null, 36, "container.inventory");
	}

	public void clear() {
		for (int slot = 0; slot < getSize(); slot++) {
			setItem(slot, null);
		}
	}

	public ItemStack getBoots() {
		return boots;
	}

	public void setBoots(ItemStack boots) {
		this.boots = boots;
	}

	public int getHeldItemSlot() {
		return heldItemSlot;
	}

	public void setHeldItemSlot(int slot) {
		heldItemSlot = slot;
	}
}
