/*
 * Bukkit plugin that, when a player breaks a listed block with a diamond pickaxe named
 * "branchminer", also breaks a straight line of blocks running away from the player. onEnable
 * reads the block list, Y bounds and length cap from the config into fields, writing defaults for
 * missing keys, then registers the listener. Each break event reads those fields to pick the
 * length and direction, and every block in the line passes through canBeBranchedMined before it is
 * broken.
 */
package telnoria;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class ExtremeBranchMiner3000 extends JavaPlugin implements Listener {
	/**
	 * Holds whatever Material.matchMaterial returned for each comma-separated name in the config.
	 */
	ArrayList<Material> materialsThatCanBeBranchedMined = new ArrayList();
	int maximumYHeight = 250;
	int minimumYHeight = 0;
	int lengthLimit = 500;
	public void onEnable() {
		// Saved again after missing defaults are filled in below.
		this.saveConfig();
		
		FileConfiguration config = this.getConfig();
		String materialsString = config.getString("branchminable_blocks", null);
		if (materialsString == null) {
			materialsString = "stone,dirt,gravel,cobblestone,grass";
			config.set("branchminable_blocks", materialsString);
		}
		
		for (String material : materialsString.split(",")) {
			materialsThatCanBeBranchedMined.add(Material.matchMaterial(material));
		}
		
		String maximumYHeightString = config.getString("maximumYHeight", null);
		String minimumYHeightString = config.getString("minimumYHeight", null);
		String lengthLimitString = config.getString("lengthLimit", null);
		
		if (maximumYHeightString == null) {
			maximumYHeightString = "" + maximumYHeight;
			config.set("maximumYHeight", maximumYHeightString);
		}
		
		if (minimumYHeightString == null) {
			minimumYHeightString = "" + minimumYHeight;
			config.set("minimumYHeight", minimumYHeightString);
		}
		
		if (lengthLimitString == null) {
			lengthLimitString = "" + lengthLimit;
			config.set("lengthLimit", lengthLimitString);
		}
		
		// If a stored value is not a number, the field keeps its default, e.g. "abc" leaves
		// maximumYHeight at 250.
		try {
			maximumYHeight = Integer.parseInt(maximumYHeightString);
		} catch (NumberFormatException ex) {}
		try {
			minimumYHeight = Integer.parseInt(minimumYHeightString);
		} catch (NumberFormatException ex) {}
		try {
			lengthLimit = Integer.parseInt(lengthLimitString);
		} catch (NumberFormatException ex) {}
		
		this.saveConfig();
		
		getLogger().info(materialsString);
		this.getServer().getPluginManager().registerEvents(this, this);
	}
	
	@EventHandler
	public void breakBlockEvent(BlockBreakEvent e) {
		if (e.isCancelled()) {
			return;
		}
		try {
			Player p = e.getPlayer();
			ItemStack pick = p.getItemInHand();
			if (pick == null) {
				return;
			}
			// Used when the pick's name has no second word or it is not a number: "branchminer 40"
			// gives 40, "branchminer" gives 25.
			int length = 25;
			if (!canBeBranchedMined(e.getBlock())) {
				return;
			}
			if (!pick.getType().equals(Material.DIAMOND_PICKAXE)) {
				return;
			} else {
				if (pick.getItemMeta() != null) {
					if (pick.getItemMeta().getDisplayName() == null) {
						return;
					}
					if (!pick.getItemMeta().getDisplayName().toLowerCase().startsWith("branchminer")) {
						return;
					}
				}
				try {
					String lengthS = p.getItemInHand().getItemMeta().getDisplayName().split(" ")[1];
					length = Integer.parseInt(lengthS);
				} catch (ArrayIndexOutOfBoundsException ex) {
					
				} catch (NumberFormatException ex) {
					
				}
			}
			String message = "Breaking " + length + " blocks to the ";
			// Clamps to the configured cap, e.g. "branchminer 900" with a cap of 500 breaks 500.
			if (length > lengthLimit) {
				length = lengthLimit;
				message = "Your pick has exceeded the block limit. Breaking " + length + " blocks to the ";
			}
			int x = p.getLocation().getBlockX();
			int z = p.getLocation().getBlockZ();
			int y = p.getLocation().getBlockY();
			int bx = e.getBlock().getLocation().getBlockX();
			int bz = e.getBlock().getLocation().getBlockZ();
			int by = e.getBlock().getLocation().getBlockY();
			// Direction comes from the player's block position relative to the broken block. The
			// line runs away from the player, e.g. a player at larger x on the same z mines toward
			// decreasing x. If both x and z differ, no branch matches and nothing extra is broken.
			// Each loop runs length + 1 times, starting at the broken block itself.
			if (x > bx && z == bz) {
				p.sendMessage(message + "west.");
				for (int i = 0; i <= length; i++) {
					breakBlock(p.getWorld().getBlockAt(bx - i, by, bz), pick);
				}
			} else if (x < bx && z == bz) {
				p.sendMessage(message + "east.");
				for (int i = 0; i <= length; i++) {
					breakBlock(p.getWorld().getBlockAt(bx + i, by, bz), pick);
				}
			} else if (x == bx && z > bz) {
				p.sendMessage(message + "north.");
				for (int i = 0; i <= length; i++) {
					breakBlock(p.getWorld().getBlockAt(bx, by, bz - i), pick);
				}
			} else if (x == bx && z < bz) {
				p.sendMessage(message + "south.");
				for (int i = 0; i <= length; i++) {
					breakBlock(p.getWorld().getBlockAt(bx, by, bz + i), pick);
				}
			} else if (x == bx && z == bz && y > by) {
				p.sendMessage(message + "down.");
				for (int i = 0; i <= length; i++) {
					breakBlock(p.getWorld().getBlockAt(bx, by - i, bz), pick);
				}
			} else if (x == bx && z == bz && y < by) { 
				p.sendMessage(message + "up.");
				for (int i = 0; i <= length; i++) {
					breakBlock(p.getWorld().getBlockAt(bx, by + i, bz), pick);
				}
			}
		} catch (NullPointerException ex) {
			e.getPlayer().sendMessage("NullPointerException");
		}
	}
	/**
	 * Checks each block separately, so unlisted or out-of-range blocks are skipped and later
	 * blocks in the line can still break.
	 */
	public void breakBlock(Block blockbreak, ItemStack withItem) {
		if (canBeBranchedMined(blockbreak)) {
			blockbreak.breakNaturally(withItem);
		}
	}
	
	/**
	 * Both Y bounds are inclusive, so a block at exactly maximumYHeight still qualifies.
	 */
	public boolean canBeBranchedMined(Block block) {
		if (!materialsThatCanBeBranchedMined.contains(block.getType())) {
			return false;
		}
		if (block.getY() > maximumYHeight) {
			return false;
		}
		if (block.getY() < minimumYHeight) {
			return false;
		}
		return true;
	}

	
}
