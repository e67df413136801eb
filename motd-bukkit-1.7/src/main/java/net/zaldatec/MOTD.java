/*
 * Plugin entry point: on enable it binds both chat commands to the command handler, registers the
 * join listener and writes the default config if none exists.
 */
package net.zaldatec;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class MOTD extends JavaPlugin{

	@Override
	public void onEnable(){
		System.out.println("[MOTD] successfully enabled");
		this.loadCommands();
		this.saveDefaultConfig();
	}
	
	@Override
	public void onDisable(){
		System.out.println("[MOTD] successfully disabled");
	}
	
	void loadCommands(){
		// Two separate handler instances are created, and each sets the same static plugin field.
		this.getCommand("setmotd").setExecutor(new cmd(this));
		this.getCommand("motd").setExecutor(new cmd(this));
		Bukkit.getServer().getPluginManager().registerEvents(new event(this), this);
	}
}
