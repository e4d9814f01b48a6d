/*
 * Runs commands as joined players and checks either the replies printed for them or the config
 * values the commands write, read through config(). Replies are matched after Main.prefix or
 * Main.noperm, so only the text after those constants is fixed here.
 */
package main.lobby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.junit.Test;

/**
 * /lobby, /lb, /l and /hub.
 */
public class MainTest extends ConsoleTest {

	@Test
	public void lbAloneNamesThePlugin() throws Exception {
		String out = run("join Bob", "Bob /lb");
		assertTrue(out.contains("Bob << " + Main.prefix + "§7Plugin by Kalnor"));
		assertTrue(out.contains("Bob << " + Main.prefix + "§7mach /lb help"));
		// Although /lb alone replies, onCommand returns false for it; the test calls it directly
		// with a sender that drops every message to see that result.
		assertFalse(Main.getPlugin().onCommand(message -> { }, new Command("lb"), "lb", new String[0]));
	}

	@Test
	public void helpAndAnyOtherArgumentShowTheCommands() throws Exception {
		String help = run("join Bob", "Bob /lb help");
		String other = run("Bob /lobby foo");
		assertTrue(help.contains("Bob << " + Main.prefix + "§7/lb setwarp <Name> <id> - Setzt die Teleport Punkte"));
		// The replies from the first Bob << on must match, so an unknown argument on /lobby prints
		// the same help as /lb help.
		assertEquals(help.substring(help.indexOf("Bob <<")), other.substring(other.indexOf("Bob <<")));
	}

	@Test
	public void setspawnStoresTheAdminsPlace() throws Exception {
		assertTrue(run("join Bob", "Bob /lb setspawn").contains("Bob << " + Main.noperm));
		// A refused setspawn writes nothing to the config.
		assertNull(config().getString("lobby.spawn.world"));

		// The one move puts Admin at x 1, so the stored x shows the current place is saved, not
		// the world spawn.
		String out = run("join Admin lobby.admin", "world Admin world_nether", "move Admin", "Admin /lb setspawn");
		assertTrue(out.contains("Admin << " + Main.prefix + "§aSpawn gesetzt!"));
		assertEquals("world_nether", config().getString("lobby.spawn.world"));
		assertEquals(1, config().getDouble("lobby.spawn.x"), 0);
		assertEquals(64, config().getDouble("lobby.spawn.y"), 0);
	}

	@Test
	public void setspawn2StoresTheSecondSpawn() throws Exception {
		String out = run("join Admin lobby.admin", "world Admin world_the_end", "Admin /lb setspawn2");
		assertTrue(out.contains("Admin << " + Main.prefix + "§aSpawn 2 gesetzt!"));
		assertEquals("world_the_end", config().getString("lobby.spawn2.world"));
		// Saving spawn 2 leaves the first spawn unset.
		assertNull(config().getString("lobby.spawn.world"));
	}

	@Test
	public void nickitemTurnsOnThenOff() throws Exception {
		assertTrue(run("join Admin lobby.admin", "Admin /lb nickitem").contains(Main.prefix + "§aNickitem aktiviert!"));
		assertTrue(config().getBoolean("lobby.nickitem"));
		assertTrue(run("Admin /lb nickitem").contains(Main.prefix + "§cNickitem deaktiviert!"));
		assertFalse(config().getBoolean("lobby.nickitem"));
	}

	@Test
	public void setwarpTakesTheHeldItemAsIcon() throws Exception {
		// After a join slot 4 holds the chest, so it becomes the icon stored under
		// lobby.teleports.id3.
		String out = run("join Admin lobby.admin", "world Admin world_nether", "hold Admin 4", "Admin /lb setwarp Shop 3");
		assertTrue(out.contains("Admin << " + Main.prefix + "§aWarp §cShop §7(§6ID: 3§7) §agespeichert"));
		assertEquals("world_nether", config().getString("lobby.teleports.id3.world"));
		assertEquals(Material.CHEST, config().getItemStack("lobby.teleports.id3.item").getType());
		// Without an id, the usage line is sent.
		assertTrue(run("Admin /lb setwarp Shop").contains("Admin << " + Main.prefix + "§c/lb setwarp <Name> <id>"));
	}

	@Test
	public void removewarpRemovesAKnownId() throws Exception {
		run("join Admin lobby.admin", "Admin /lb setwarp Shop 3");
		assertEquals("Shop", config().getString("lobby.teleports.id3.name"));
		run("Admin /lb removewarp 3");
		// removewarp deletes the whole id3 section, so a second removal is answered with no warp
		// for that id.
		assertNull(config().getString("lobby.teleports.id3"));
		assertTrue(run("Admin /lb removewarp 3").contains("Admin << " + Main.prefix + "§cEs gibt keinen Warp mit der ID §63§c!"));
	}

	@Test
	public void lAndHubTeleportToTheSpawnWithTheHotbar() throws Exception {
		// Admin sets the spawn in the nether, then back in world, /l for Admin and /hub for Bob
		// both teleport there and give the hotbar by permission.
		String out = run("join Admin lobby.admin lobby.vip lobby.premium", "world Admin world_nether",
				"Admin /lb setspawn", "Admin /lb nickitem", "world Admin world", "join Bob",
				"Admin /l", "Bob /hub", "look Admin", "look Bob");
		assertTrue(out.contains("Admin: world_nether 0.0 64.0 0.0"));
		assertTrue(out.contains("Admin hotbar: 0 COMPASS \"§6Teleports\", 1 TNT \"§6SilentHub\", 2 NAME_TAG \"§6Nick\", "
				+ "4 CHEST \"§6Items\", 7 FEATHER \"§6Fly\", 8 NETHER_STAR \"§6Lobbys\""));
		assertTrue(out.contains("Bob: world_nether 0.0 64.0 0.0"));
		assertTrue(out.contains("Bob hotbar: 0 COMPASS \"§6Teleports\", 4 CHEST \"§6Items\", 8 NETHER_STAR \"§6Lobbys\""));
	}
}
