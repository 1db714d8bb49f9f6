package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;

/**
 * Stand-in for the Bukkit server's API: the plug-in's base class, made by the server that loads it.
 */
public abstract class JavaPlugin
{
	private final Server server = Bukkit.getServer();

	public PluginCommand getCommand(String name)
	{
		return server.getPluginCommand(name);
	}

	public File getDataFolder()
	{
		return server.getDataFolder();
	}

	public void onEnable()
	{
	}
}
