// Bukkit API stand-in: a player drops an item.
package org.bukkit.event.player;

import org.bukkit.entity.Item;

public class PlayerDropItemEvent{
	
	public boolean cancelled;
	private Item itemDrop;
	
	public PlayerDropItemEvent(Item itemDrop){
		this.itemDrop = itemDrop;
	}
	
	public Item getItemDrop(){
		return itemDrop;
	}
	
	public void setCancelled(boolean cancelled){
		this.cancelled = cancelled;
	}
}
