// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin {
	private Server server;
	private File configFile;
	private FileConfiguration config;

	public final void init(Server server, String name) {
		this.server = server;
		configFile = new File("plugins/" + name, "config.yml");
		reloadConfig();
	}

	public void onEnable() {}
	public Server getServer() { return server; }
	public Command getCommand(String name) { return server.getCommand(name); }
	/**
	 * Reads only the file; Bukkit also applies the jar's config.yml as defaults.
	 */
	public void reloadConfig() { config = YamlConfiguration.loadConfiguration(configFile); }
	public FileConfiguration getConfig() { return config; }

	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
