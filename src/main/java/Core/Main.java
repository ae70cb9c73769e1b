/*
 * Gives each permitted player a toggle item in a configured hotbar slot. Right-clicking that item
 * switches the player between a configured walk speed and a speed of 0.2, and swaps the item
 * between its enable and disable versions. The SugarIsEnabled map holds the per-player state:
 * plugin start and joins seed it with false, the interact handler flips it, and quit removes it.
 * The place, click and drop handlers cancel events on items whose display name matches either
 * configured name, depending on config flags. Item settings are read from the config on every
 * event rather than cached.
 */
package Core;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{
	
	/**
	 * Tracks whether each player's speed boost is active. onPlayerInteract unboxes the stored
	 * value, so every online player needs an entry before they click.
	 */
	public HashMap<Player, Boolean> SugarIsEnabled = new HashMap<Player, Boolean>();
	
	@Override
	public void onEnable(){
		// saveDefaultConfig only writes the bundled config when no file exists. reloadConfig then
		// loads whatever is on disk.
		saveDefaultConfig();
		reloadConfig();
		getServer().getPluginManager().registerEvents(this,this);
		getLogger().info("[SugarRush] Plugin has been enabled");
		
		Integer EnableAmount = getConfig().getInt("Enable-Amount");
    	// The item type comes from a numeric ID in the config, not from a material name.
    	Material EnableItem = Material.getMaterial(getConfig().getInt("Enable-Item"));
    	// Data-Value is stored as a string and parsed, so a non-numeric value throws
    	// NumberFormatException here.
    	Short ItemData = Short.parseShort(getConfig().getString("Data-Value"));
    	ItemStack Sugar = new ItemStack(EnableItem, EnableAmount);
    	// On an item stack, durability holds the data value that selects the variant of the ID.
    	Sugar.setDurability(ItemData);
    	ItemMeta SugarMeta = Sugar.getItemMeta();
    	// Turns & into the § colour-code character, so "&aSugar" becomes "§aSugar".
    	String SugarNameEnable = getConfig().getString("Enable-Sugar-Name").replaceAll("&", "§");
    	SugarMeta.setDisplayName(SugarNameEnable);
    	ArrayList<String> SugarLoreEnable = new ArrayList<String>();
    	for(String s: getConfig().getStringList("Enable-Sugar-Lore")) {
    		SugarLoreEnable.add(s.replaceAll("&", "§"));
    	}
    	SugarMeta.setLore(SugarLoreEnable);
    	Sugar.setItemMeta(SugarMeta);
    	
    	// Players who are already online when the plugin enables never trigger a join event. They
    	// get their item and a false state here instead.
    	for(Player player : Bukkit.getServer().getOnlinePlayers()){
    		SugarIsEnabled.put(player,false);
			// Item-Slot is 1-based, so a config value of 1 means hotbar index 0.
			player.getInventory().setItem(getConfig().getInt("Item-Slot")-1, Sugar);	
		}
	}
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event){
		
		// Walk-Speed is parsed as a float, which Bukkit accepts in the range -1 to 1.
		Float WalkSpeed = Float.parseFloat(getConfig().getString("Walk-Speed"));
		Player player = event.getPlayer();
		Integer InvSlot = getConfig().getInt("Item-Slot");
		
		// Only right-clicks count; left-clicks and physical interactions fall through without
		// effect.
		if(event.getAction()==Action.RIGHT_CLICK_AIR||event.getAction()==Action.RIGHT_CLICK_BLOCK){
			// Items are matched by numeric type ID only, so any item of the enable or disable type
			// in the item slot toggles, whatever its name or lore.
			if(player.getInventory().getHeldItemSlot()==InvSlot-1&&((event.getPlayer().getItemInHand().getTypeId() == getConfig().getInt("Enable-Item"))||(event.getPlayer().getItemInHand().getTypeId() == getConfig().getInt("Disable-Item")))){
				
				// Both item variants are rebuilt on every matching click, so the one not placed in
				// the slot is discarded.
				Integer EnableAmount = getConfig().getInt("Enable-Amount");
				Material EnableItem = Material.getMaterial(getConfig().getInt("Enable-Item"));
		    	Short ItemData = Short.parseShort(getConfig().getString("Data-Value"));
		    	ItemStack Sugar = new ItemStack(EnableItem, EnableAmount);
		    	Sugar.setDurability(ItemData);
		    	ItemMeta SugarMeta = Sugar.getItemMeta();
		    	String SugarNameEnable = getConfig().getString("Enable-Sugar-Name").replaceAll("&", "§");
		    	SugarMeta.setDisplayName(SugarNameEnable);
		    	ArrayList<String> SugarLoreEnable = new ArrayList<String>();
		    	for(String s: getConfig().getStringList("Enable-Sugar-Lore")) {
		    		SugarLoreEnable.add(s.replaceAll("&", "§"));
		    	}
		    	ArrayList<String> SugarLoreDisable = new ArrayList<String>();
		    	for(String s: getConfig().getStringList("Disable-Sugar-Lore")) {
		    		// For the single character "&", replace gives the same result as the
		    		// replaceAll used for the other strings.
		    		SugarLoreDisable.add(s.replace("&", "§"));
		    	}
		    	Integer DisableAmount = getConfig().getInt("Disable-Amount");
		    	Material DisableItem = Material.getMaterial(getConfig().getInt("Disable-Item"));
		    	// The item shown while the boost is active is built from the Disable-* keys.
		    	// Clicking it turns the boost off.
		    	ItemStack SugarEnabled = new ItemStack(DisableItem, DisableAmount);
		    	Short EnabledItemData = Short.parseShort(getConfig().getString("Disable-Data-Value"));
		    	SugarEnabled.setDurability(EnabledItemData);
		    	ItemMeta SugarEnabledMeta = SugarEnabled.getItemMeta();
		    	SugarEnabledMeta.setDisplayName(getConfig().getString("Disable-Sugar-Name").replaceAll("&", "§"));
		    	SugarMeta.setLore(SugarLoreEnable);
		    	SugarEnabledMeta.setLore(SugarLoreDisable);
		    	Sugar.setItemMeta(SugarMeta);
		    	SugarEnabled.setItemMeta(SugarEnabledMeta);
			
				// Toggle: restore default speed and item when active, otherwise apply configured speed
				if(SugarIsEnabled.get(player)){
					player.getInventory().setItem(InvSlot-1, Sugar);		
					player.setWalkSpeed(.2f);
					player.sendMessage(getConfig().getString("Disable-Message").replaceAll("&", "§"));
					SugarIsEnabled.put(player,false);
				}else{	
					player.getInventory().setItem(InvSlot-1, SugarEnabled);
					player.setWalkSpeed(WalkSpeed);
					player.sendMessage(getConfig().getString("Enable-Message").replaceAll("&", "§"));
					SugarIsEnabled.put(player,true);
				}
			}
		}
	}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event){
		Player player = event.getPlayer();
		Integer InvSlot = getConfig().getInt("Item-Slot");
		// The permission only decides whether the item is handed out. The state entry below is set
		// for everyone, so later clicks never find a missing entry.
		if(player.hasPermission("sugarrush.join")){
			Integer EnableAmount = getConfig().getInt("Enable-Amount");
	    	Material EnableItem = Material.getMaterial(getConfig().getInt("Enable-Item"));
	    	Short ItemData = Short.parseShort(getConfig().getString("Data-Value"));
	    	ItemStack Sugar = new ItemStack(EnableItem, EnableAmount);
	    	Sugar.setDurability(ItemData);
	    	ItemMeta SugarMeta = Sugar.getItemMeta();
	    	String SugarNameEnable = getConfig().getString("Enable-Sugar-Name").replaceAll("&", "§");
	    	SugarMeta.setDisplayName(SugarNameEnable);
	    	ArrayList<String> SugarLoreEnable = new ArrayList<String>();
	    	for(String s: getConfig().getStringList("Enable-Sugar-Lore")) {
	    		SugarLoreEnable.add(s.replaceAll("&", "§"));
	    	}
	    	SugarMeta.setLore(SugarLoreEnable);
	    	Sugar.setItemMeta(SugarMeta);
	    	player.getInventory().setItem(InvSlot-1, Sugar);	
		}
		SugarIsEnabled.put(player,false);
	}
	
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent event){
		// Matching here uses the display name without regard to case, unlike onPlayerInteract,
		// which matches by type ID. Renamed copies of other items with the same name are also
		// blocked.
		if(event.getItemInHand().hasItemMeta() && event.getItemInHand().getItemMeta().hasDisplayName() && (event.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase(getConfig().getString("Enable-Sugar-Name").replaceAll("&", "§"))||event.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase(getConfig().getString("Disable-Sugar-Name").replaceAll("&", "§")))){
			// The Block-Place flag is checked only after the name matches. When it is false, the
			// toggle item can be placed like any other block.
			if(getConfig().getBoolean("Block-Place")){
			event.setCancelled(true);
			}
		}
	}
	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event){
		if(getConfig().getBoolean("Block-Movement")){
			// getCurrentItem is null for clicks on empty slots or outside the window, so the null
			// check must come first.
			if(event.getCurrentItem() != null && event.getCurrentItem().hasItemMeta() && event.getCurrentItem().getItemMeta().hasDisplayName() && (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(getConfig().getString("Enable-Sugar-Name").replaceAll("&", "§"))||event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(getConfig().getString("Disable-Sugar-Name").replaceAll("&", "§")))){
				event.setCancelled(true);
			}
		}
	}
	
	@EventHandler
	public void onPlayerDropItem(PlayerDropItemEvent event){
		if(getConfig().getBoolean("Block-Drop")){
				// An item whose drop is cancelled stays in the player's inventory.
				if(event.getItemDrop().getItemStack().hasItemMeta() && event.getItemDrop().getItemStack().getItemMeta().hasDisplayName() && (event.getItemDrop().getItemStack().getItemMeta().getDisplayName().equalsIgnoreCase(getConfig().getString("Enable-Sugar-Name").replaceAll("&", "§"))||event.getItemDrop().getItemStack().getItemMeta().getDisplayName().equalsIgnoreCase(getConfig().getString("Disable-Sugar-Name").replaceAll("&", "§")))){
					event.setCancelled(true);
				}
		}
	}
	
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent event){
		// remove both deletes the entry for the departing player and returns the old state. Speed
		// is reset to 0.2 only when the boost was active, so the player does not return with the
		// boosted speed.
		if(SugarIsEnabled.remove(event.getPlayer())){
			event.getPlayer().setWalkSpeed(.2f);
		}
	}
}
