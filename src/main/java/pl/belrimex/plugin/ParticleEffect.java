/*
 * Ties each particle name a user types to a Bukkit Effect and sends that effect to chosen players
 * one by one through Spigot's per-player playEffect. Each constant holds its Effect, and display
 * loops only over the players it is given, so nobody else sees the particles and an empty array
 * sends nothing.
 */
package pl.belrimex.plugin;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * The particles a 1.7 client draws from the server's particle message without extra data, named
 * as a user types them.
 */
public enum ParticleEffect {
	
	HUGE_EXPLOSION(Effect.HUGE_EXPLOSION), LARGE_EXPLODE(Effect.LARGE_EXPLODE), FIREWORKS_SPARK(Effect.FIREWORKS_SPARK),
	BUBBLE(Effect.BUBBLE), SUSPEND(Effect.SUSPEND), DEPTH_SUSPEND(Effect.DEPTH_SUSPEND), TOWN_AURA(Effect.TOWN_AURA),
	CRIT(Effect.CRIT), MAGIC_CRIT(Effect.MAGIC_CRIT), SMOKE(Effect.SMOKE), MOB_SPELL(Effect.MOB_SPELL),
	MOB_SPELL_AMBIENT(Effect.MOB_SPELL_AMBIENT), SPELL(Effect.SPELL), INSTANT_SPELL(Effect.INSTANT_SPELL),
	WITCH_MAGIC(Effect.WITCH_MAGIC), NOTE(Effect.NOTE), PORTAL(Effect.PORTAL), ENCHANTMENT_TABLE(Effect.ENCHANTMENT_TABLE),
	EXPLODE(Effect.EXPLODE), FLAME(Effect.FLAME), LAVA(Effect.LAVA), FOOTSTEP(Effect.FOOTSTEP), SPLASH(Effect.SPLASH),
	LARGE_SMOKE(Effect.LARGE_SMOKE), CLOUD(Effect.CLOUD), RED_DUST(Effect.RED_DUST), SNOWBALL_POOF(Effect.SNOWBALL_POOF),
	DRIP_WATER(Effect.DRIP_WATER), DRIP_LAVA(Effect.DRIP_LAVA), SNOW_SHOVEL(Effect.SNOW_SHOVEL), SLIME(Effect.SLIME),
	HEART(Effect.HEART), ANGRY_VILLAGER(Effect.ANGRY_VILLAGER), HAPPY_VILLAGER(Effect.HAPPY_VILLAGER);
	
	private Effect effect;
	
	ParticleEffect(Effect effect)
	{
		this.effect = effect;
	}
	
	/**
	 * Sends the particle to each player, drawn around center within the offsets.
	 */
	public void display(float offsetX, float offsetY, float offsetZ, float speed, int amount, Location center, Player... players)
	{
		for(Player p : players)
		{
			// The two zeros are the id and data arguments, which these particles do not use;
			// amount becomes the particle count, and 64 is the radius, the last argument Spigot
			// takes.
			p.spigot().playEffect(center, effect, 0, 0, offsetX, offsetY, offsetZ, speed, amount, 64);
		}
	}

}
