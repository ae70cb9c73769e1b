// Bukkit server stand-in: loads plugins/*.jar; console lines stand for what players do.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * A class here, where Bukkit's Server is an interface; command, enable and loadPlugins exist only
 * in this stub.
 */
public class Server{
	
	public Map<String, Player> players = new LinkedHashMap<String, Player>();
	private PluginManager pluginManager = new PluginManager();
	
	public Collection<Player> getOnlinePlayers(){
		return players.values();
	}
	
	public PluginManager getPluginManager(){
		return pluginManager;
	}
	
	public void enable(JavaPlugin plugin, File dataFolder){
		plugin.dataFolder = dataFolder;
		plugin.onEnable();
	}
	
	public void loadPlugins() throws Exception{
		// Drops all listeners by making a new manager and never calls onDisable, unlike Bukkit's
		// reload, which disables each plugin first.
		pluginManager = new PluginManager();
		new File("plugins").mkdir();
		for(File jar : new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"))){
			URLClassLoader loader = new URLClassLoader(new URL[]{jar.toURI().toURL()}, getClass().getClassLoader());
			Map<String, Object> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
			Object plugin = loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
			enable((JavaPlugin) plugin, new File("plugins", (String) description.get("name")));
		}
	}
	
	public String command(String line) throws Exception{
		String[] words = line.trim().split(" +");
		Player player = players.get(words.length > 1 ? words[1] : "");
		switch(words[0]){
		case "join":
			players.put(words[1], player = new Player(words[1], Arrays.asList(words).subList(2, words.length)));
			pluginManager.callEvent(new PlayerJoinEvent(player));
			break;
		case "quit":
			pluginManager.callEvent(new PlayerQuitEvent(players.remove(words[1])));
			break;
		case "hold":
			player.getInventory().held = Integer.parseInt(words[2]);
			break;
		case "use":
			pluginManager.callEvent(new PlayerInteractEvent(player, Action.valueOf(words[2])));
			break;
		case "place":
			return "cancelled: " + pluginManager.callEvent(new BlockPlaceEvent(player.getItemInHand())).cancelled;
		case "click":
			return "cancelled: " + pluginManager.callEvent(new InventoryClickEvent(player.getInventory().slots[Integer.parseInt(words[2])])).cancelled;
		case "drop":
			return "cancelled: " + pluginManager.callEvent(new PlayerDropItemEvent(new Item(player.getItemInHand()))).cancelled;
		case "show":
			String text = "walk speed " + player.walkSpeed;
			for(int slot = 0; slot < 9; slot++){
				ItemStack item = player.getInventory().slots[slot];
				text += "\n" + slot + ": " + (item == null ? "empty" : item.type + " " + item.amount + " " + item.durability + (item.meta == null ? "" : " " + item.meta.displayName + " " + item.meta.lore));
			}
			return text;
		case "reload":
			loadPlugins();
			break;
		default:
			return "commands: join NAME [PERMISSION...], quit NAME, hold NAME SLOT, use NAME ACTION, place NAME, click NAME SLOT, drop NAME, show NAME, reload, stop";
		}
		return "";
	}
	
	public static void main(String[] args){
		Scanner in = new Scanner(System.in);
		// The start loads the plugins as reload does.
		for(String line = "reload"; !line.equals("stop"); line = in.hasNextLine() ? in.nextLine() : "stop"){
			try{
				String output = Bukkit.server.command(line);
				if(!output.isEmpty()){
					System.out.println(output);
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
}
