// Stand-in for Minecraft 26.1: only what Alkafir's Factory Lights calls.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

public class Camera {
    private final Vec3 position = new Vec3(0, 0, 0);

    public Vec3 position() {
        return position;
    }
}
