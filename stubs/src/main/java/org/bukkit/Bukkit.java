// Bukkit API stand-in: the running server.
package org.bukkit;

/**
 * The field is public and reassignable here; Bukkit keeps it private and sets it once through
 * setServer.
 */
public class Bukkit{
	
	public static Server server = new Server();
	
	public static Server getServer(){
		return server;
	}
}
