// Bukkit API stand-in: a player clicks an inventory slot.
package org.bukkit.event.inventory;

import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent{
	
	public boolean cancelled;
	private ItemStack currentItem;
	
	public InventoryClickEvent(ItemStack currentItem){
		this.currentItem = currentItem;
	}
	
	public ItemStack getCurrentItem(){
		return currentItem;
	}
	
	public void setCancelled(boolean cancelled){
		this.cancelled = cancelled;
	}
}
