// Stand-in for the server API.
package org.bukkit.entity;

import java.util.List;
import org.bukkit.*;
import org.bukkit.inventory.ItemStack;

public record Player(Location getLocation, ItemStack getItemInHand, List<String> getMessages) {
	public World getWorld() { return getLocation.getWorld(); }
	/**
	 * Messages are only collected in the list, not sent.
	 */
	public void sendMessage(String message) { getMessages.add(message); }
}
