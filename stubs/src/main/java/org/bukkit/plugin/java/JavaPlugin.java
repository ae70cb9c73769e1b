// Bukkit API stand-in: a plugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin{
	
	public File dataFolder;
	private FileConfiguration config;
	
	public void onEnable(){
	}
	
	public Server getServer(){
		return Bukkit.getServer();
	}
	
	public Logger getLogger(){
		return Logger.getLogger(dataFolder.getName());
	}
	
	/**
	 * Null until reloadConfig runs, unlike Bukkit, which loads config.yml on first call.
	 */
	public FileConfiguration getConfig(){
		return config;
	}
	
	public void saveDefaultConfig(){
		File file = new File(dataFolder, "config.yml");
		try{
			if(!file.exists()){
				dataFolder.mkdirs();
				Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
			}
		}catch(IOException e){
			throw new RuntimeException(e);
		}
	}
	
	public void reloadConfig(){
		try(FileInputStream in = new FileInputStream(new File(dataFolder, "config.yml"))){
			config = new FileConfiguration(new Yaml().load(in));
		}catch(IOException e){
			throw new RuntimeException(e);
		}
	}
}
