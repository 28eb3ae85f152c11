// Stand-in for Mojang's Axis.
package com.mojang.math;

import org.joml.Quaternionf;

/**
 * Only XP and ZP here; Mojang's Axis also has XN, YP, YN and ZN.
 */
public interface Axis {
    Axis XP = radians -> new Quaternionf().rotationX(radians);
    Axis ZP = radians -> new Quaternionf().rotationZ(radians);

    Quaternionf rotation(float radians);

    default Quaternionf rotationDegrees(float degrees) { return rotation((float) Math.toRadians(degrees)); }
}
