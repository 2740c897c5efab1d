// Stand-in for the server API.
package org.bukkit;

public enum Material {
	AIR, STONE, DIRT, GRAVEL, COBBLESTONE, GRASS, DIAMOND_PICKAXE;

	/**
	 * Unlike Bukkit, names are not normalised, so only exact case-insensitive enum names match.
	 */
	public static Material matchMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equalsIgnoreCase(name)) {
				return material;
			}
		}
		return null;
	}
}
