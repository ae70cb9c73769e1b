// Bukkit API stand-in: item types with their old numeric ids.
package org.bukkit;

/**
 * Only three of Bukkit's materials exist here.
 */
public enum Material{
	AIR(0), REDSTONE(331), SUGAR(353);
	
	public final int id;
	
	Material(int id){
		this.id = id;
	}
	
	public static Material getMaterial(int id){
		for(Material material : values()){
			if(material.id == id){
				return material;
			}
		}
		return null;
	}
}
