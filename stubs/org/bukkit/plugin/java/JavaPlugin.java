// Stand-in.
package org.bukkit.plugin.java;

import java.nio.file.Path;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	/**
	 * Real JavaPlugin keeps this private behind getDataFolder().
	 */
	public Path dataFolder;
	private FileConfiguration config;

	public void onLoad() {}
	public void onEnable() {}
	public void onDisable() {}
	public void saveConfig() { getConfig().save(); }

	public FileConfiguration getConfig() {
		if (config == null)
			reloadConfig();
		return config;
	}

	public void reloadConfig() {
		config = new FileConfiguration(dataFolder.resolve("config.yml"), getClass().getResourceAsStream("/config.yml"));
	}
}
