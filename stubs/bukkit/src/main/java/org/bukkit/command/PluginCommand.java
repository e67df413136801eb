// Stands in for the Bukkit server API: a plugin's command, run by the Console through its executor.
package org.bukkit.command;

public class PluginCommand extends Command{
	public CommandExecutor executor;

	public void setExecutor(CommandExecutor executor){
		this.executor = executor;
	}
}
