// Bukkit API stand-in: a player places the item in hand.
package org.bukkit.event.block;

import org.bukkit.inventory.ItemStack;

public class BlockPlaceEvent{
	
	public boolean cancelled;
	private ItemStack itemInHand;
	
	public BlockPlaceEvent(ItemStack itemInHand){
		this.itemInHand = itemInHand;
	}
	
	public ItemStack getItemInHand(){
		return itemInHand;
	}
	
	public void setCancelled(boolean cancelled){
		this.cancelled = cancelled;
	}
}
