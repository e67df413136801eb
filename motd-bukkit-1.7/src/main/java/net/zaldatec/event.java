/*
 * Sends each joining player the configured message of the day, filling in the same placeholders as
 * /motd and translating & colour codes.
 */
package net.zaldatec;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class event implements Listener{
	public static MOTD plugin;
	public event(MOTD instance){
		plugin = instance;
	}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e){
		Player user = e.getPlayer();
		// The config is read on every join, so a /setmotd or reload takes effect for the next
		// player to join.
		String mymotd = plugin.getConfig().getString("Motd");
		String playercountfinal = Bukkit.getServer().getOnlinePlayers().length + "";
		mymotd = mymotd.replace("%count%", playercountfinal);
		mymotd = mymotd.replace("%player%", user.getName());
		mymotd = mymotd.replace("%server%", plugin.getConfig().getString("Server.Name"));
		mymotd = mymotd.replace("%Owner%", plugin.getConfig().getString("Server.Owner"));
		user.sendMessage(ChatColor.translateAlternateColorCodes('&', mymotd));
	}
}
