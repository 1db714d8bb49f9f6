package org.bukkit.command;

/**
 * Stand-in for the Bukkit server's API: what runs a command.
 */
public interface CommandExecutor
{
	boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
