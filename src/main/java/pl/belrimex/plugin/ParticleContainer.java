/*
 * Holds one emitter's settings and the id of the scheduler task that draws it, and moves them to
 * and from particles.yml. That file keeps a string list named list of every saved emitter, plus a
 * section per name with the world, block x, y and z, particle, speed, amount, frequency and the
 * three offsets. The loading constructor reads that section, save writes it and delete clears it.
 * The commands change a container through its setters, then call save to persist the change.
 */
package pl.belrimex.plugin;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class ParticleContainer {
	
	 private String name;
     private Location loc;
     private String particle;
     private float speed;
     private int amount;
     private int freq;
     /**
      * Id of the repeating display task, which stays 0 until setTaskID is called and is what the
      * commands pass to cancelTask. It is not written to the file.
      */
     private int taskID;
     /**
      * Three spread values in x, y, z order. Every reader indexes entries 0 to 2, so the array
      * needs at least three entries.
      */
     private float[] offsets;

     public ParticleContainer(String name, Location loc, String particle, float speed, int amount, int freq, float[] offsets) 
     {
    	 this.loc=loc;
    	 this.particle=particle;
    	 this.speed=speed;
    	 this.amount=amount;
    	 this.freq=freq;
    	 this.name=name;
    	 this.offsets=offsets;
     }
     
     public ParticleContainer(String name, Main plugin)
     {
    	 this.name=name;
    	 ConfigAccessor config = new ConfigAccessor(plugin, "particles.yml");
    	 // Coordinates are read as integers, matching the block values that save writes. The world
    	 // is looked up by its stored name.
    	 this.loc = new Location(Bukkit.getWorld(config.getConfig().getString(name+".world")),config.getConfig().getInt(name+".x"), config.getConfig().getInt(name+".y"),config.getConfig().getInt(name+".z"));
    	 this.particle=config.getConfig().getString(name+".particle");
    	 // Speed and offsets are read as strings and then parsed, so a missing key makes
    	 // parseFloat throw.
    	 this.speed=Float.parseFloat(config.getConfig().getString(name+".speed"));
    	 this.amount=config.getConfig().getInt(name+".amount");
    	 this.freq=config.getConfig().getInt(name+".frequency");
    	 this.offsets = new float[] {Float.parseFloat(config.getConfig().getString(name+".offsetx")), Float.parseFloat(config.getConfig().getString(name+".offsety")), Float.parseFloat(config.getConfig().getString(name+".offsetz"))};
     }
     
     public void save(Main plugin)
     {
    	 ConfigAccessor config = new ConfigAccessor(plugin, "particles.yml");
    	 List<String> list = config.getConfig().getStringList("list");
    	 // The name is appended only when it is absent, so saving after an edit or a move rewrites
    	 // the section without duplicating the list entry.
    	 if(!list.contains(name)) list.add(name);
    	 config.getConfig().set("list", list);
    	 config.getConfig().set(name+".world", loc.getWorld().getName());
    	 // Only floored block coordinates are stored, so a fractional location comes back as whole
    	 // blocks after a reload.
    	 config.getConfig().set(name+".x", loc.getBlockX());
    	 config.getConfig().set(name+".y", loc.getBlockY());
    	 config.getConfig().set(name+".z", loc.getBlockZ());
    	 config.getConfig().set(name+".particle", particle);
    	 config.getConfig().set(name+".speed", speed);
    	 config.getConfig().set(name+".amount", amount);
    	 config.getConfig().set(name+".frequency", freq);
    	 config.getConfig().set(name+".offsetx", offsets[0]);
    	 config.getConfig().set(name+".offsety", offsets[1]);
    	 config.getConfig().set(name+".offsetz", offsets[2]);
    	 config.saveConfig();
     }
     
     public void delete(Main plugin)
     {
    	 ConfigAccessor config = new ConfigAccessor(plugin, "particles.yml");
    	 List<String> list = config.getConfig().getStringList("list");
    	 list.remove(name);
    	 config.getConfig().set("list", list);
    	 config.getConfig().set(name+".world", null);
    	 config.getConfig().set(name+".x", null);
    	 config.getConfig().set(name+".y", null);
    	 config.getConfig().set(name+".z", null);
    	 config.getConfig().set(name+".particle", null);
    	 config.getConfig().set(name+".speed", null);
    	 config.getConfig().set(name+".amount", null);
    	 config.getConfig().set(name+".frequency", null);
    	 config.getConfig().set(name+".offsetx", null);
    	 config.getConfig().set(name+".offsety", null);
    	 config.getConfig().set(name+".offsetz", null);
    	 // Setting the name itself to null drops the whole section from the configuration before
    	 // the file is written.
    	 config.getConfig().set(name, null);
    	 config.saveConfig();
     }

     public Location getLoc() {
                return loc;
     }

     public void setLoc(Location loc) {
                this.loc = loc;
     }

     public String getparticle() {
                return particle;
     }

     public void setparticle(String particle) {
                this.particle = particle;
     }

     public float getSpeed() {
                return speed;
     }

     public void setSpeed(float speed) {
                this.speed = speed;
     }

     public Integer getAmount() {
                return amount;
     }

     public void setAmount(Integer amount) {
                this.amount = amount;
     }

     public Integer getFrequency() {
                return freq;
     }

     public void setFrequency(Integer frequency) {
                this.freq = frequency;
     }
     
     public Integer getTaskID() {
         return taskID;
     }

     public void setTaskID(Integer taskID) {
         this.taskID = taskID;
     }
     
     public String getName() {
    	 return name;
     }
     
     /**
      * Returns the array itself, so changing its entries changes this emitter directly.
      */
     public float[] getOffSets()
     {
    	 return offsets;
     }

     public void setOffSets(float[] offsets)
     {
    	 this.offsets=offsets;
     }

}
