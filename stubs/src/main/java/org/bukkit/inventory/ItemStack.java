// Bukkit API stand-in: a stack of items of one type.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack{
	
	public Material type;
	public int amount;
	public short durability;
	public ItemMeta meta;
	
	public ItemStack(Material type, int amount){
		this.type = type;
		this.amount = amount;
	}
	
	public int getTypeId(){
		return type.id;
	}
	
	public void setDurability(short durability){
		this.durability = durability;
	}
	
	/**
	 * Returns the stored meta itself, where Bukkit returns a copy.
	 */
	public ItemMeta getItemMeta(){
		return meta == null ? new ItemMeta() : meta;
	}
	
	public void setItemMeta(ItemMeta meta){
		this.meta = meta;
	}
	
	public boolean hasItemMeta(){
		return meta != null;
	}
}
