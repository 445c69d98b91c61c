// Stand-in for the Bukkit API: slot 0 is in the hand.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class PlayerInventory {
	private final List<ItemStack> slots = new ArrayList<>();

	public void addItem(ItemStack item) { slots.add(item); }
	public ItemStack getItem(int slot) { return slot < slots.size() ? slots.get(slot) : null; }
	public void clear() { slots.clear(); }

	@Override
	public String toString() { return slots.toString(); }
}
