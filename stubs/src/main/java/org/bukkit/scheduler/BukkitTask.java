package org.bukkit.scheduler;

/**
 * Stand-in for the Bukkit server's API: a scheduled task. A period below 0 runs it once.
 */
public class BukkitTask
{
	final int id;
	final Runnable task;
	final long period;
	long next;

	BukkitTask(int id, Runnable task, long next, long period)
	{
		this.id = id;
		this.task = task;
		this.next = next;
		this.period = period;
	}

	public int getTaskId()
	{
		return id;
	}
}
