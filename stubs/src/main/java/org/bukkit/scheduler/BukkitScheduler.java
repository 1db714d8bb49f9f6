package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the Bukkit server's API: runs each task delay ticks after it is scheduled, and a
 * timer again every period ticks, until it is cancelled.
 */
public class BukkitScheduler
{
	private final List<BukkitTask> tasks = new ArrayList<BukkitTask>();
	private long ticks;
	private int lastId;

	public BukkitTask runTaskLater(JavaPlugin plugin, Runnable task, long delay)
	{
		return runTaskTimer(plugin, task, delay, -1);
	}

	public BukkitTask runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period)
	{
		BukkitTask t = new BukkitTask(++lastId, task, ticks + delay, period);
		tasks.add(t);
		return t;
	}

	public void cancelTask(int id)
	{
		for(BukkitTask t : tasks)
		{
			if(t.id == id)
			{
				tasks.remove(t);
				return;
			}
		}
	}

	public void tick()
	{
		ticks++;
		for(BukkitTask t : new ArrayList<BukkitTask>(tasks))
		{
			if(t.next > ticks || !tasks.contains(t)) continue;
			if(t.period < 0) tasks.remove(t);
			else t.next += t.period;
			t.task.run();
		}
	}
}
