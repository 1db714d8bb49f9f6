/*
 * Keeps only a world and x, y, z, unlike Bukkit's Location, which also holds yaw and pitch.
 */
package org.bukkit;

/**
 * Stand-in for the Bukkit server's API: a position in a world.
 */
public class Location
{
	private final World world;
	private double x, y, z;

	public Location(World world, double x, double y, double z)
	{
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld()
	{
		return world;
	}

	public int getBlockX()
	{
		return (int) Math.floor(x);
	}

	public int getBlockY()
	{
		return (int) Math.floor(y);
	}

	public int getBlockZ()
	{
		return (int) Math.floor(z);
	}

	public Location add(double x, double y, double z)
	{
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}

	@Override
	public Location clone()
	{
		return new Location(world, x, y, z);
	}

	public double distance(Location o)
	{
		if(o.world != world) throw new IllegalArgumentException("Cannot measure distance between worlds");
		return Math.sqrt((x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z));
	}

	@Override
	public String toString()
	{
		return (world == null ? null : world.getName()) + " " + x + " " + y + " " + z;
	}
}
