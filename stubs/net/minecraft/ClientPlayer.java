// Stand-in for Minecraft's client player: position, velocity per tick and UUID.
package net.minecraft;

import java.util.UUID;

public final class ClientPlayer {
    private final double x;
    private final double y;
    private final double z;
    private final Velocity velocity;
    private final UUID uuid = UUID.randomUUID();

    public ClientPlayer(double x, double y, double z, double velocityX, double velocityZ) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.velocity = new Velocity(velocityX, velocityZ);
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public Velocity method_18798() {
        return velocity;
    }

    public UUID method_5667() {
        return uuid;
    }

    /**
     * Holds only x and z, unlike Minecraft's velocity vector, which also has y.
     */
    public static final class Velocity {
        public final double field_1352;
        public final double field_1350;

        Velocity(double field_1352, double field_1350) {
            this.field_1352 = field_1352;
            this.field_1350 = field_1350;
        }
    }
}
