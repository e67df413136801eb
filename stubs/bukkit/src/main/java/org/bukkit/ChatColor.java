// Stands in for the Bukkit server API: its colours hand on to BungeeCord's ChatColor.
package org.bukkit;

public enum ChatColor{
	RED, GREEN;

	@Override
	public String toString(){
		return net.md_5.bungee.api.ChatColor.valueOf(name()).toString();
	}

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate){
		return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(altColorChar, textToTranslate);
	}
}
