/*
 * Runs the plugin through the scripted Server: each test types command lines, captures what they
 * print, and checks the German replies and the YAML files under plugins/GunGame. Setup deletes
 * that folder, empties the shared ingame list, builds a fresh Server that enables the plugin, and
 * makes Op an operator standing at 10 70 -5.
 */
package arena;

import static org.junit.Assert.*;

import Listener.GameListener;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class ArenaTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final Path folder = Paths.get("plugins/GunGame");
	/**
	 * YAML expected for a location saved from Op's position after setup; the create and setlobby
	 * tests compare files against it.
	 */
	private final String place = "PosX: 10.0\nPosY: 70.0\nPosZ: -5.0\nYaw: 0.0\nPitch: 0.0\nWorld: world\n";
	private Server server;

	@Before
	public void start() throws Exception {
		if (Files.exists(folder)) {
			// Reverse order visits children before their parent, so each directory is already
			// empty when its turn comes.
			Files.walk(folder).sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
		}
		// The list is static and outlives each Server, so joins from an earlier test would
		// otherwise still be counted here.
		GameListener.ingame.clear();
		// Every sender in the Server prints to standard output, so this routes all replies into
		// out.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = new Server();
		// Makes Op pass every permission check and puts it at the position that place describes.
		run("op Op");
		run("tp Op 10 70 -5");
	}

	private String run(String line) throws Exception {
		out.reset();
		server.run(line);
		return out.toString("UTF-8");
	}

	private void expect(String line, String text) throws Exception {
		assertTrue(run(line).contains(text));
	}

	private String file(String name) throws Exception {
		return new String(Files.readAllBytes(folder.resolve(name)), "UTF-8");
	}

	@Test
	public void enable() throws Exception {
		assertEquals("Config:\n  Config: Eine config.yml ist in arbeit bitte habe geduld :)\n", file("config.yml"));
		expect("Spieler /gungame", "/gg leave");
	}

	@Test
	public void menu() throws Exception {
		// A bare /gg and an unknown argument must both show the menu; only the operator sees admin
		// entries such as create.
		for (String args : new String[] {"", " x"}) {
			String menu = run("Spieler /gg" + args);
			assertTrue(menu.contains("/gg leave") && !menu.contains("Admin"));
			expect("Op /gg" + args, "/gg create");
		}
	}

	@Test
	public void console() throws Exception {
		// A line that starts with a slash runs as the console, whose replies carry no name prefix.
		assertEquals("Dieses Command ist nur fuer spieler", run("/gg").trim());
	}

	@Test
	public void create() throws Exception {
		expect("Op /gg create Wald", "Arena Wald wurde erstellt");
		assertEquals("Arena: Wald\nMaxPlayers: 10\n" + place, file("Arenas/Wald.yml"));
		expect("Op /gg create Wald", "Diese Arena existiert schon");
		expect("Op /gg create ../x", "Ungültiger Arenaname");
		expect("Spieler /gg create y", "Keine Permission");
		assertArrayEquals(new String[] {"Wald.yml"}, folder.resolve("Arenas").toFile().list());
	}

	@Test
	public void delete() throws Exception {
		run("Op /gg create Wald");
		expect("Spieler /gg delete Wald", "Keine Permission");
		expect("Op /gg delete Wald", "Arena erfolgreich gelöscht");
		expect("Op /gg delete Wald", "Arena Existiert nicht");
	}

	@Test
	public void setlobby() throws Exception {
		expect("Op /gg setlobby", "Lobby wurde gesetzt");
		expect("Spieler /gg setlobby", "Keine Permission");
		assertEquals(place, file("Arenas/Lobby.yml"));
	}

	@Test
	public void join() throws Exception {
		run("Op /gg create Wald");
		String join = run("Spieler /gg join Wald");
		assertTrue(join.contains("[Op] " + Arena.gungame + "Spieler §6hat GunGame betreten!") && !join.contains("Keine"));
		// After each player command the Server prints that player's state: here the arena
		// location, SURVIVAL and one wooden sword at durability -10.
		assertTrue(join.endsWith("1§6 Spieler ist imspiel!\n  Spieler: world 10.0 70.0 -5.0, SURVIVAL, [WOOD_SWORD x1 (-10)]\n"));
		expect("Zweiter /gg join Wald", "2§6 Spieler sind imspiel!");
		expect("Dritter /gg join Feld", "existiert nicht\n");
		run("Op /gg setlobby");
		expect("Dritter /gg join lobby", "existiert nicht!");
	}

	@Test
	public void leave() throws Exception {
		run("Op /gg create Wald");
		run("Spieler /gg join Wald");
		assertTrue(run("Spieler /gg leave").endsWith("Spieler: world 0.0 64.0 0.0, SURVIVAL, []\n"));
		expect("Spieler /gg leave", "Du bist nicht imspiel!");
	}
}
