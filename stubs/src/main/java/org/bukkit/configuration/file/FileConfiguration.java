// Bukkit API stand-in: a plugin's settings.
package org.bukkit.configuration.file;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FileConfiguration{
	
	/**
	 * Paths are plain top-level keys here; Bukkit splits them on dots into nested sections.
	 */
	private Map<String, Object> values;
	
	public FileConfiguration(Map<String, Object> values){
		this.values = values;
	}
	
	public int getInt(String path){
		Object value = values.get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}
	
	public String getString(String path){
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}
	
	public List<String> getStringList(String path){
		List<String> list = new ArrayList<String>();
		if(values.get(path) instanceof List){
			for(Object item : (List<?>) values.get(path)){
				list.add(item.toString());
			}
		}
		return list;
	}
	
	public boolean getBoolean(String path){
		return Boolean.TRUE.equals(values.get(path));
	}
}
