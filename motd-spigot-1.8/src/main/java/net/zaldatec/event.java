/*
 * Greets each joining player with the configured message, filling the same four placeholders as
 * the motd command and translating & colour codes.
 */
package net.zaldatec;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class event implements Listener{

	public static MOTD plugin;
	
	public event(MOTD instance) {
		plugin = instance;
	}
	
	@EventHandler

	public void onPlayerJoin(PlayerJoinEvent e) {
		
		Player user = e.getPlayer();
		
		String mymotd = plugin.getConfig().getString("Motd");
		String count = String.valueOf(Bukkit.getServer().getOnlinePlayers().size());
		
	    mymotd=  mymotd.replace("%player%", user.getName());
	    mymotd= mymotd.replace("%count%", count);
	    mymotd = mymotd.replace("%server%", plugin.getConfig().getString("Server.Name"));
	    mymotd = mymotd.replace("%Owner%", plugin.getConfig().getString("Server.Owner"));
	    
	    
	    // Uses the BungeeCord ChatColor import, whose & translation matches Bukkit's.
	    user.sendMessage(ChatColor.translateAlternateColorCodes('&', mymotd));
	    
		
		
	}
	
}
