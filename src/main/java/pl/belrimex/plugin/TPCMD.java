/*
 * Checks in turn the argument count, permission, sender type and that the named emitter exists,
 * and answers a failure with one message; otherwise it moves the player to the emitter's stored
 * location.
 */
package pl.belrimex.plugin;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /hptp. It teleports the sender to an existing emitter's location; the emitter stays as
 * it is.
 */
public class TPCMD implements CommandExecutor{

	public Main plugin;
	
	public TPCMD(Main plugin)
	{
		this.plugin = plugin;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
	{
		if(cmd.getName().equalsIgnoreCase("hptp"))
		{
			
				if(args.length==1)
				{
					// Both op status and hp.admin are needed; lacking either one refuses.
					if(!sender.isOp() || !sender.hasPermission("hp.admin"))
					{
						sender.sendMessage(ChatColor.RED+"You do not have permission!");
						return true;
					}
					// This check comes after the permission check, so the console, which is an
					// operator, gets this message rather than a refusal.
					if(!(sender instanceof Player))
					{
						sender.sendMessage("You have to be a player to perform this command!");
						return true;
					}
					
					Player p = (Player) sender;
					
					if(plugin.getParticle(args[0])==null)
					{
						sender.sendMessage(ChatColor.RED+"This particle not exist!");
						return true;
					}
					p.teleport(plugin.getParticle(args[0]).getLoc());
					sender.sendMessage(ChatColor.GREEN+"Succesfully teleported!");
				}
				else
				{
					sender.sendMessage(ChatColor.RED+"Command usage:");
					sender.sendMessage(ChatColor.RED+"/hptp name");
				}
		}
		// Returns true on every path, so Bukkit never adds the plugin.yml usage text.
		return true;
	}
}
