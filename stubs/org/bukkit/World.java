// Stand-in for the server API.
package org.bukkit;

import java.util.*;
import org.bukkit.block.Block;

public class World {
	private final Map<List<Integer>, Block> blocks = new LinkedHashMap<>();

	public Block getBlockAt(int x, int y, int z) {
		// Every unvisited position starts as stone, unlike a real world.
		return blocks.computeIfAbsent(List.of(x, y, z), place -> new Block(new Location(this, x, y, z), Material.STONE));
	}

	public Collection<Block> getBlocks() { return blocks.values(); }
}
