package pl.belrimex.plugin;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * One YAML file in the plugin's data folder. It is read on the first getConfig() call, empty
 * while the file does not exist, and written back by saveConfig().
 */
public class ConfigAccessor {
	
	private File file;
	private FileConfiguration config;
	
	public ConfigAccessor(Main plugin, String fileName)
	{
		this.file = new File(plugin.getDataFolder(), fileName);
	}
	
	public FileConfiguration getConfig()
	{
		if(config == null) config = YamlConfiguration.loadConfiguration(file);
		return config;
	}
	
	public void saveConfig()
	{
		file.getParentFile().mkdirs();
		try
		{
			getConfig().save(file);
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}

}
