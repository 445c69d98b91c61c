/*
 * Empties a given player's whole inventory through one static helper.
 */
package clear;

import org.bukkit.entity.Player;

public class clear_2 {

	public static void clearinv(Player p) {
		p.getInventory().clear();
	}

}
