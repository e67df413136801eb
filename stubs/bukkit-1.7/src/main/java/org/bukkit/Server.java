// Stands in for the Bukkit 1.7 server API, where getOnlinePlayers() gives an array.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server{
	Player[] getOnlinePlayers();

	PluginManager getPluginManager();
}
