// Stands in for the Bukkit server API: the Console sets a plugin's data folder and commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin{
	public File dataFolder;
	public final Map<String, PluginCommand> commands = new HashMap<>();
	private FileConfiguration config;

	public void onEnable(){
	}

	public void onDisable(){
	}

	public PluginCommand getCommand(String name){
		return commands.get(name);
	}

	public FileConfiguration getConfig(){
		if(config == null){
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig(){
		// A missing config.yml throws here, whereas Bukkit gives an empty configuration with the
		// jar's config.yml as defaults.
		config = new FileConfiguration(new File(dataFolder, "config.yml"));
	}

	public void saveConfig(){
		getConfig().save();
	}

	public void saveDefaultConfig(){
		File file = new File(dataFolder, "config.yml");
		if(file.exists()){
			return;
		}
		dataFolder.mkdirs();
		try(InputStream in = getClass().getResourceAsStream("/config.yml")){
			Files.copy(in, file.toPath());
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
}
