/*
 * Handles the motd and setmotd commands for players only. `motd` with no arguments sends the
 * configured message with its placeholders filled in, and `motd reload` rereads the config.
 * `setmotd` joins its arguments into a new message and saves it. Each branch checks the sender
 * type and then a permission before reaching the plugin's config, through a static field that the
 * constructor must set first.
 */
package net.zaldatec;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmd implements CommandExecutor {
	
	
	/**
	 * Static, so all instances share it and each construction overwrites it.
	 */
	public static MOTD plugin;
	
	public cmd(MOTD instance) {
		plugin = instance;
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		
		// Dispatch goes by the label as typed, ignoring case.
		if (label.equalsIgnoreCase("motd")) {
			
			if(!(sender instanceof Player)) {
				
				sender.sendMessage(ChatColor.RED + "You must be a player to do that");
				return true;
				
			}
			
			if(args.length == 0) {
				
				// Counts every online player, the sender included.
				String count = String.valueOf(Bukkit.getServer().getOnlinePlayers().size());
				
				if(sender.hasPermission("mymotd.check")) {
					
					String mymotd = plugin.getConfig().getString("Motd");
					
					
				    // Placeholders are replaced literally and case-sensitively, so %owner% stays
				    // as typed; e.g. "Hi %player%, %count% online" for Steve with 3 online gives
				    // "Hi Steve, 3 online".
				    mymotd=  mymotd.replace("%player%", sender.getName());
				    mymotd= mymotd.replace("%count%", count);
				    mymotd = mymotd.replace("%server%", plugin.getConfig().getString("Server.Name"));
				    mymotd = mymotd.replace("%Owner%", plugin.getConfig().getString("Server.Owner"));
				    
				    
					// Colour codes are translated after substitution, so a replaced value
					// containing & codes is coloured too.
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', mymotd));
					
					return true;
					
					
				} else {
					
					sender.sendMessage(ChatColor.RED + "You have no permission to do that");
					return true;
					
				}
				
				
				
			}
			
			if(args.length == 1 && args[0].equalsIgnoreCase("reload")) {
				
				if(sender.hasPermission("mymotd.reload")) {
					
					plugin.reloadConfig();
					sender.sendMessage(ChatColor.GREEN + "config successfully reloaded");
					return true;
					
				} else {
					
					sender.sendMessage(ChatColor.RED + "You have no permission to do that");
					return true;
					
				}
				
			}
			
			
			// Any other arguments end here with true, so Bukkit prints no usage text.
			return true;
			
		}
		
		if (label.equalsIgnoreCase("setmotd")) {
			
			if(!(sender instanceof Player)) {
				
				sender.sendMessage(ChatColor.RED + "You must be a player to do that");
				return true;
				
			}
			
			if(args.length == 0) {
				
				if(sender.hasPermission("mymotd.admin")) {
					
					sender.sendMessage(ChatColor.RED + "/setmotd <MOTD>");
					return true;
					
				} else {
					
					sender.sendMessage(ChatColor.RED + "You have no permission to do that");
					return true;
					
				}
				
				
				
			} else {
				
				if(!sender.hasPermission("mymotd.admin")) {
					
					sender.sendMessage(ChatColor.RED + "You have no permission to do that");
					return true;
					
				}
				
				StringBuilder builder = new StringBuilder();

				// Each argument is followed by one space, e.g. ["Hello", "&aWorld"] becomes "Hello
				// &aWorld ".
				for (int i = 0; i < args.length; i++) {
				    builder.append(args[i] + " ");
				}

				String motd = builder.toString();
				
				// Saving writes the new message to disk, so the join greeting also uses it.
				plugin.getConfig().set("Motd", motd);
				plugin.saveConfig();
				sender.sendMessage(ChatColor.GREEN + "Motd has been changed successfully");
				
				return true;
				
				
			}
			
		}
		
		// False makes Bukkit show the command's usage text.
		return false;
		
	}

}
