/*
 * Registers the six hp commands on enable and, 40 ticks later, rebuilds each emitter listed in
 * particles.yml with its own repeating display task. The public map list, keyed by emitter name,
 * is the shared state that the commands read and update through addParticle, getParticle and
 * removeParticle. particles.yml holds the persisted copy, which getDistanceList and LoadParticles
 * iterate.
 */
package pl.belrimex.plugin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	
	private Main plugin;
	
	public HashMap<String, ParticleContainer> list = new HashMap<String, ParticleContainer>();
	
	public void onEnable()
	{
		plugin = this;
		getCommand("hpcreate").setExecutor(new CreateCMD(this));
		getCommand("hpedit").setExecutor(new EditCMD(this));
		getCommand("hpnear").setExecutor(new NearCMD(this));
		getCommand("hpdelete").setExecutor(new DeleteCMD(this));
		getCommand("hptp").setExecutor(new TPCMD(this));
		getCommand("hptphere").setExecutor(new TphereCMD(this));
		
		Bukkit.getScheduler().runTaskLater(this, new Runnable() {
			
			@Override
			public void run() {
				LoadParticles();
				
			}
		}, 40);
	}
	
	/**
	 * Returns the instance stored in onEnable, so it is null until the plugin has been enabled.
	 */
	public Main getPlugin()
	{
		return plugin;
	}
	
	public void addParticle(String name, ParticleContainer pc)
	{
		list.put(name, pc);
	}
	
	public void removeParticle(String name)
	{
		list.remove(name);
	}
	
	public ParticleContainer getParticle(String name)
	{
		return list.get(name);
	}
	
	/**
	 * Returns one entry per loaded emitter of particles.yml in the player's world, paired with its
	 * distance to the player and ordered nearest first.
	 */
	public ArrayList<Top> getDistanceList(Player p)
	{
		ArrayList<Top> list = new ArrayList<Top>();
		ConfigAccessor config = new ConfigAccessor(this, "particles.yml");
		
		for(String s : config.getConfig().getStringList("list"))
		{
			ParticleContainer pc = this.list.get(s);
			// Names without a loaded container are skipped. Emitters in other worlds are also
			// skipped, because Location.distance rejects locations in different worlds.
			if(pc==null || pc.getLoc().getWorld()!=p.getWorld()) continue;
			list.add(new Top(pc, p.getLocation().distance(pc.getLoc())));
			Collections.sort(list, new Sortuj());
		}
		return list;
	}
	
	 /**
	  * The input is upper-cased before it is compared with the ParticleEffect constant names, so
	  * any casing of a constant name matches. The commands also store the upper-cased form, so
	  * that ParticleEffect.valueOf succeeds when the display runs.
	  */
	 public boolean isPraticleExist(String test) {

	        for (ParticleEffect c : ParticleEffect.values()) {
	            if (c.name().equals(test.toUpperCase())) {
	                return true;
	            }
	        }

	        return false;
	    }
	
	public void LoadParticles()
	{
			ConfigAccessor config = new ConfigAccessor(this, "particles.yml");
			
			for(String s : config.getConfig().getStringList("list"))
			{
				final ParticleContainer pc = new ParticleContainer(s, this);
				
				int id = Bukkit.getScheduler().runTaskTimer(this, new Runnable() {
					
					@Override
					public void run() {
						if(pc.getLoc()==null){
							return;
						}
						if(Bukkit.getOnlinePlayers().length>0)
						ParticleEffect.valueOf(pc.getparticle()).display(pc.getOffSets()[0],pc.getOffSets()[1],pc.getOffSets()[2],pc.getSpeed(),pc.getAmount(),pc.getLoc().clone().add(0.5, 0.5, 0.5),Bukkit.getOnlinePlayers());
					}
				}, 1, pc.getFrequency()).getTaskId();
				pc.setTaskID(id);
				list.put(s, pc);
			}
	}
}
