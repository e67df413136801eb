// Stands in for the Bukkit server API.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender{
}
