/*
 * Plugin entry point: on enable it writes the default config, binds the gg and gungame commands to
 * separate ArenaCommandExecutor instances, and registers itself and the Items, GameListener and
 * Schilder listeners.
 */
package main;

import Listener.GameListener;
import Listener.Items;

import Sign.Schilder;

import arena.ArenaCommandExecutor;

import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class main_2 extends JavaPlugin implements Listener {
	public void onEnable(){
	    LoadConfig();
	    // Runs after LoadConfig has saved, so the in-memory config is re-read from the file just
	    // written.
	    reloadConfig();
	    getCommand("gg").setExecutor(new ArenaCommandExecutor());
	    getCommand("gungame").setExecutor(new ArenaCommandExecutor());
	    getServer().getPluginManager().registerEvents(this, this);
	    System.out.println("----------------------------->[Gun-Game An]<-----------------------------");
        System.out.println("===[Programmiert von Max Beispiel]===");
  	    PluginManager pm = getServer().getPluginManager();
	    pm.registerEvents(new Items(), this);
	    pm.registerEvents(new GameListener(), this);
	    pm.registerEvents(new Schilder(), this);
	    
	}





	/**
	 * Adds one placeholder default key and turns on copying of defaults, so saveConfig writes that
	 * key into config.yml.
	 */
	private void LoadConfig() {
	   getConfig().addDefault("Config.Config", "Eine config.yml ist in arbeit bitte habe geduld :)");
	   getConfig().options().copyDefaults(true);
	   saveConfig();
	}
}
