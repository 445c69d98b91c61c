/*
 * Declares a Bukkit event listener type with an empty body.
 */
package Listener;

import org.bukkit.event.Listener;

public class Items implements Listener {

}
