// Stand-in.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public class Player implements CommandSender {
	private final String name;
	public boolean op;

	public Player(String name) { this.name = name; }
	public String getName() { return name; }
	/**
	 * Ignores the permission name; real Bukkit checks each permission separately.
	 */
	public boolean hasPermission(String permission) { return op; }
	public void sendMessage(String message) { System.out.println(name + " sees: " + message); }
	public void kickPlayer(String message) { System.out.println(name + " kicked: " + message); }
	public void setScoreboard(Scoreboard scoreboard) { System.out.println(name + " sees:" + scoreboard); }
}
