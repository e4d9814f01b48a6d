/*
 * Drives a nick toggle from a name-tag item, keeping its state as player names in two config
 * lists, lobby.autonick.spieler and lobby.changenick.spieler. Right-clicking the item runs the vh
 * command for names in the autonick list; otherwise it adds or removes the name in the changenick
 * list. Left-clicking moves a name from one list to the other. When a player changes to a world
 * other than the configured spawn world, names in the changenick list run vh. Each change is
 * written back with set and saveConfig straight away.
 */
package Options;

import java.util.List;

import main.lobby.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class Nick implements Listener {

	@EventHandler
	public void onNick(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		
		// Both lists are read fresh from the config on every event, so each handler sees what the
		// others last saved; an edit only persists because the list is set back and saved.
		List<String> anick = Main.getPlugin().getConfig().getStringList("lobby.autonick.spieler");
		List<String> cnick = Main.getPlugin().getConfig().getStringList("lobby.changenick.spieler");
		
		  if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			  try {
				  // Any exception in this block is swallowed by the empty catch, so a failed check
				  // does nothing.
				  if(e.getMaterial().equals(Material.NAME_TAG) && e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Nick")) {
					  if(anick.contains(p.getName())) {
						  p.performCommand("vh");
					  } else if(cnick.contains(p.getName())) {
						  cnick.remove(p.getName());
						  Main.getPlugin().getConfig().set("lobby.changenick.spieler", cnick);
						  Main.getPlugin().saveConfig();
						  p.sendMessage(Main.prefix + "§cNickmode deaktiviert.");
					  } else if(!cnick.contains(p.getName()) && !anick.contains(p.getName())) {
						  cnick.add(p.getName());
						  Main.getPlugin().getConfig().set("lobby.changenick.spieler", cnick);
						  Main.getPlugin().saveConfig();
						  p.sendMessage(Main.prefix + "§aNickmode aktiviert.");
					  }
				  }
			  } catch(Exception ex) {}
		  }
	}
	
	@EventHandler
	public void onNickChange(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		
		List<String> anick = Main.getPlugin().getConfig().getStringList("lobby.autonick.spieler");
		List<String> cnick = Main.getPlugin().getConfig().getStringList("lobby.changenick.spieler");
		
		  // Only left-clicks reach this handler, so it never overlaps onNick; a name in neither
		  // list is left unchanged.
		  if(e.getAction() == Action.LEFT_CLICK_AIR || e.getAction() == Action.LEFT_CLICK_BLOCK) {
			  try {
				  if(e.getMaterial().equals(Material.NAME_TAG) && e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Nick")) {
					  if(anick.contains(p.getName())) {
						  anick.remove(p.getName());
						  cnick.add(p.getName());
						  Main.getPlugin().getConfig().set("lobby.autonick.spieler", anick);
						  Main.getPlugin().getConfig().set("lobby.changenick.spieler", cnick);
						  Main.getPlugin().saveConfig();
						  p.sendMessage(Main.prefix + "§aDu wirst automatisch genickt.");
					  } else if(cnick.contains(p.getName())) {
						  anick.add(p.getName());
						  cnick.remove(p.getName());
						  Main.getPlugin().getConfig().set("lobby.autonick.spieler", anick);
						  Main.getPlugin().getConfig().set("lobby.changenick.spieler", cnick);
						  Main.getPlugin().saveConfig();
						  p.sendMessage(Main.prefix + "§aDu wirst direkt genickt.");
					  }
				  }
			  } catch(Exception ex) {}
		  }
	}
	
	@EventHandler
	public void onChange(PlayerChangedWorldEvent e) {
		Player p = e.getPlayer();
		
		List<String> cnick = Main.getPlugin().getConfig().getStringList("lobby.changenick.spieler");
		
		// The world objects are compared by reference with the world named by lobby.spawn.world,
		// so entering any other world triggers the command.
		if(p.getLocation().getWorld() != Bukkit.getServer().getWorld(Main.getPlugin().getConfig().getString("lobby.spawn.world"))){
			if (cnick.contains(p.getName())) {
				p.performCommand("vh");
			}
		}
	}
	
}
