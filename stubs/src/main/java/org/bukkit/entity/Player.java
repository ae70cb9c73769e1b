// Bukkit API stand-in: a player.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player{
	
	private String name;
	private List<String> permissions;
	public float walkSpeed = .2f;
	private PlayerInventory inventory = new PlayerInventory();
	
	public Player(String name, List<String> permissions){
		this.name = name;
		this.permissions = permissions;
	}
	
	public PlayerInventory getInventory(){
		return inventory;
	}
	
	public ItemStack getItemInHand(){
		ItemStack item = inventory.slots[inventory.held];
		return item == null ? new ItemStack(Material.AIR, 0) : item;
	}
	
	public boolean hasPermission(String permission){
		return permissions.contains(permission);
	}
	
	/**
	 * Takes any value, unlike Bukkit, which throws IllegalArgumentException outside -1 to 1.
	 */
	public void setWalkSpeed(float walkSpeed){
		this.walkSpeed = walkSpeed;
	}
	
	public void sendMessage(String message){
		System.out.println("[" + name + "] " + message);
	}
}
