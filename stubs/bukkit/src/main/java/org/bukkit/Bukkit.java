// Stands in for the Bukkit server API: the server that the Console sets.
package org.bukkit;

public class Bukkit{
	static Server server;

	public static Server getServer(){
		return server;
	}
}
