/*
 * Declares a Bukkit event listener type with an empty body.
 */
package Sign;

import org.bukkit.event.Listener;

public class Schilder implements Listener {

}
