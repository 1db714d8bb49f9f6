/*
 * Handles the hpcreate command. After checking the argument count, that the sender is an operator
 * holding hp.admin, that the sender is a player, that the name is unused and that the particle
 * type is known, it builds a ParticleContainer at the player's block and starts a repeating
 * scheduler task that draws it. It then stores that task's id on the container, writes the
 * container to particles.yml and registers it in the plugin's map.
 */
package pl.belrimex.plugin;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CreateCMD implements CommandExecutor {
	
	private Main plugin;
	
	public CreateCMD(Main plugin)
	{
		this.plugin = plugin;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
	{
		if(cmd.getName().equalsIgnoreCase("hpcreate"))
		{
			if(args.length==8)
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
				
				if(plugin.list.containsKey(args[0]))
				{
					sender.sendMessage(ChatColor.RED+"This particle already exists!");
					return false;
				}
				
				if(!plugin.isPraticleExist(args[1]))
				{
					sender.sendMessage(ChatColor.RED+"Wrong particle name!");
					return true;
				}
				
				// Coordinates are floored to whole block numbers, so standing at x 10.7 stores x
				// 10. The display later adds 0.5 to draw at the block centre.
				Location loc = new Location(p.getWorld(), p.getLocation().getBlockX(), p.getLocation().getBlockY(), p.getLocation().getBlockZ());
				String name = args[0];
				String particle = args[1];
				final float speed = Float.parseFloat(args[5]);
				final int amount = Integer.parseInt(args[6]);
				int freq = Integer.parseInt(args[7]);
				float[] offsets = {Float.parseFloat(args[2]), Float.parseFloat(args[3]), Float.parseFloat(args[4])};
				
				final ParticleContainer pc = new ParticleContainer(name, loc, particle.toUpperCase(), speed, amount, freq, offsets);
				
				// The task first runs after a 1 tick delay and then repeats every getFrequency()
				// ticks. The location is cloned before adding 0.5 because Location.add changes the
				// object in place and would otherwise shift the stored emitter on each run.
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
				sender.sendMessage(ChatColor.GREEN+"Succesfully created!");
			}
			else
			{
				sender.sendMessage(ChatColor.RED+"Command usage:");
				sender.sendMessage(ChatColor.RED+"/hpcreate name particlename offsetx offsety offsetz speed amount frequency");
			}
		}
		return true;
	}

}
