// Stand-in for the Bukkit 1.8 server API (not the real one): a config.yml read and written with
// SnakeYAML, with dotted paths.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> root = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new HashMap<>();

	/** Loads the file where it exists. */
	public FileConfiguration(File file) {
		if (file.isFile()) {
			try (Reader reader = Files.newBufferedReader(file.toPath())) {
				Map<String, Object> data = new Yaml().load(reader);
				if (data != null) {
					root.putAll(data);
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	/** Writes the values, an ItemStack as its type, amount and name. */
	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = Files.newBufferedWriter(file.toPath())) {
			new Yaml(options).dump(plain(root), writer);
		}
	}

	private static Object plain(Object value) {
		Map<String, Object> map = new LinkedHashMap<>();
		// Bukkit saves an ItemStack as a map tagged with its serialization key and keeps its whole
		// meta; this stub writes only type, amount and display name, which getItemStack rebuilds.
		if (value instanceof ItemStack) {
			ItemStack item = (ItemStack) value;
			ItemMeta meta = item.getItemMeta();
			map.put("type", item.getType().name());
			map.put("amount", item.getAmount());
			if (meta != null && meta.getDisplayName() != null) {
				map.put("name", meta.getDisplayName());
			}
		} else if (value instanceof Map) {
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
				map.put(String.valueOf(entry.getKey()), plain(entry.getValue()));
			}
		} else {
			return value;
		}
		return map;
	}

	private Object get(String path) {
		Object node = root;
		for (String key : path.split("\\.")) {
			node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
		}
		return node != null ? node : defaults.get(path);
	}

	/** A null value removes the path with everything below it. */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> node = root;
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(node.get(keys[i]) instanceof Map)) {
				if (value == null) {
					return;
				}
				node.put(keys[i], new LinkedHashMap<String, Object>());
			}
			node = (Map<String, Object>) node.get(keys[i]);
		}
		if (value == null) {
			node.remove(keys[keys.length - 1]);
		} else {
			node.put(keys[keys.length - 1], value);
		}
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	/** The text of any value, a section included; null where nothing is set. */
	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : String.valueOf(value);
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	/** A new list, empty where nothing is set. */
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		Object value = get(path);
		// Every entry is turned into text here, whereas Bukkit's getStringList keeps only strings
		// and primitive wrappers.
		if (value instanceof List) {
			for (Object entry : (List<?>) value) {
				list.add(String.valueOf(entry));
			}
		}
		return list;
	}

	/** An ItemStack set here, or one read back from the file. */
	public ItemStack getItemStack(String path) {
		Object value = get(path);
		if (!(value instanceof Map)) {
			return value instanceof ItemStack ? (ItemStack) value : null;
		}
		Map<?, ?> map = (Map<?, ?>) value;
		Material type = Material.valueOf(String.valueOf(map.get("type")));
		ItemStack item = new ItemStack(type, ((Number) map.get("amount")).intValue());
		ItemMeta meta = item.getItemMeta();
		if (meta != null && map.get("name") != null) {
			meta.setDisplayName(String.valueOf(map.get("name")));
			item.setItemMeta(meta);
		}
		return item;
	}
}
