// Stand-in for the Minecraft server; the README lists its lines.
package org.bukkit;

import java.nio.file.Path;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;
import org.bukkit.scoreboard.*;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	private static Map<String, Command> commands = new HashMap<>();
	private static PluginManager pluginManager;

	public static CommandSender getConsoleSender() { return System.out::println; }
	public static PluginManager getPluginManager() { return pluginManager; }
	public static ScoreboardManager getScoreboardManager() { return new ScoreboardManager(); }
	public static Command getPluginCommand(String name) { return commands.get(name); }

	/**
	 * Real Bukkit has no main; this stub builds the plugin from plugin.yml, enables it, then
	 * replays each stdin line as a join, an op grant or a command.
	 */
	public static void main(String[] args) throws Exception {
		Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		((Map<String, ?>) yml.get("commands")).keySet().forEach(name -> commands.put(name, new Command()));
		pluginManager = new PluginManager();
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
		plugin.dataFolder = Path.of(args.length > 0 ? args[0] : "plugins", (String) yml.get("name"));
		plugin.onLoad();
		plugin.onEnable();
		Map<String, Player> players = new HashMap<>();
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			String[] w = in.nextLine().trim().split(" +");
			Player p = players.computeIfAbsent(w[w[0].matches("join|op") ? 1 : 0], Player::new);
			Command command = commands.get(w[1]);
			if (w[0].equals("join"))
				pluginManager.callEvent(new PlayerJoinEvent(p));
			else if (w[0].equals("op"))
				p.op = true;
			else
				command.getExecutor().onCommand(w[0].equals("console") ? getConsoleSender() : p, command, w[1], Arrays.copyOfRange(w, 2, w.length));
		}
		plugin.onDisable();
	}
}
