package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Bukkit server's API: whoever types a command. An operator holds every permission,
 * anyone else none. Each message is kept in received and printed on a line with the sender's name.
 */
public class CommandSender
{
	public final List<String> received = new ArrayList<String>();
	private final String name;
	private boolean op;

	public CommandSender(String name)
	{
		this.name = name;
	}

	public boolean isOp()
	{
		return op;
	}

	public void setOp(boolean op)
	{
		this.op = op;
	}

	public boolean hasPermission(String permission)
	{
		return op;
	}

	public void sendMessage(String message)
	{
		received.add(message);
		System.out.println("[" + name + "] " + message);
	}
}
