// Stand-in for a Minecraft server: enables the plugin in plugin.yml and runs the lines typed (see README).
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final World world = new World("world");
	private final Map<String, Player> players = new HashMap<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final ConsoleCommandSender console = new ConsoleCommandSender();

	public Server() throws Exception {
		Bukkit.server = this;
		Map<String, Object> plugin = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		for (Object name : ((Map<?, ?>) plugin.get("commands")).keySet()) {
			commands.put((String) name, new Command());
		}
		JavaPlugin main = (JavaPlugin) Class.forName((String) plugin.get("main")).newInstance();
		main.init(this, (String) plugin.get("name"));
		main.onEnable();
	}

	/**
	 * Returns a new manager on each call, unlike Bukkit, which hands back one shared plugin
	 * manager; registerEvents here does nothing.
	 */
	public PluginManager getPluginManager() { return new PluginManager(); }
	public Command getCommand(String name) { return commands.get(name); }
	public World getWorld(String name) { return world.getName().equals(name) ? world : null; }

	public void broadcastMessage(String message) {
		players.values().forEach(p -> p.sendMessage(message));
		console.sendMessage(message);
	}

	private Player player(String name) {
		return players.computeIfAbsent(name, n -> new Player(n, world.getSpawnLocation()));
	}

	private void dispatch(CommandSender sender, String[] words) {
		String label = words[0].replaceFirst("^/", "");
		Command command = commands.get(label);
		if (command == null) {
			sender.sendMessage("Unknown command: " + label);
		} else {
			// The boolean from onCommand is dropped, unlike Bukkit, which sends the command's
			// usage text when it is false.
			command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public void run(String line) {
		String[] w = line.trim().split("\\s+");
		if (w[0].equals("op")) {
			player(w[1]).setOp(true);
		} else if (w[0].equals("tp")) {
			player(w[1]).teleport(new Location(world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]), 0, 0));
		} else if (w[0].startsWith("/")) {
			dispatch(console, w);
		} else if (w.length > 1) {
			dispatch(player(w[0]), Arrays.copyOfRange(w, 1, w.length));
			System.out.println("  " + player(w[0]));
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			server.run(in.nextLine());
		}
	}
}
