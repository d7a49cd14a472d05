// Stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

/**
 * Real FileConfiguration is abstract; YamlConfiguration is the concrete class.
 */
public class FileConfiguration {
	private final Path file;
	private final Map<Object, Object> defaults;
	private Map<Object, Object> values = new HashMap<>();
	private boolean copyDefaults;

	public FileConfiguration(Path file, InputStream defaults) {
		this.file = file;
		this.defaults = new Yaml().load(defaults);
		try {
			if (Files.exists(file))
				values = new Yaml().load(Files.readString(file));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Real options() returns a separate FileConfigurationOptions object, not the configuration
	 * itself.
	 */
	public FileConfiguration options() { return this; }
	public void copyDefaults(boolean copyDefaults) { this.copyDefaults = copyDefaults; }

	public String getString(String path) {
		Object value = get(values, path);
		return Objects.toString(value == null ? get(defaults, path) : value, null);
	}

	public void save() {
		if (copyDefaults)
			copy(defaults, values);
		try {
			Files.createDirectories(file.getParent());
			Files.writeString(file, new Yaml().dump(values));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	private static Object get(Object node, String path) {
		for (String key : path.split("\\."))
			node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
		return node;
	}

	@SuppressWarnings("unchecked")
	private static void copy(Map<Object, Object> from, Map<Object, Object> into) {
		from.forEach((key, value) -> {
			if (into.putIfAbsent(key, value) instanceof Map present && value instanceof Map)
				copy((Map<Object, Object>) value, present);
		});
	}
}
