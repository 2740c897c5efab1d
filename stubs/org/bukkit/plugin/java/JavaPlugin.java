// Stand-in for the server API.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.TreeSet;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
	private final FileConfiguration config = new FileConfiguration();
	private Server server;
	private File configFile;

	public void init(Server server, File dataFolder) throws IOException {
		this.server = server;
		configFile = new File(dataFolder, "config.yml");
		if (configFile.exists()) {
			try (Reader in = new FileReader(configFile)) {
				// Parsed as flat Properties, not YAML, with no jar defaults merged in.
				config.load(in);
			}
		}
	}

	public void onEnable() {
	}

	public Server getServer() { return server; }
	public Logger getLogger() { return Logger.getLogger(getClass().getName()); }
	public FileConfiguration getConfig() { return config; }

	public void saveConfig() {
		configFile.getParentFile().mkdirs();
		try (PrintWriter out = new PrintWriter(configFile)) {
			// Keys are written in sorted order, one flat "key: value" line each.
			for (String key : new TreeSet<>(config.stringPropertyNames())) {
				out.println(key + ": " + config.getProperty(key));
			}
		} catch (IOException ex) {
			throw new UncheckedIOException(ex);
		}
	}
}
