/*
 * Shares one static, mutable list of strings across plugin and tests.
 */
package Listener;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Listener;

public class GameListener implements Listener {

	public static List<String> ingame = new ArrayList<String>();

}
