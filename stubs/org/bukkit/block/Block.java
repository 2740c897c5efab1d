// Stand-in for the server API.
package org.bukkit.block;

import org.bukkit.*;
import org.bukkit.inventory.ItemStack;

public class Block {
	private final Location location;
	private Material type;

	public Block(Location location, Material type) {
		this.location = location;
		this.type = type;
	}

	public Material getType() { return type; }
	public void setType(Material type) { this.type = type; }
	public int getY() { return location.getBlockY(); }
	public Location getLocation() { return location; }
	/**
	 * Only turns the block to air; the tool is ignored and nothing drops.
	 */
	public void breakNaturally(ItemStack tool) { type = Material.AIR; }
}
