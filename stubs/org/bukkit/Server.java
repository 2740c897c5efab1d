// Stand-in for the server.
package org.bukkit;

import java.io.*;
import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() { return pluginManager; }

	public JavaPlugin enablePlugin(File pluginsFolder) throws Exception {
		Properties description = new Properties();
		// plugin.yml is parsed as flat Properties, not as YAML the way Bukkit parses it.
		try (InputStream in = Server.class.getResourceAsStream("/plugin.yml")) {
			description.load(in);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getProperty("main")).getConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, description.getProperty("name")));
		plugin.onEnable();
		return plugin;
	}

	public static ItemStack pick(String name) {
		ItemStack pick = new ItemStack(Material.DIAMOND_PICKAXE);
		pick.getItemMeta().setDisplayName(name);
		return pick;
	}

	public Player breakBlock(World world, ItemStack tool, int x, int y, int z, boolean cancelled) throws Exception {
		Player player = new Player(new Location(world, x, y, z), tool, new ArrayList<>());
		// The broken block is always (0, 64, 0); x, y, z only place the player.
		pluginManager.callEvent(new BlockBreakEvent(world.getBlockAt(0, 64, 0), player, cancelled));
		return player;
	}

	// The start: NAME DX DY DZ, see README.md.
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.enablePlugin(new File("plugins"));
		World world = new World();
		Player player = server.breakBlock(world, pick(args[0]), Integer.parseInt(args[1]), 64 + Integer.parseInt(args[2]), Integer.parseInt(args[3]), false);
		player.getMessages().forEach(System.out::println);
		for (Block block : world.getBlocks()) {
			if (block.getType() == Material.AIR) {
				System.out.println(block.getLocation().getBlockX() + " " + block.getY() + " " + block.getLocation().getBlockZ());
			}
		}
	}
}
