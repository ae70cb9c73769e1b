// Bukkit API stand-in: 36 slots, 0 to 8 the hotbar, and the held one.
package org.bukkit.inventory;

public class PlayerInventory{
	
	public ItemStack[] slots = new ItemStack[36];
	public int held;
	
	public int getHeldItemSlot(){
		return held;
	}
	
	public void setItem(int slot, ItemStack item){
		slots[slot] = item;
	}
}
