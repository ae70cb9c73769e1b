// Bukkit API stand-in: an item's name and lore.
package org.bukkit.inventory.meta;

import java.util.List;

/**
 * A class here; in Bukkit, an interface.
 */
public class ItemMeta{
	
	public String displayName;
	public List<String> lore;
	
	public void setDisplayName(String displayName){
		this.displayName = displayName;
	}
	
	public String getDisplayName(){
		return displayName;
	}
	
	public boolean hasDisplayName(){
		return displayName != null;
	}
	
	public void setLore(List<String> lore){
		this.lore = lore;
	}
}
