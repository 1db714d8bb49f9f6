package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Bukkit server's API: a FileConfiguration read from a YAML file.
 */
public class YamlConfiguration extends FileConfiguration
{
	/**
	 * Reads the file; one that does not exist gives an empty configuration.
	 */
	@SuppressWarnings("unchecked")
	public static YamlConfiguration loadConfiguration(File file)
	{
		YamlConfiguration config = new YamlConfiguration();
		if(!file.exists()) return config;
		try(InputStream in = new FileInputStream(file))
		{
			Object root = new Yaml().load(in);
			if(root instanceof Map) config.root = (Map<String, Object>) root;
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		return config;
	}
}
