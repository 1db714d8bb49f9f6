package org.bukkit.entity;

/**
 * Stand-in for the Bukkit server's API: a player who has joined.
 */
public interface OfflinePlayer
{
}
