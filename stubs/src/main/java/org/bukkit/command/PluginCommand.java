package org.bukkit.command;

/**
 * Stand-in for the Bukkit server's API: a command of plugin.yml, handed to the executor the plug-in sets.
 */
public class PluginCommand extends Command
{
	private CommandExecutor executor;

	public PluginCommand(String name)
	{
		super(name);
	}

	public void setExecutor(CommandExecutor executor)
	{
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args)
	{
		return executor.onCommand(sender, this, label, args);
	}
}
