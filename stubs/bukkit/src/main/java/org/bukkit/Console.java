// Stands in for a Bukkit server's console: it loads the plugin that plugin.yml names, then reads
// joins, ops and commands from standard input until "stop".
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Console{
	static class Sender implements CommandSender{
		final String name;
		boolean op;

		Sender(String name){
			this.name = name;
		}

		public void sendMessage(String message){
			System.out.println(this instanceof Player ? "[" + name + "] " + message : message);
		}

		/**
		 * In this stub the permission name is ignored and only the op flag answers, unlike Bukkit,
		 * which checks the named permission and its default.
		 */
		public boolean hasPermission(String permission){
			return op;
		}

		public String getName(){
			return name;
		}
	}

	static class User extends Sender implements Player{
		User(String name){
			super(name);
		}
	}

	public static void main(String[] args) throws Exception{
		Map<String, Object> yml = new Yaml().load(Console.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.dataFolder = new File(args[0], "plugins/" + yml.get("name"));
		for(Object name : ((Map<?, ?>) yml.get("commands")).keySet()){
			plugin.commands.put((String) name, new PluginCommand());
		}
		List<Listener> listeners = new ArrayList<>();
		List<Player> online = new ArrayList<>();
		Map<String, User> players = new HashMap<>();
		PluginManager manager = (listener, owner) -> listeners.add(listener);
		// One server for both APIs: getOnlinePlayers() answers in the form that the Server on the
		// classpath declares, an array (Bukkit 1.7) or a collection (Spigot 1.8+).
		Bukkit.server = (Server) Proxy.newProxyInstance(Server.class.getClassLoader(), new Class<?>[]{Server.class},
				(proxy, method, a) -> method.getName().equals("getPluginManager") ? manager
						: method.getReturnType().isArray() ? online.toArray(new Player[0]) : online);
		plugin.onEnable();
		Sender console = new Sender("CONSOLE");
		console.op = true;
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null && !line.equals("stop");){
			String[] words = line.trim().split(" +");
			if(words[0].equals("op")){
				players.computeIfAbsent(words[1], User::new).op = true;
			}else if(words[0].equals("join")){
				PlayerJoinEvent event = new PlayerJoinEvent(players.computeIfAbsent(words[1], User::new));
				online.add(event.getPlayer());
				for(Listener listener : listeners){
					for(Method method : listener.getClass().getMethods()){
						if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)){
							method.invoke(listener, event);
						}
					}
				}
			}else{
				CommandSender sender = line.startsWith("/") ? console : players.computeIfAbsent(words[0], User::new);
				int at = sender == console ? 0 : 1;
				String label = at < words.length ? words[at].substring(1) : "";
				PluginCommand command = plugin.getCommand(label.toLowerCase());
				if(command == null){
					sender.sendMessage("Unknown command");
				}else{
					// The returned boolean is ignored here, whereas Bukkit sends the command's
					// usage text after a false return.
					command.executor.onCommand(sender, command, label, Arrays.copyOfRange(words, at + 1, words.length));
				}
			}
		}
		plugin.onDisable();
	}
}
