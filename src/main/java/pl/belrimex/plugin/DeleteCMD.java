/*
 * Handles hpdelete. For an existing emitter name given by an operator holding hp.admin, it cancels
 * the emitter's repeating display task, removes its entries from particles.yml and drops it from
 * the plugin's map.
 */
package pl.belrimex.plugin;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class DeleteCMD implements CommandExecutor{

	public Main plugin;
		
		public DeleteCMD(Main plugin)
		{
			this.plugin = plugin;
		}
		
		public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
		{
			if(cmd.getName().equalsIgnoreCase("hpdelete"))
			{
					if(args.length==1)
				{
					if(!sender.isOp() || !sender.hasPermission("hp.admin"))
					{
						sender.sendMessage(ChatColor.RED+"You do not have permission!");
						return true;
					}
					if(plugin.getParticle(args[0])==null)
					{
						sender.sendMessage(ChatColor.RED+"This particle not exist!");
						return true;
					}
					
					ParticleContainer pc = plugin.getParticle(args[0]);
					
						// The stored task id is needed here, because once the container leaves the
						// map the running task can no longer be found and cancelled.
						Bukkit.getScheduler().cancelTask(pc.getTaskID());
						pc.delete(plugin);
						plugin.removeParticle(args[0]);
						sender.sendMessage(ChatColor.GREEN+"Succesfully deleted!");
					
				}
				else
				{
					sender.sendMessage(ChatColor.RED+"Command usage:");
					sender.sendMessage(ChatColor.RED+"/hpdelete name");
				}
			}
			return true;
	}
	
}
