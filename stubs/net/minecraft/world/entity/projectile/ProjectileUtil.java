// Stand-in for Minecraft's ProjectileUtil: finds the entity a segment hits first.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class ProjectileUtil {
    public static EntityHitResult getEntityHitResult(Level level, Entity shooter, Vec3 start, Vec3 end, AABB box,
            Predicate<Entity> filter) {
        EntityHitResult nearest = null;
        for (Entity entity : level.getEntities(shooter, box, filter)) {
            Optional<Vec3> hit = entity.getBoundingBox().clip(start, end);
            if (hit.isPresent() && (nearest == null
                    || start.distanceToSqr(hit.get()) < start.distanceToSqr(nearest.getLocation())))
                nearest = new EntityHitResult(entity, hit.get());
        }
        return nearest;
    }
}
