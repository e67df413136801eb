/*
 * Handles /motd and /setmotd for players only, branching on the typed label. /motd shows the
 * configured message with placeholders filled in, or reloads the config, while /setmotd joins its
 * arguments into a new message and saves it. Each action checks its own permission first.
 */
package net.zaldatec;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmd implements CommandExecutor{
	/**
	 * Static, so every instance shares it, and the plugin passed to the last handler constructed
	 * is the one used.
	 */
	public static MOTD plugin;
	public cmd(MOTD instance){
		plugin = instance;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		if(label.equalsIgnoreCase("motd")){
			if(!(sender instanceof Player)){
				sender.sendMessage(ChatColor.RED + "You must be a player to do that");
				return true;
			}
			if(args.length == 0){
				String playercountfinal = Bukkit.getServer().getOnlinePlayers().length + "";
				if(sender.hasPermission("mymotd.check")){
					String mymotd = plugin.getConfig().getString("Motd");
					// Placeholders are case-sensitive: %Owner% matches only with a capital O, and
					// each replace swaps every occurrence.
					mymotd = mymotd.replace("%player%", sender.getName());
					mymotd = mymotd.replace("%count%", playercountfinal);
					mymotd = mymotd.replace("%server%", plugin.getConfig().getString("Server.Name"));
					mymotd = mymotd.replace("%Owner%", plugin.getConfig().getString("Server.Owner"));
					// The & colour codes are translated after substitution, so codes inside player
					// names or config values also take effect.
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', mymotd));
					return true;
				}else{
					sender.sendMessage(ChatColor.RED + "You have no permission to do that");
					return true;
				}
			}else if(args.length == 1 && args[0].equalsIgnoreCase("reload")){
				if(sender.hasPermission("mymotd.reload")){
						plugin.reloadConfig();
						sender.sendMessage(ChatColor.GREEN + "config successfully reloaded");
						return true;
				}else{
					sender.sendMessage(ChatColor.RED + "You have no permission to do that");
					return true;
				}
			}
			// Any other arguments, including reload followed by extra words, end here without any
			// message.
			return true;
		}else if(label.equalsIgnoreCase("setmotd")){
			if(!(sender instanceof Player)){
				sender.sendMessage(ChatColor.RED + "You must be a player to do that");
				return true;
			}
			if(args.length == 0){
				if(sender.hasPermission("mymotd.admin")){
					sender.sendMessage(ChatColor.RED + "/setmotd <MOTD>");
					return true;
				}else{
					sender.sendMessage(ChatColor.RED + "You have no permission to do that");
					return true;
				}
			}else{
				if(!sender.hasPermission("mymotd.admin")){
					sender.sendMessage(ChatColor.RED + "You have no permission to do that");
					return true;
				}
				StringBuilder builder = new StringBuilder();
				// Every argument is followed by one space, so "/setmotd Hi &aall" stores "Hi &aall
				// " with a trailing space.
				for(int i = 0; i < args.length; i++){
					builder.append(args[i] + " ");
				}
				String motd = builder.toString();
				plugin.getConfig().set("Motd", motd);
				plugin.saveConfig();
				sender.sendMessage(ChatColor.GREEN + "Motd has been changed successfully");
				return true;
			}
			
		}
		// Returning false makes Bukkit print the command's usage text.
		return false;
	}
	
}
