// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private Location location;
	private GameMode gameMode;
	private boolean op;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	public String getName() { return name; }
	public void setOp(boolean op) { this.op = op; }
	/**
	 * Any permission is granted exactly when op is set; Bukkit also checks permission defaults and
	 * attachments.
	 */
	public boolean hasPermission(String permission) { return op; }
	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
	public Location getLocation() { return location.clone(); }
	public World getWorld() { return location.getWorld(); }
	public void teleport(Location location) { this.location = location.clone(); }
	public void setGameMode(GameMode gameMode) { this.gameMode = gameMode; }
	public PlayerInventory getInventory() { return inventory; }
	public ItemStack getItemInHand() { return inventory.getItem(0); }

	@Override
	public String toString() { return name + ": " + location + ", " + gameMode + ", " + inventory; }
}
