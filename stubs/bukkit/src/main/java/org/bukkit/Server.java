// Stands in for the Bukkit server API, in its Spigot 1.8+ form.
package org.bukkit;

import java.util.Collection;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server{
	Collection<? extends Player> getOnlinePlayers();

	PluginManager getPluginManager();
}
