/*
 * Handles hpnear for an operator holding hp.admin who is a player. It asks Main for the emitters
 * in the player's world sorted by distance and sends at most the ten nearest, each with its name,
 * particle type and distance.
 */
package pl.belrimex.plugin;

import java.text.DecimalFormat;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class NearCMD implements CommandExecutor{

	public Main plugin;
	
	public NearCMD(Main plugin)
	{
		this.plugin = plugin;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
	{
		if(cmd.getName().equalsIgnoreCase("hpnear"))
		{
			
				if(sender.isOp() && sender.hasPermission("hp.admin"))
				{
					if(!(sender instanceof Player))
					{
						sender.sendMessage("You have to be a player to perform this command!");
						return true;
					}
					
					Player p = (Player) sender;
					
					int i = 0;
					
					for(Top top : plugin.getDistanceList(p))
					{
						// i counts the lines already sent, so returning once it exceeds 9 caps the
						// output at indices 0 to 9.
						if(i>9) return true;
							
						sender.sendMessage(ChatColor.YELLOW+top.pc.getName()+ChatColor.GRAY+" - TYPE: "+ChatColor.GOLD+top.pc.getparticle()+ChatColor.GRAY+" Distance: "+ChatColor.GOLD+show(top.distance)+ChatColor.GRAY+" blocks");
						
						i++;
					}
				}
				else sender.sendMessage(ChatColor.RED+"You do not have permission!");
				
		}
		return true;
	}
	
	/**
	 * Always shows two decimals, so 3.14159 gives 3.14 and 7 gives 7.00.
	 */
	public String show(double distance)
	{
		DecimalFormat df = new DecimalFormat();
		df.setMaximumFractionDigits(2);
		df.setMinimumFractionDigits(2);
		return df.format(distance);
	}
}
