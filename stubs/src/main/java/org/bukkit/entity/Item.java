// Bukkit API stand-in: a dropped item.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

/**
 * An interface in Bukkit; a plain holder here.
 */
public class Item{
	
	private ItemStack itemStack;
	
	public Item(ItemStack itemStack){
		this.itemStack = itemStack;
	}
	
	public ItemStack getItemStack(){
		return itemStack;
	}
}
