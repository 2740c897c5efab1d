// Stand-in for the server API.
package org.bukkit.configuration.file;

import java.util.Properties;

public class FileConfiguration extends Properties {
	public String getString(String path, String def) { return getProperty(path, def); }
	/**
	 * Stores the value's text, not the object as Bukkit does.
	 */
	public void set(String path, Object value) { setProperty(path, String.valueOf(value)); }
}
