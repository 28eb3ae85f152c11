// Stand-in for Mojang's PoseStack.
package com.mojang.blaze3d.vertex;

import org.joml.*;

/**
 * Holds a single matrix; Mojang's PoseStack keeps a stack of poses with normal matrices.
 */
public class PoseStack {
    public final Matrix4f pose = new Matrix4f();

    public void translate(float x, float y, float z) { pose.translate(x, y, z); }
    public void mulPose(Quaternionf rotation) { pose.rotate(rotation); }
}
