/*
 * Dispatches the gg commands to the static Arena methods by argument count: none shows a menu, one
 * handles leave and setlobby, and two handles create, delete and join. Create, delete and setlobby
 * act only for players with gg.admin.
 */
package arena;

import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.entity.Player;

public class ArenaCommandExecutor implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Every branch below casts to Player, so other senders are stopped with a console message.
		if(!(sender instanceof Player)) {
			System.out.println("Dieses Command ist nur fuer spieler");
			return true;
		}
		Player p = ((Player) sender);
		if(args.length == 0) {
			if(p.hasPermission("gg.admin")) {
				Arena.sendAdminMenu(p);
			} else {
				Arena.sendMenu(p);
			}
		} else if (args.length == 1) {
			if(args[0].equalsIgnoreCase("leave")) {
				Arena.leaveArena(p);
			} else if (args[0].equalsIgnoreCase("setlobby")) {
				Arena.checkPermission(p);
				if(p.hasPermission("gg.admin")) {
					Arena.setlobby(p);
				}
			} else {
				if(p.hasPermission("gg.admin")) {
					Arena.sendAdminMenu(p);
				} else {
					Arena.sendMenu(p);
				}
			}
		} else if (args.length == 2) {
			if(args[0].equalsIgnoreCase("create")) {
				Arena.checkPermission(p);
				if(p.hasPermission("gg.admin")) {
					String ArenaName = args[1];
					try {
						Arena.createArena(p, ArenaName);
					} catch (IOException e) {
						e.printStackTrace();
						p.sendMessage(Arena.gungame + "Arena konnte nicht erstellt werden");
					}
				}
			} else if (args[0].equalsIgnoreCase("delete")) {
				Arena.checkPermission(p);
				if(p.hasPermission("gg.admin")) {
					Arena.delArena(p, args[1]);
				}
			} else if (args[0].equalsIgnoreCase("join")) {
				try {
					// The lobby file shares the arena folder, so joining lobby is refused here;
					// the comparison ignores case.
					if(!args[1].equalsIgnoreCase("lobby")) {
						Arena.joinArena(p, args[1]);
					} else {
						p.sendMessage(Arena.gungame + "Diese Arena existiert nicht!");
					}
				} catch (IOException | InvalidConfigurationException e) {
					e.printStackTrace();
				}
			}
		}
		// Returning true on every path, including argument counts above two and unknown two-word
		// subcommands that do nothing, keeps Bukkit from printing the command's usage text.
		return true;
	}

}
