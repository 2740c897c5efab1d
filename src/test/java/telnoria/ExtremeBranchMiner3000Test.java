/*
 * Tests the plugin end to end on the stub server. enable() can write a config.yml into a temporary
 * plugins folder and then boots a fresh Server. mine() boots again and breaks the block at (0, 64,
 * 0) with the given tool while the player stands at (x, y, z). Assertions check the player's
 * collected messages and the block types in the shared World field, which keeps its changes across
 * calls within one test.
 */
package telnoria;

import static org.bukkit.Server.pick;
import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.List;
import org.bukkit.*;
import org.bukkit.inventory.ItemStack;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class ExtremeBranchMiner3000Test {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	World world = new World();
	Path file;

	ExtremeBranchMiner3000 enable(String config) throws Exception {
		file = plugins.getRoot().toPath().resolve("ExtremeBranchMiner3000/config.yml");
		if (config != null) {
			Files.createDirectories(file.getParent());
			Files.writeString(file, config);
		}
		return (ExtremeBranchMiner3000) new Server().enablePlugin(plugins.getRoot());
	}

	List<String> mine(ItemStack tool, int x, int y, int z) throws Exception {
		// Passing null keeps whatever config.yml an earlier enable() wrote, so mine() runs a newly
		// enabled plugin with that test's settings.
		return enable(null).getServer().breakBlock(world, tool, x, y, z, false).getMessages();
	}

	Material at(int y, int z) {
		return world.getBlockAt(0, y, z).getType();
	}

	@Test
	public void enableWritesDefaultsThenUsesEdits() throws Exception {
		enable(null);
		assertEquals("branchminable_blocks: stone,dirt,gravel,cobblestone,grass\nlengthLimit: 500\nmaximumYHeight: 250\nminimumYHeight: 0\n",
				Files.readString(file));
		ExtremeBranchMiner3000 plugin = enable("branchminable_blocks: dirt\nlengthLimit: 3");
		assertEquals(List.of(Material.DIRT), plugin.materialsThatCanBeBranchedMined);
		assertEquals(3, plugin.lengthLimit);
		// An unparsable minimumYHeight must still leave the other keys applied.
		assertEquals(3, enable("minimumYHeight: low\nlengthLimit: 3").lengthLimit);
	}

	@Test
	public void breaksTheLineAwayFromThePlayer() throws Exception {
		// The player stands at z 1, south of the broken block at z 0, so the line runs toward
		// negative z, reaching z -3 but not z -4.
		assertEquals(List.of("Breaking 3 blocks to the north."), mine(pick("branchminer 3"), 0, 64, 1));
		assertEquals(Material.AIR, at(64, -3));
		assertEquals(Material.STONE, at(64, -4));
	}

	@Test
	public void lineIsCutToTheLimitAndSkipsUnlistedOrTooHighBlocks() throws Exception {
		world.getBlockAt(0, 65, 0).setType(Material.DIRT);
		enable("branchminable_blocks: stone\nmaximumYHeight: 67\nlengthLimit: 4");
		assertEquals(List.of("Your pick has exceeded the block limit. Breaking 4 blocks to the up."), mine(pick("BranchMiner 9"), 0, 62, 0));
		assertEquals(Material.DIRT, at(65, 0));
		assertEquals(Material.AIR, at(67, 0));
		assertEquals(Material.STONE, at(68, 0));
	}

	@Test
	public void nameWithoutANumberGives25() throws Exception {
		assertEquals(List.of("Breaking 25 blocks to the down."), mine(pick("branchminer"), 0, 65, 0));
	}

	@Test
	public void otherToolNameNoNameDiagonalOrCancelledBreakNothing() throws Exception {
		ItemStack stone = new ItemStack(Material.STONE);
		stone.getItemMeta().setDisplayName("branchminer 5");
		assertEquals(List.of(), mine(stone, 1, 64, 0));
		assertEquals(List.of(), mine(pick("pickaxe 5"), 1, 64, 0));
		assertEquals(List.of(), mine(pick(null), 1, 64, 0));
		// Both x and z differ from the broken block, so the player stands diagonally to it.
		assertEquals(List.of(), mine(pick("branchminer 5"), 1, 64, 1));
		enable(null).getServer().breakBlock(world, pick("branchminer 5"), 1, 64, 0, true);
		assertEquals(Material.STONE, at(64, 0));
	}
}
