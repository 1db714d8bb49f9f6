/*
 * Handles hpedit, which replaces every setting of an existing emitter. With eight arguments from
 * an operator holding hp.admin who is a player, it parses the new values and checks that the name
 * is registered and the particle type is known. It then overwrites the container's fields in
 * place, cancels the old display task and starts a new one, saves the container to particles.yml
 * and puts it back into the plugin's map under the same name.
 */
package pl.belrimex.plugin;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class EditCMD implements CommandExecutor{

	public Main plugin;
	
	public EditCMD(Main plugin)
	{
		this.plugin = plugin;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
	{
		if(cmd.getName().equalsIgnoreCase("hpedit"))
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
				// The location is the player's block, as in create. The three offset arguments are
				// the particle spread only.
				Location loc = new Location(p.getWorld(), p.getLocation().getBlockX(), p.getLocation().getBlockY(), p.getLocation().getBlockZ());
				String name = args[0];
				String particle = args[1];
				float speed = Float.parseFloat(args[5]);
				int amount = Integer.parseInt(args[6]);
				int freq = Integer.parseInt(args[7]);
				// All numbers are parsed before the name and type checks, so a non-numeric
				// argument throws NumberFormatException even when the name is unknown.
				float[] offsets = {Float.parseFloat(args[2]), Float.parseFloat(args[3]), Float.parseFloat(args[4])};
				if(plugin.getParticle(name)==null)
				{
					sender.sendMessage(ChatColor.RED+"This particle not exist!");
					return true;
				}
				if(!plugin.isPraticleExist(args[1]))
				{
					sender.sendMessage(ChatColor.RED+"Wrong particle name!");
					return true;
				}
				
				final ParticleContainer pc = plugin.getParticle(name);
				pc.setparticle(particle.toUpperCase());
				pc.setLoc(loc);
				pc.setSpeed(speed);
				pc.setAmount(amount);
				pc.setFrequency(freq);
				pc.setOffSets(offsets);
				// The period is fixed when a timer starts, so the old task is cancelled and a new
				// one scheduled. A changed frequency, for example from 20 to 5 ticks, only takes
				// effect through the new task.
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
				sender.sendMessage(ChatColor.GREEN+"Succesfully edited!");
			}
			else
			{
				sender.sendMessage(ChatColor.RED+"Command usage:");
				sender.sendMessage(ChatColor.RED+"/hpedit name particlename offsetx offsety offsetz speed amount frequency");
			}
		}
		return true;
	}

}
