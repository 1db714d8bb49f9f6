package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Bukkit server: it loads the plug-in from the plugin.yml on its classpath, hands it
 * its commands and runs its scheduler at 20 ticks a second. It reads standard input a line at a time:
 * "join NAME WORLD X Y Z [op]", "NAME /command args" for a player, "/command args" for the console,
 * and "stop". Typed lines run between ticks, on the scheduler's thread.
 */
public class Server
{
	final BukkitScheduler scheduler = new BukkitScheduler();
	final Map<String, Player> players = new LinkedHashMap<String, Player>();
	final Map<String, World> worlds = new HashMap<String, World>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final File dataFolder;
	public final CommandSender console = new CommandSender("CONSOLE");
	public final JavaPlugin plugin;

	/**
	 * Makes the plug-in, with its data folder plugins/NAME/ under the given folder, and enables it.
	 */
	public Server(File folder) throws Exception
	{
		Bukkit.server = this;
		console.setOp(true);
		for(String name : new String[] {"world", "world_nether", "world_the_end"}) worlds.put(name, new World(name));
		Map<?, ?> description = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		dataFolder = new File(folder, "plugins/" + description.get("name"));
		for(Object name : ((Map<?, ?>) description.get("commands")).keySet()) commands.put(name.toString(), new PluginCommand(name.toString()));
		plugin = (JavaPlugin) Class.forName(description.get("main").toString()).newInstance();
		plugin.onEnable();
	}

	public PluginCommand getPluginCommand(String name)
	{
		return commands.get(name);
	}

	public File getDataFolder()
	{
		return dataFolder;
	}

	/**
	 * Puts the player online at that position, or moves an online one there.
	 */
	public Player join(String name, String world, double x, double y, double z, boolean op)
	{
		Player player = players.get(name);
		if(player == null) players.put(name, player = new Player(name));
		player.teleport(new Location(worlds.get(world), x, y, z));
		player.setOp(op);
		return player;
	}

	public void tick(int ticks)
	{
		for(int i = 0; i < ticks; i++) scheduler.tick();
	}

	/**
	 * Runs one typed line; false once it is "stop".
	 */
	public boolean type(String line)
	{
		String[] words = line.trim().split("\\s+");
		if(words[0].equals("stop")) return false;
		if(words[0].equals("join"))
			join(words[1], words[2], Double.parseDouble(words[3]), Double.parseDouble(words[4]), Double.parseDouble(words[5]), words.length > 6 && words[6].equals("op"));
		else if(words[0].startsWith("/")) dispatch(console, words, 0);
		else if(words.length > 1 && words[1].startsWith("/") && players.containsKey(words[0])) dispatch(players.get(words[0]), words, 1);
		else System.out.println("Unknown command: " + line);
		return true;
	}

	private void dispatch(CommandSender sender, String[] words, int at)
	{
		String label = words[at].substring(1);
		PluginCommand command = commands.get(label.toLowerCase());
		if(command == null) System.out.println("Unknown command: " + words[at]);
		else command.execute(sender, label, Arrays.copyOfRange(words, at + 1, words.length));
	}

	public static void main(String[] args) throws Exception
	{
		Server server = new Server(new File("."));
		System.out.println("Server started with " + server.dataFolder.getName());
		final BlockingQueue<String> lines = new LinkedBlockingQueue<String>();
		Thread input = new Thread(() ->
		{
			Scanner in = new Scanner(System.in);
			while(in.hasNextLine()) lines.add(in.nextLine());
			lines.add("stop");
		});
		input.setDaemon(true);
		input.start();
		while(true)
		{
			try
			{
				for(String line; (line = lines.poll()) != null;)
					if(!server.type(line)) return;
				server.tick(1);
			}
			catch(Exception e)
			{
				e.printStackTrace(System.out);
			}
			Thread.sleep(50);
		}
	}
}
