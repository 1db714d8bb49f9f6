package org.bukkit;

/**
 * Stand-in for the Bukkit server's API: the colours the plug-in uses, printing as their codes.
 */
public enum ChatColor
{
	GOLD('6'), GRAY('7'), GREEN('a'), RED('c'), YELLOW('e');

	private final char code;

	ChatColor(char code)
	{
		this.code = code;
	}

	@Override
	public String toString()
	{
		return "\u00a7" + code;
	}
}
