package org.bukkit.entity;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

/**
 * Stand-in for the Bukkit server's API: an online player. A particle sent to the player is
 * received as one line, beside the messages.
 */
public class Player extends CommandSender implements OfflinePlayer
{
	private Location location;

	public Player(String name)
	{
		super(name);
	}

	public Location getLocation()
	{
		return location.clone();
	}

	public World getWorld()
	{
		return location.getWorld();
	}

	public boolean teleport(Location location)
	{
		this.location = location.clone();
		return true;
	}

	public Spigot spigot()
	{
		return new Spigot();
	}

	public class Spigot
	{
		public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY, float offsetZ, float speed, int particleCount, int radius)
		{
			sendMessage("particle " + effect + " at " + location + " offsets " + offsetX + " " + offsetY + " " + offsetZ + " speed " + speed + " amount " + particleCount);
		}
	}
}
