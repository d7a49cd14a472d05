/*
 * Gives each joining player a sidebar scoreboard built from thirteen config lines, with
 * "[Spieler]" replaced by the player's name and '&' color codes translated. onEnable writes the
 * default config, then registers the class as event listener and as executor of "sb". The join
 * handler calls setScoreboard, and /sb reload rereads the config file that later joins read. The
 * loaded config is the only state shared between the command and the join path.
 */
package de.norvavel.scoreboard;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class Main extends JavaPlugin implements Listener, CommandExecutor {

	/**
	 * Chat prefix using '§' color codes, put in front of every console and chat message the plugin
	 * sends.
	 */
	public static String pr = "§eScoreboard §7>> ";

	@Override
	public void onEnable() {
		// Runs before the listener is registered, so the first join already reads the saved
		// defaults.
		loadConfig();
		Bukkit.getConsoleSender().sendMessage(pr + "§7Plugin aktiviert!");
		Bukkit.getPluginManager().registerEvents(this, this);
		// getPluginCommand gives null when "sb" is not declared in plugin.yml, and this line would
		// then throw.
		Bukkit.getPluginCommand("sb").setExecutor(this);
	}

	@Override
	public void onLoad() {
		Bukkit.getConsoleSender().sendMessage(pr + "§7Plugin lädt");
	}

	@Override
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage(pr + "§7Plugin deaktiviert!");
	}

	public void setScoreboard(Player p) {
		// getString gives null for a key with no value and no default, and the matching replace
		// below then throws, so every key from Zeile0 to Zeile12 must be present.
		String Zeile12 = this.getConfig().getString("Config.Scoreboard.Zeile12");
		String Zeile11 = this.getConfig().getString("Config.Scoreboard.Zeile11");
		String Zeile10 = this.getConfig().getString("Config.Scoreboard.Zeile10");
		String Zeile9 = this.getConfig().getString("Config.Scoreboard.Zeile9");
		String Zeile8 = this.getConfig().getString("Config.Scoreboard.Zeile8");
		String Zeile7 = this.getConfig().getString("Config.Scoreboard.Zeile7");
		String Zeile6 = this.getConfig().getString("Config.Scoreboard.Zeile6");
		String Zeile5 = this.getConfig().getString("Config.Scoreboard.Zeile5");
		String Zeile4 = this.getConfig().getString("Config.Scoreboard.Zeile4");
		String Zeile3 = this.getConfig().getString("Config.Scoreboard.Zeile3");
		String Zeile2 = this.getConfig().getString("Config.Scoreboard.Zeile2");
		String Zeile1 = this.getConfig().getString("Config.Scoreboard.Zeile1");
		String Zeile0 = this.getConfig().getString("Config.Scoreboard.Zeile0");
		Zeile12 = Zeile12.replace("[Spieler]", p.getName());
		Zeile11 = Zeile11.replace("[Spieler]", p.getName());
		Zeile10 = Zeile10.replace("[Spieler]", p.getName());
		Zeile9 = Zeile9.replace("[Spieler]", p.getName());
		Zeile8 = Zeile8.replace("[Spieler]", p.getName());
		Zeile7 = Zeile7.replace("[Spieler]", p.getName());
		Zeile6 = Zeile6.replace("[Spieler]", p.getName());
		Zeile5 = Zeile5.replace("[Spieler]", p.getName());
		Zeile4 = Zeile4.replace("[Spieler]", p.getName());
		Zeile3 = Zeile3.replace("[Spieler]", p.getName());
		Zeile2 = Zeile2.replace("[Spieler]", p.getName());
		Zeile1 = Zeile1.replace("[Spieler]", p.getName());
		Zeile0 = Zeile0.replace("[Spieler]", p.getName());
		
		ScoreboardManager sm = Bukkit.getScoreboardManager();
	    // A fresh board per call keeps each player's lines separate, and it lets the objective
	    // name below be registered again on every join without a clash.
	    Scoreboard sb = sm.getNewScoreboard();
	    Objective o = sb.registerNewObjective("abonniert", "levelyy");
	    o.setDisplaySlot(DisplaySlot.SIDEBAR);
	    // Zeile12 is the title, not a row, so the twelve rows get scores 11 down to 0 and the
	    // sidebar lists Zeile11 at the top. Rows with equal translated text share one entry, and
	    // the later setScore wins: two empty Zeile5 and Zeile3 leave a single row with score 3.
	    o.setDisplayName(ChatColor.translateAlternateColorCodes('&', Zeile12));
	    o.getScore(ChatColor.translateAlternateColorCodes('&', Zeile11)).setScore(11);
	    o.getScore(ChatColor.translateAlternateColorCodes('&', Zeile10)).setScore(10);
	    o.getScore(ChatColor.translateAlternateColorCodes('&', Zeile9)).setScore(9);
	    o.getScore(ChatColor.translateAlternateColorCodes('&', Zeile8)).setScore(8);
	    o.getScore(ChatColor.translateAlternateColorCodes('&', Zeile7)).setScore(7);
	    o.getScore(ChatColor.translateAlternateColorCodes('&', Zeile6)).setScore(6);
	    o.getScore(ChatColor.translateAlternateColorCodes('&', Zeile5)).setScore(5);
	    o.getScore(ChatColor.translateAlternateColorCodes('&', Zeile4)).setScore(4);
	    o.getScore(ChatColor.translateAlternateColorCodes('&', Zeile3)).setScore(3);
	    o.getScore(ChatColor.translateAlternateColorCodes('&', Zeile2)).setScore(2);
	    o.getScore(ChatColor.translateAlternateColorCodes('&', Zeile1)).setScore(1);
	    o.getScore(ChatColor.translateAlternateColorCodes('&', Zeile0)).setScore(0);
	    // Replaces whatever board the player was shown before.
	    p.setScoreboard(sb);
    
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		setScoreboard(p);
	}

	public void loadConfig() {
		// Fills keys missing from the file with the defaults, and saveConfig writes them to disk.
		this.getConfig().options().copyDefaults(true);
		saveConfig();
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The permission is checked first, so a sender without it gets the refusal whatever the
		// arguments are.
		if (sender.hasPermission("sb.reload")) {
			if (label.equalsIgnoreCase("sb")) {
				// Every path returns false, which makes Bukkit also send the command's usage text
				// from plugin.yml, even after a successful reload.
				if (args.length == 0) {
					sender.sendMessage(pr + "§7Benutze: /sb reload!");
					return false;
				} else if (args[0].equalsIgnoreCase("reload")) {
					// A console sender gets only the reload and no reply, and an unknown first
					// argument does nothing.
					this.reloadConfig();
					// The reload rebuilds no scoreboards, because they are only built on join; the
					// players see the new lines after rejoining.
					if (sender instanceof Player p)
						p.kickPlayer(pr + "§eDie Config wurde neugeladen!");
				}

			}
		} else {
			sender.sendMessage(pr + "§cDazu hast du keine Rechte!");
			return false;
		}

		return false;
	}
}
