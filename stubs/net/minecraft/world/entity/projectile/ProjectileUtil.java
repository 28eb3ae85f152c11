// Stand-in for Minecraft's ProjectileUtil.
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public class ProjectileUtil {
    public static EntityHitResult getEntityHitResult(Level level, Entity shooter, Vec3 start, Vec3 end, AABB box, Predicate<Entity> filter) {
        EntityHitResult nearest = null;
        for (Entity entity : level.getEntities(shooter, box, filter)) {
            // Boxes are clipped as they are, without the pick-radius inflation the game applies.
            Vec3 hit = entity.getBoundingBox().clip(start, end).orElse(null);
            if (hit != null && (nearest == null || start.distanceToSqr(hit) < start.distanceToSqr(nearest.getLocation())))
                nearest = new EntityHitResult(entity, hit);
        }
        return nearest;
    }
}
