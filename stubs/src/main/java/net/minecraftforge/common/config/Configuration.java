// Stand-in for Forge's Configuration: categories of typed properties in a real file, in Forge's text form.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Configuration {
	private final File file;
	private final String configVersion;
	private final Map<String, Map<String, Property>> categories = new LinkedHashMap<String, Map<String, Property>>();

	/**
	 * Forge's constructor loads the file at once; this stub reads nothing until load() is called,
	 * so getters called before it see only their defaults.
	 */
	public Configuration(File file, String configVersion) {
		this.file = file;
		this.configVersion = configVersion;
	}

	/** Reads "category {", "T:key=value" and "}" lines; comments come from the getters, as in Forge. */
	public void load() {
		categories.clear();
		if (!file.exists())
			return;
		try {
			String category = null;
			for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
				line = line.trim();
				if (line.isEmpty() || line.startsWith("#") || line.startsWith("~"))
					continue;
				if (line.endsWith("{"))
					category = line.substring(0, line.length() - 1).trim();
				else if (line.equals("}"))
					category = null;
				else if (category != null && line.length() > 2 && line.charAt(1) == ':' && line.contains("="))
					category(category).put(line.substring(2, line.indexOf('=')), new Property(line.charAt(0), line.substring(line.indexOf('=') + 1)));
			}
		} catch (IOException e) {
			// Forge prints a read error and goes on; this stub throws it, and save throws on write
			// errors in the same way.
			throw new RuntimeException("Cannot read " + file, e);
		}
	}

	public void save() {
		List<String> lines = new ArrayList<String>();
		lines.add("# Configuration file");
		if (configVersion != null)
			lines.add("~CONFIG_VERSION: " + configVersion);
		for (Map.Entry<String, Map<String, Property>> cat : categories.entrySet()) {
			lines.add("");
			lines.add(cat.getKey() + " {");
			for (Map.Entry<String, Property> e : cat.getValue().entrySet()) {
				if (e.getValue().comment != null)
					for (String c : e.getValue().comment.split("\n"))
						lines.add("    # " + c);
				lines.add("    " + e.getValue().type + ":" + e.getKey() + "=" + e.getValue().getString());
			}
			lines.add("}");
		}
		try {
			if (file.getParentFile() != null)
				file.getParentFile().mkdirs();
			Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new RuntimeException("Cannot write " + file, e);
		}
	}

	private Map<String, Property> category(String name) {
		Map<String, Property> cat = categories.get(name);
		if (cat == null)
			categories.put(name, cat = new LinkedHashMap<String, Property>());
		return cat;
	}

	private Property get(String category, String key, char type, String defaultValue) {
		Property p = category(category).get(key);
		if (p == null)
			category(category).put(key, p = new Property(type, defaultValue));
		return p;
	}

	public Property get(String category, String key, int defaultValue) {
		return get(category, key, 'I', Integer.toString(defaultValue));
	}

	public Property get(String category, String key, boolean defaultValue) {
		return get(category, key, 'B', Boolean.toString(defaultValue));
	}

	public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
		Property p = get(category, name, defaultValue);
		p.comment = comment + " [default: " + defaultValue + "]";
		return p.getBoolean(defaultValue);
	}

	public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
		Property p = get(category, name, defaultValue);
		p.comment = comment + " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]";
		return Math.max(minValue, Math.min(maxValue, p.getInt(defaultValue)));
	}
}
