/*
 * Drives the lobby listeners with ConsoleTest's lines: join takes a name and permissions, hold
 * picks a hotbar slot, right and left click with the held item, click picks a slot of the open
 * menu, move steps one block along x, and look prints the player's state. Assertions search that
 * printed text, so a changed message, item name or slot order fails them.
 */
package main.lobby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/**
 * The listeners that Main registers, each driven from the hotbar a join gives.
 */
public class ListenersTest extends ConsoleTest {

	@Test
	public void joinSendsToTheSpawnWithTheHotbarByPermission() throws Exception {
		// The look comes before the nick item is turned on, so Early has no name tag.
		String out = run("join Admin lobby.admin", "world Admin world_nether", "Admin /lb setspawn",
				"join Early lobby.vip", "look Early", "Admin /lb nickitem");
		assertTrue(out.contains("Early hotbar: 0 COMPASS \"§6Teleports\", 1 TNT \"§6SilentHub\", 4 CHEST \"§6Items\", "
				+ "8 NETHER_STAR \"§6Lobbys\""));
		// Restarting in the same folder drops all players; Vip landing on the nether spawn with a
		// name tag shows both settings were read back from the saved config.
		start();
		out = run("join Vip lobby.vip lobby.premium", "join Bob", "look Vip", "look Bob");
		// The stub prints no [broadcast] line for an empty message.
		assertFalse(out.contains("[broadcast]"));
		assertTrue(out.contains("Vip: world_nether 0.0 64.0 0.0"));
		assertTrue(out.contains("Vip hotbar: 0 COMPASS \"§6Teleports\", 1 TNT \"§6SilentHub\", 2 NAME_TAG \"§6Nick\", "
				+ "4 CHEST \"§6Items\", 7 FEATHER \"§6Fly\", 8 NETHER_STAR \"§6Lobbys\""));
		assertTrue(out.contains("Bob hotbar: 0 COMPASS \"§6Teleports\", 4 CHEST \"§6Items\", 8 NETHER_STAR \"§6Lobbys\""));
	}

	@Test
	public void quitSendsNoMessage() throws Exception {
		assertFalse(run("join Bob", "quit Bob").contains("[broadcast]"));
	}

	@Test
	public void compassListsTheWarpsAndTeleports() throws Exception {
		// Empty is saved with empty slot 5 held, Shop with the chest from slot 4; slot 0 of the
		// menu is clicked though empty.
		String out = run("join Admin lobby.admin", "hold Admin 5", "Admin /lb setwarp Empty 1", "world Admin world_nether",
				"hold Admin 4", "Admin /lb setwarp Shop 3", "world Admin world", "hold Admin 0", "right Admin", "click Admin 0",
				"click Admin 2", "look Admin");
		// Warp id 3 sits in menu slot 2; Empty, saved with no icon, is not listed.
		assertTrue(out.contains("Admin opens \"§6Teleports\": 2 CHEST \"§6Shop\""));
		// The test takes "Could not pass event" as the sign a listener threw.
		assertFalse(out.contains("Could not pass event"));
		assertTrue(out.contains("Admin: world_nether 0.0 64.0 0.0"));
		assertTrue(out.contains("Admin open: none"));
	}

	@Test
	public void nameTagSwitchesNickMode() throws Exception {
		run("join Admin lobby.admin lobby.vip", "Admin /lb nickitem", "Admin /l", "hold Admin 2");
		assertTrue(run("right Admin").contains(Main.prefix + "§aNickmode aktiviert."));
		assertEquals(Collections.singletonList("Admin"), config().getStringList("lobby.changenick.spieler"));
		// Changing world while in nick mode must make Admin issue /vh.
		assertTrue(run("world Admin world_nether").contains("Admin issued server command: /vh"));
		// The first left click answers "direkt" and adds Admin to the autonick list, the second
		// "automatisch".
		assertTrue(run("left Admin").contains(Main.prefix + "§aDu wirst direkt genickt."));
		assertEquals(Arrays.asList("Admin"), config().getStringList("lobby.autonick.spieler"));
		assertTrue(run("left Admin").contains(Main.prefix + "§aDu wirst automatisch genickt."));
		assertTrue(run("right Admin").contains(Main.prefix + "§cNickmode deaktiviert."));
		assertEquals(Collections.emptyList(), config().getStringList("lobby.changenick.spieler"));
		assertEquals(Collections.emptyList(), config().getStringList("lobby.autonick.spieler"));
	}

	@Test
	public void netherStarSwitchesLobbies() throws Exception {
		// Spawn 1 is saved in the nether and spawn 2 in the end, then slot 1 of the nether star
		// menu is picked.
		String out = run("join Admin lobby.admin", "world Admin world_nether", "Admin /lb setspawn",
				"world Admin world_the_end", "Admin /lb setspawn2", "world Admin world", "hold Admin 8",
				"right Admin", "click Admin 1", "look Admin");
		assertTrue(out.contains("Admin opens \"§6Lobbys\": 0 GRASS \"§6Lobby 1\", 1 DIRT \"§6Lobby 2\""));
		assertTrue(out.contains("Admin: world_the_end 0.0 64.0 0.0 yaw 0.0 pitch 0.0, ADVENTURE"));
		out = run("right Admin", "click Admin 0", "look Admin", "hold Admin 0", "right Admin");
		assertTrue(out.contains("Admin: world_nether 0.0 64.0 0.0 yaw 0.0 pitch 0.0, SURVIVAL"));
		// Back in Lobby 1 the hotbar is given again, and the compass in slot 0 still opens its
		// menu.
		assertTrue(out.contains("Admin hotbar: 0 COMPASS \"§6Teleports\", 4 CHEST \"§6Items\", 8 NETHER_STAR \"§6Lobbys\""));
		assertTrue(out.contains("Admin opens \"§6Teleports\""));
	}

	@Test
	public void chestGivesEachPairOfBootsWithItsEffect() throws Exception {
		// Without boots a move plays no effect; slot 4 stays held, so each round reopens the chest
		// with right.
		assertFalse(run("join Admin lobby.boots.*", "hold Admin 4", "move Admin").contains("effect"));
		// Each row: menu slot, boots as look prints them, effect expected on the move.
		String[][] boots = { { "0", "LEATHER_BOOTS \"§4Love Boots\"", "HEART" },
				{ "2", "LEATHER_BOOTS \"§8Angry Boots\"", "VILLAGER_THUNDERCLOUD" },
				{ "4", "DIAMOND_BOOTS \"§cJetPack Boots\"", "SMOKE" },
				{ "6", "LEATHER_BOOTS \"§6Fire Boots\"", "MOBSPAWNER_FLAMES" } };
		for (String[] pair : boots) {
			String out = run("right Admin", "click Admin " + pair[0], "move Admin", "look Admin");
			assertTrue(out.contains("Admin boots: " + pair[1]));
			assertTrue(out.contains("Admin open: none"));
			// Splitting on "effect " gives two parts only if one effect printed, so only the new
			// boots' listener fires.
			assertEquals(out, 2, out.split("effect ").length);
			assertTrue(out.contains("effect " + pair[2] + " at world "));
			// Flight is on only with the jetpack; the Fire round after it checks that other boots
			// turn it off.
			assertTrue(out.contains("allow-flight " + pair[2].equals("SMOKE")));
		}
	}

	@Test
	public void chestNeedsABootsPermissionAndItsBarrierTakesTheBootsOff() throws Exception {
		String out = run("join Bob", "hold Bob 4", "right Bob", "click Bob 0", "look Bob");
		assertTrue(out.contains("Bob << " + Main.noperm));
		assertTrue(out.contains("Bob boots: none"));
		out = run("join Admin lobby.boots.jetpack", "hold Admin 4", "right Admin", "click Admin 4", "move Admin",
				"right Admin", "click Admin 8", "look Admin");
		assertTrue(out.contains("Admin hears WOLF_BARK"));
		assertFalse(out.contains(Main.noperm));
		// Clicking the barrier leaves flight off after the jetpack had turned it on.
		assertTrue(out.contains("Admin: world 1.0 64.0 0.0 yaw 0.0 pitch 0.0, SURVIVAL, allow-flight false, walk speed 0.2"));
		assertTrue(out.contains("Admin boots: none"));
	}

	@Test
	public void featherTogglesFlight() throws Exception {
		run("join Pro lobby.premium", "Pro /l", "hold Pro 7");
		String out = run("right Pro", "look Pro");
		assertTrue(out.contains("Pro << " + Main.prefix + "§aFliegen aktiviert."));
		assertTrue(out.contains("allow-flight true"));
		out = run("right Pro", "look Pro");
		assertTrue(out.contains("Pro << " + Main.prefix + "§cFliegen deaktiviert."));
		assertTrue(out.contains("allow-flight false"));
	}

	@Test
	public void tntHidesAndShowsTheOthers() throws Exception {
		String out = run("join Vip lobby.vip", "join Bob", "join Carl", "hold Vip 1", "right Vip", "look Vip");
		assertTrue(out.contains("Vip << " + Main.prefix + "§aSilentHub aktiviert."));
		assertTrue(out.contains("Vip can't see: Bob, Carl"));
		out = run("right Vip", "look Vip");
		assertTrue(out.contains("Vip << " + Main.prefix + "§cSilentHub deaktiviert."));
		assertTrue(out.contains("Vip can't see: nobody"));
	}

	@Test
	public void lobbyItemsCannotBeDropped() throws Exception {
		// The drop is cancelled, so the compass stays in slot 0.
		assertTrue(run("join Bob", "drop Bob", "look Bob").contains("Bob hotbar: 0 COMPASS \"§6Teleports\""));
	}
}
