// Stand-in for Minecraft 26.1: the monster that the example and tests put in the light.
package net.minecraft.world.entity.monster;

import net.minecraft.world.level.Level;

public class Zombie extends Monster {
    public Zombie(Level level) { super(level); }
}
