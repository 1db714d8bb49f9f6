/*
 * Handles hptphere, which lets an operator holding hp.admin who is a player move an existing
 * emitter to the block they stand on. The container's location is replaced and its display task is
 * cancelled and started again with the same settings. The new position is then saved to
 * particles.yml.
 */
package pl.belrimex.plugin;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TphereCMD implements  CommandExecutor{

	public Main plugin;
	
	public TphereCMD(Main plugin)
	{
		this.plugin = plugin;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
	{
		if(cmd.getName().equalsIgnoreCase("hptphere"))
		{
			
				if(args.length==1)
				{
					if(!sender.isOp() || !sender.hasPermission("hp.admin"))
					{
						sender.sendMessage(ChatColor.RED+"You do not have permission!");
						return true;
					}
					if(!(sender instanceof Player))
					{
						sender.sendMessage("You have to be a player to perform this command!");
						return true;
					}
					
					Player p = (Player) sender;
					
					String name = args[0];
					if(plugin.getParticle(name)==null)
					{
						sender.sendMessage(ChatColor.RED+"This particle not exist!");
						return true;
					}
					final ParticleContainer pc = plugin.getParticle(name);
					// As in create, the player's position is floored to block coordinates, so the
					// emitter lands at the centre of that block once the display adds 0.5.
					Location loc = new Location(p.getWorld(), p.getLocation().getBlockX(), p.getLocation().getBlockY(), p.getLocation().getBlockZ());
					pc.setLoc(loc);
					// Cancelling first keeps the old task from running alongside the new one. The
					// new id replaces the old one, so later edits and deletes cancel the right
					// task.
					Bukkit.getScheduler().cancelTask(pc.getTaskID());
					
					int id = Bukkit.getScheduler().runTaskTimer(plugin, new Runnable() {
						
						@Override
						public void run() {
							if(Bukkit.getOfflinePlayers().length>0)
							ParticleEffect.valueOf(pc.getparticle()).display(pc.getOffSets()[0],pc.getOffSets()[1],pc.getOffSets()[2],pc.getSpeed(),pc.getAmount(),pc.getLoc().clone().add(0.5, 0.5, 0.5),Bukkit.getOnlinePlayers());
						}
					}, 1, pc.getFrequency()).getTaskId();
					pc.setTaskID(id);
					pc.save(plugin);
					plugin.addParticle(name, pc);
					sender.sendMessage(ChatColor.GREEN+"Succesfully teleported!");
				}
				else
				{
					sender.sendMessage(ChatColor.RED+"Command usage:");
					sender.sendMessage(ChatColor.RED+"/hptphere name");
				}
		}
		return true;
	}
}
