package org.bukkit;

import org.bukkit.entity.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Stand-in for the Bukkit server's API: the static entry point, answering for the running Server.
 */
public final class Bukkit
{
	static Server server;

	public static Server getServer()
	{
		return server;
	}

	public static BukkitScheduler getScheduler()
	{
		return server.scheduler;
	}

	public static Player[] getOnlinePlayers()
	{
		return server.players.values().toArray(new Player[0]);
	}

	/**
	 * Every player who has joined; nobody leaves this server.
	 */
	public static OfflinePlayer[] getOfflinePlayers()
	{
		return server.players.values().toArray(new OfflinePlayer[0]);
	}

	public static World getWorld(String name)
	{
		return server.worlds.get(name);
	}
}
