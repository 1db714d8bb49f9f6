package pl.belrimex.plugin;

/**
 * Pairs an emitter with its distance from a player, in blocks.
 */
class Top
{
     ParticleContainer pc;
     Double distance;
     Top(ParticleContainer pc, double distance)
     {this.pc = pc; this.distance = distance;}
}
