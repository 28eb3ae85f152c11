// Stand-in for Minecraft's AABB.
package net.minecraft.world.phys;

import java.util.Optional;

public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public AABB expandTowards(Vec3 v) {
        return new AABB(minX + Math.min(v.x(), 0), minY + Math.min(v.y(), 0), minZ + Math.min(v.z(), 0),
                maxX + Math.max(v.x(), 0), maxY + Math.max(v.y(), 0), maxZ + Math.max(v.z(), 0));
    }

    public AABB inflate(double d) { return new AABB(minX - d, minY - d, minZ - d, maxX + d, maxY + d, maxZ + d); }

    public boolean intersects(AABB o) {
        return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ;
    }

    /**
     * A start inside the box gives the start itself, while the game's clip finds no face hit and
     * returns empty.
     */
    public Optional<Vec3> clip(Vec3 start, Vec3 end) {
        double[] min = {minX, minY, minZ}, max = {maxX, maxY, maxZ}, from = {start.x(), start.y(), start.z()};
        double[] d = {end.x() - start.x(), end.y() - start.y(), end.z() - start.z()};
        double enter = 0, exit = 1;
        for (int i = 0; i < 3; i++) {
            if (d[i] == 0) {
                if (from[i] < min[i] || from[i] > max[i])
                    return Optional.empty();
                continue;
            }
            double a = (min[i] - from[i]) / d[i], b = (max[i] - from[i]) / d[i];
            enter = Math.max(enter, Math.min(a, b));
            exit = Math.min(exit, Math.max(a, b));
        }
        return enter <= exit ? Optional.of(start.add(d[0] * enter, d[1] * enter, d[2] * enter)) : Optional.empty();
    }
}
