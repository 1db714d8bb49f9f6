/*
 * Runs the plug-in's commands end to end on a fresh server over a temporary folder. Each test
 * types lines as Steve, Alex or the console and advances ticks. It then checks the messages and
 * particle lines each sender received and the particles.yml the plug-in saved.
 */
package pl.belrimex.plugin;

import static java.util.Arrays.asList;
import static java.util.Collections.nCopies;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Drives the plug-in through the stand-in server, which loads it from plugin.yml.
 */
public class CommandsTest
{
	private static final String CREATED = ChatColor.GREEN + "Succesfully created!";
	/**
	 * This is Steve's first emitter: his position 10.7 64 -3.2 floors to block 10 64 -4, and the
	 * particle is drawn at the block's centre, each coordinate plus 0.5.
	 */
	private static final String FLAME_AT_A = "particle FLAME at world 10.5 64.5 -3.5 offsets 0.5 0.0 0.0 speed 0.1 amount 5";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Server server;
	private Player steve;

	@Before
	public void start() throws Exception
	{
		server = new Server(folder.getRoot());
		server.tick(40);
		steve = server.join("Steve", "world", 10.7, 64, -3.2, true);
	}

	/** Types the line, runs the ticks, and returns what the sender received meanwhile. */
	private List<String> type(String line, int ticks, CommandSender sender)
	{
		// Clearing first keeps only what this line and its ticks produced, and the copy does not
		// change as later messages arrive.
		sender.received.clear();
		server.type(line);
		server.tick(ticks);
		return new ArrayList<String>(sender.received);
	}

	private YamlConfiguration file()
	{
		// Reads the file from disk afresh, so the checks see what the plug-in wrote; hp comes from
		// the name in plugin.yml.
		return YamlConfiguration.loadConfiguration(new File(folder.getRoot(), "plugins/hp/particles.yml"));
	}

	@Test
	public void createDrawsAtTheBlockCentreEveryFrequencyTicks()
	{
		// Alex is not an operator yet receives the draws, so they reach every online player.
		Player alex = server.join("Alex", "world", 0, 64, 0, false);
		assertEquals(asList(CREATED, FLAME_AT_A), type("Steve /hpcreate a flame 0.5 0 0 0.1 5 20", 1, steve));
		assertEquals(asList(10, 64, -4, 20), asList(file().getInt("a.x"), file().getInt("a.y"), file().getInt("a.z"), file().getInt("a.frequency")));
		alex.received.clear();
		// The first draw came on the first tick after creation; the next 19 ticks are silent and
		// the 20th draws again, matching frequency 20.
		server.tick(19);
		assertEquals(Collections.emptyList(), alex.received);
		server.tick(1);
		assertEquals(asList(FLAME_AT_A), alex.received);
	}

	@Test
	public void editChangesEverythingAndRestartsTheTask()
	{
		type("Steve /hpcreate a flame 0.5 0 0 0.1 5 20", 0, steve);
		// Joining under the same name moves Steve, so the edit takes his new block 20 70 -6, drawn
		// at 20.5 70.5 -5.5.
		server.join("Steve", "world", 20.25, 70, -5.75, true);
		String heart = "particle HEART at world 20.5 70.5 -5.5 offsets 1.0 2.0 3.0 speed 0.5 amount 2";
		List<String> got = type("Steve /hpedit a heart 1 2 3 0.5 2 5", 30, steve);
		assertEquals(ChatColor.GREEN + "Succesfully edited!", got.remove(0));
		// Six hearts in 30 ticks fit frequency 5, and the absence of any flame line shows the old
		// 20-tick task stopped.
		assertEquals(nCopies(6, heart), got);
		// Values are read back as strings: offset 1 was saved as 1.0, while amount and frequency
		// stay whole numbers.
		assertEquals(asList("HEART", "0.5", "2", "5", "1.0", "20", "70", "-6"), asList(file().getString("a.particle"), file().getString("a.speed"), file().getString("a.amount"), file().getString("a.frequency"), file().getString("a.offsetx"), file().getString("a.x"), file().getString("a.y"), file().getString("a.z")));
	}

	@Test
	public void nearListsTheTenNearestFirst()
	{
		// This nether emitter is only 0.25 from Steve's last spot by coordinates but is in another
		// world, and it must not be listed.
		server.join("Steve", "world_nether", 20, 64, 0, true);
		type("Steve /hpcreate other flame 0 0 0 0 1 20", 0, steve);
		for(int i = 0; i < 11; i++)
		{
			server.join("Steve", "world", i * 2, 64, 0, true);
			type("Steve /hpcreate e" + i + " flame 0 0 0 0 1 20", 0, steve);
		}
		server.join("Steve", "world", 20.25, 64, 0, true);
		List<String> expected = new ArrayList<String>();
		// Distances run from Steve's 20.25 to each stored block corner: e10 at x 20 gives 0.25 and
		// e1 at x 2 gives 18.25, while e0, at 20.25, is the eleventh and is left out.
		for(int i = 10; i > 0; i--)
			expected.add(ChatColor.YELLOW + "e" + i + ChatColor.GRAY + " - TYPE: " + ChatColor.GOLD + "FLAME" + ChatColor.GRAY + " Distance: " + ChatColor.GOLD + (20 - i * 2) + ".25" + ChatColor.GRAY + " blocks");
		assertEquals(expected, type("Steve /hpnear", 0, steve));
	}

	@Test
	public void deleteStopsTheDrawsAndClearsTheFile()
	{
		type("Steve /hpcreate a flame 0.5 0 0 0.1 5 20", 0, steve);
		// No particle line in 40 ticks shows the task was cancelled.
		assertEquals(asList(ChatColor.GREEN + "Succesfully deleted!"), type("Steve /hpdelete a", 40, steve));
		assertEquals(Collections.emptyList(), file().getStringList("list"));
		assertNull(file().getString("a"));
	}

	@Test
	public void tphereMovesTheEmitterToThePlayersBlock()
	{
		type("Steve /hpcreate a flame 0.5 0 0 0.1 5 20", 0, steve);
		server.join("Steve", "world", 20.25, 70, -5.75, true);
		String moved = "particle FLAME at world 20.5 70.5 -5.5 offsets 0.5 0.0 0.0 speed 0.1 amount 5";
		// Two draws arrive in 40 ticks, both at the new block's centre.
		assertEquals(asList(ChatColor.GREEN + "Succesfully teleported!", moved, moved), type("Steve /hptphere a", 40, steve));
		assertEquals(asList(20, 70, -6), asList(file().getInt("a.x"), file().getInt("a.y"), file().getInt("a.z")));
	}

	@Test
	public void tpTakesThePlayerToTheEmitter()
	{
		type("Steve /hpcreate a flame 0.5 0 0 0.1 5 20", 0, steve);
		server.join("Steve", "world_nether", 0, 70, 0, true);
		assertEquals(asList(ChatColor.GREEN + "Succesfully teleported!", FLAME_AT_A), type("Steve /hptp a", 20, steve));
		// Steve lands on the stored block corner, not the drawn centre, and the emitter keeps x
		// 10.
		assertEquals("world 10.0 64.0 -4.0", steve.getLocation().toString());
		assertEquals(10, file().getInt("a.x"));
	}

	@Test
	public void emittersSurviveARestart() throws Exception
	{
		type("Steve /hpcreate a flame 0.5 0 0 0.1 5 20", 0, steve);
		server.join("Steve", "world_nether", 1, 2, 3, true);
		type("Steve /hpcreate b heart 0 1 0 0.2 3 10", 0, steve);
		// A new Server on the same folder makes a new plug-in instance, which reads the saved
		// particles.yml.
		Main main = (Main) (server = new Server(folder.getRoot())).plugin;
		assertSame(main, main.getPlugin());
		server.tick(39);
		// The saved emitters are not yet in the list 39 ticks after start.
		assertTrue(main.list.isEmpty());
		steve = server.join("Steve", "world", 0, 0, 0, true);
		server.tick(22);
		String heart = "particle HEART at world_nether 1.5 2.5 3.5 offsets 0.0 1.0 0.0 speed 0.2 amount 3";
		// Over 22 more ticks Steve, standing in world, gets two flame draws and three nether heart
		// draws in this order.
		assertEquals(asList(FLAME_AT_A, heart, heart, FLAME_AT_A, heart), steve.received);
		type("Steve /hpdelete b", 0, steve);
		main = (Main) (server = new Server(folder.getRoot())).plugin;
		server.tick(40);
		// A third start finds only a, so the delete of b was saved.
		assertEquals(Collections.singleton("a"), main.list.keySet());
	}

	@Test
	public void mistakesAreAnsweredAndChangeNothing()
	{
		String red = ChatColor.RED.toString();
		assertEquals(asList(red + "Wrong particle name!"), type("Steve /hpcreate a nosuch 0.5 0 0 0.1 5 20", 0, steve));
		assertEquals(Collections.emptyList(), file().getStringList("list"));
		// Flame is accepted, so the particle name ignores case.
		assertEquals(asList(CREATED), type("Steve /hpcreate a Flame 0.5 0 0 0.1 5 20", 0, steve));
		assertEquals(asList(red + "This particle already exists!"), type("Steve /hpcreate a flame 1 1 1 0.1 5 20", 0, steve));
		assertEquals(asList(red + "Wrong particle name!"), type("Steve /hpedit a nosuch 1 1 1 0.1 5 20", 0, steve));
		for(String command : asList("hpedit b flame 0 0 0 0.1 5 20", "hpdelete b", "hptp b", "hptphere b"))
			assertEquals(asList(red + "This particle not exist!"), type("Steve /" + command, 0, steve));
		// Each command given no arguments answers with its usage in two lines.
		for(String usage : asList("hpcreate name particlename offsetx offsety offsetz speed amount frequency", "hpedit name particlename offsetx offsety offsetz speed amount frequency", "hpdelete name", "hptp name", "hptphere name"))
			assertEquals(asList(red + "Command usage:", red + "/" + usage), type("Steve /" + usage.split(" ")[0], 0, steve));
		// The console is an operator, so it passes the permission check and is refused only for
		// not being a player.
		for(String command : asList("hpcreate b flame 0 0 0 0.1 5 20", "hpedit a flame 0 0 0 0.1 5 20", "hpnear", "hptp a", "hptphere a"))
			assertEquals(asList("You have to be a player to perform this command!"), type("/" + command, 0, server.console));
		Player alex = server.join("Alex", "world", 0, 64, 0, false);
		for(String command : asList("hpcreate b flame 0 0 0 0.1 5 20", "hpedit a flame 0 0 0 0.1 5 20", "hpnear", "hpdelete a", "hptp a", "hptphere a"))
			assertEquals(asList(red + "You do not have permission!"), type("Alex /" + command, 0, alex));
		steve.received.clear();
		// After all these refusals, emitter a still draws every 20 ticks and remains the only
		// entry.
		server.tick(20);
		assertEquals(asList(FLAME_AT_A), steve.received);
		assertEquals(asList("a"), file().getStringList("list"));
	}
}
