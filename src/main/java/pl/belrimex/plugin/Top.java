package pl.belrimex.plugin;

/**
 * Pairs an emitter with its distance from a player. HR holds that distance in blocks.
 */
class Top
{
     ParticleContainer pc;
     Double HR;
     Top(ParticleContainer pc, double HR)
     {this.pc = pc; this.HR = HR;}
}
