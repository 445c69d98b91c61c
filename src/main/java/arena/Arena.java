/*
 * Runs the GunGame chat menus and arena management, storing each arena and the lobby as a YAML
 * file in plugins/GunGame/Arenas. createArena and setlobby write the player's location into these
 * files, and joinArena reads the same keys back to teleport players. Players in a game are tracked
 * by name in the shared GameListener.ingame collection: joinArena adds to it and leaveArena
 * removes from it.
 */
package arena;

import Listener.GameListener;

import clear.clear_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Arena {

	/**
	 * Prefix for most player messages here and in ArenaCommandExecutor, which reads it through
	 * package access.
	 */
	static String gungame = "§8§l[§6§lGun§8§l§6§lGame§8§l] §b";

	@SuppressWarnings("deprecation")
	public static void sendMenu(Player p) {
		p.sendMessage("§6§l----------------[§b§lGunGame§6§l]----------------");
		p.sendMessage("§6§l/gg join [Arena] : GunGame Betreten!");
		p.sendMessage("§6§l/gg leave : GunGame Verlassen!");
		p.sendMessage("§6§l----------------[§b§lGunGame§6§l]----------------");
	}
	
	@SuppressWarnings("deprecation")
	public static void sendAdminMenu(Player p) {
		p.sendMessage("§6§l----------------[§b§lGunGame§6§l]----------------");
		p.sendMessage("§6§l----------------[§b§lAdmin§6§l]----------------");
		p.sendMessage("§6§l/gg join [Arena] : GunGame Betreten!");
		p.sendMessage("§6§l/gg leave : GunGame Verlassen!");
		p.sendMessage("§6§l/gg setlobby : Lobby setzen!");
		p.sendMessage("§6§l/gg create [Arena] : Arena Erstellen!");
		p.sendMessage("§6§l/gg delete [Arena] : Arena Löschen!");
		p.sendMessage("§6§l----------------[§b§lAdmin§6§l]----------------");
		p.sendMessage("§6§l----------------[§b§lGunGame§6§l]----------------");
	}
	
	/**
	 * Maps an arena name to its YAML file, or returns null when the name is an invalid path or
	 * lands outside the arena folder. Both paths are normalized first, so the name ../config gives
	 * base/../config.yml, which becomes a sibling of the folder and fails startsWith. The equals
	 * check rejects names that collapse back to the folder itself.
	 */
	private static File resolveArenaFile(String ArenaName) {
		try {
			Path base = Paths.get("plugins//GunGame//Arenas//").toAbsolutePath().normalize();
			Path file = base.resolve(ArenaName + ".yml").normalize();
			return file.startsWith(base) && !file.equals(base) ? file.toFile() : null;
		} catch (InvalidPathException e) {
			return null;
		}
	}
	
	public static void createArena(Player p, String ArenaName) throws IOException {
		File arenaFile = resolveArenaFile(ArenaName);
		
		if(arenaFile == null) {
			p.sendMessage(gungame + "Ungültiger Arenaname");
		} else if(arenaFile.exists()) {
			p.sendMessage(gungame + "Diese Arena existiert schon");
		} else {
			// The file does not exist yet, so this yields an empty configuration that the keys
			// below fill in.
			FileConfiguration cfg = YamlConfiguration.loadConfiguration(arenaFile);
			Location loc = p.getLocation();
			
			// The position keys and World must match what joinArena reads; MaxPlayers is always
			// written as 10.
			cfg.set("Arena", ArenaName);
			cfg.set("MaxPlayers", 10);
			cfg.set("PosX", loc.getX());
			cfg.set("PosY", loc.getY());
			cfg.set("PosZ", loc.getZ());
			cfg.set("Yaw", loc.getYaw());
			cfg.set("Pitch", loc.getPitch());
			cfg.set("World", p.getWorld().getName());
			
			cfg.save(arenaFile);
			
			p.sendMessage(gungame + "Arena " + ArenaName + " wurde erstellt");
		}
	}
	
	public static void delArena(Player p, String ArenaName) {
		File arenaFile = resolveArenaFile(ArenaName);
		if (arenaFile != null && arenaFile.exists()) {
			arenaFile.delete();
			p.sendMessage(gungame + "Arena erfolgreich gelöscht");
		} else {
			p.sendMessage(gungame + "Arena Existiert nicht");
		}
	}
	
    public static void setlobby(Player p) {
    	try {
    		// Fixed path inside the arena folder, so an arena named Lobby resolves to this same
    		// file.
    		File lobby = new File("plugins//GunGame//Arenas//Lobby.yml");
    		FileConfiguration cfg = YamlConfiguration.loadConfiguration(lobby);
    		Location loc = p.getLocation();
    		
    		cfg.set("PosX", loc.getX());
    		cfg.set("PosY", loc.getY());
    		cfg.set("PosZ", loc.getZ());
    		cfg.set("Yaw", loc.getYaw());
    		cfg.set("Pitch", loc.getPitch());
    		cfg.set("World", p.getWorld().getName());
    		
    		cfg.save(lobby);
    		p.sendMessage(gungame + "Lobby wurde gesetzt"); 
    	} catch (IOException e) {
    		e.printStackTrace();
    	}
    }
    
    /**
     * Only tells the player they lack gg.admin; the return ends just this method, so callers
     * repeat the hasPermission check to decide whether to act.
     */
    public static void checkPermission(Player p) {
    	if(!p.hasPermission("gg.admin")) {
    		p.sendMessage(gungame + "Keine Permission");
    		return;
    	}
    }
    
    @SuppressWarnings("deprecation")
	public static void joinArena(Player p, String ArenaName) throws FileNotFoundException, IOException, InvalidConfigurationException {
    	File arenaFile = resolveArenaFile(ArenaName);
        File lobby = new File("plugins//GunGame//Arenas//Lobby.yml");
        
    	if(arenaFile == null || !arenaFile.exists()) {
    		p.sendMessage(gungame + "Diese Arena existiert nicht");
    	} else {
    		// A player already listed as in game is ignored silently, so joining twice neither
    		// teleports nor resets the inventory.
    		if(!GameListener.ingame.contains(p.getName())) {
    			FileConfiguration cfg = YamlConfiguration.loadConfiguration(arenaFile);
          		// Re-reads the file with load, which can throw the IOException or
          		// InvalidConfigurationException declared on this method.
          		cfg.load(arenaFile);
    			GameListener.ingame.add(p.getName());
          		// The current location serves both as the teleport target object and as the
          		// fallback for any missing coordinate key.
          		Location loc = p.getLocation();
          		double x = (double) cfg.get("PosX", loc.getX());
          		double y = (double) cfg.get("PosY", loc.getY());
          		double z = (double) cfg.get("PosZ", loc.getZ());
          		double yaw = (double) cfg.get("Yaw", loc.getYaw());
          		double pitch = (double) cfg.get("Pitch", loc.getPitch());
          		String worldName = cfg.getString("World");
          		World world = Bukkit.getWorld(worldName);
          		loc.setWorld(world);
          		loc.setX(x);
          		loc.setY(y);
          		loc.setZ(z);
          		loc.setYaw((float)yaw);
          		loc.setPitch((float)pitch);
          		p.teleport(loc);
          		Bukkit.broadcastMessage(gungame + p.getName() + " §6hat GunGame betreten!");
          		clear_2.clearinv(p);
          		p.setGameMode(GameMode.SURVIVAL);
          		p.getInventory().addItem(new ItemStack(Material.WOOD_SWORD, 1));
          		p.getItemInHand().setDurability((short) (p.getItemInHand().getDurability() - 10));
          		// Size counts every name in the shared ingame collection, whatever arena they
          		// joined, and picks the singular or plural message.
          		if(GameListener.ingame.size() == 1) {
            		p.sendMessage("§b " + GameListener.ingame.size() + "§6 Spieler ist imspiel!");
            	} else {
            		p.sendMessage("§b " + GameListener.ingame.size() + "§6 Spieler sind imspiel!");
            	}
    		}
    	}
    }
    
    /**
     * Sends the player to the spawn of the world they are in, not the saved lobby, then clears
     * their inventory.
     */
    public static void leaveArena(Player p) {
    	if(GameListener.ingame.contains(p.getName())) {
    		GameListener.ingame.remove(p.getName());
    		Location l = p.getWorld().getSpawnLocation();
    		p.teleport(l);
    		clear_2.clearinv(p);
    	} else {
    		p.sendMessage(gungame + "Du bist nicht imspiel!");
    	}
    }
    
}
