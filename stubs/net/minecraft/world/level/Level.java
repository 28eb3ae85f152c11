// Stand-in for Minecraft's Level: one side's view of the shared blocks and entities.
package net.minecraft.world.level;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class Level implements BlockAndTintGetter {
    public final boolean isClientSide;
    /** Particles added on this side, counted by type. */
    public final Map<String, Integer> particleCounts = new TreeMap<>();
    private final Map<BlockPos, BlockState> blocks;
    private final List<Entity> entities;

    public Level(boolean isClientSide, Map<BlockPos, BlockState> blocks, List<Entity> entities) {
        this.isClientSide = isClientSide;
        this.blocks = blocks;
        this.entities = entities;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        return true;
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        return setBlock(pos, state, 3);
    }

    @Override
    public int getWaterColor(BlockPos pos) {
        return 0x3F76E4;
    }

    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        System.out.println("sound " + sound.location() + " at " + pos);
    }

    public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        particleCounts.merge(particle.id(), 1, Integer::sum);
    }

    public void addFreshEntity(Entity entity) {
        entities.add(entity);
    }

    public Entity getEntity(int id) {
        return entities.stream().filter(e -> e.getId() == id).findFirst().orElse(null);
    }

    public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter) {
        return entities.stream().filter(e -> e != except && e.getBoundingBox().intersects(box) && filter.test(e)).toList();
    }

    /** Walks the blocks from the start to the end and gives the first that stops the trace, with the face it entered through. */
    public BlockHitResult clip(ClipContext context) {
        Vec3 from = context.from;
        double[] origin = {from.x(), from.y(), from.z()};
        double[] delta = {context.to.x() - from.x(), context.to.y() - from.y(), context.to.z() - from.z()};
        int[] block = new int[3], step = new int[3];
        double[] next = new double[3], stride = new double[3];
        int axis = 0;
        for (int i = 0; i < 3; i++) {
            block[i] = (int) Math.floor(origin[i]);
            step[i] = (int) Math.signum(delta[i]);
            stride[i] = step[i] == 0 ? Double.POSITIVE_INFINITY : Math.abs(1 / delta[i]);
            next[i] = step[i] > 0 ? (block[i] + 1 - origin[i]) * stride[i] : (origin[i] - block[i]) * stride[i];
            if (Math.abs(delta[i]) > Math.abs(delta[axis]))
                axis = i;
        }
        double t = 0;
        while (true) {
            BlockPos pos = new BlockPos(block[0], block[1], block[2]);
            Direction face = axis == 0 ? (step[0] > 0 ? Direction.WEST : Direction.EAST)
                    : axis == 1 ? (step[1] > 0 ? Direction.DOWN : Direction.UP) : (step[2] > 0 ? Direction.NORTH : Direction.SOUTH);
            if (context.stopsAt(getBlockState(pos)))
                return new BlockHitResult(from.add(delta[0] * t, delta[1] * t, delta[2] * t), face, pos, false);
            axis = next[0] < next[1] ? (next[0] < next[2] ? 0 : 2) : (next[1] < next[2] ? 1 : 2);
            if (next[axis] > 1)
                return BlockHitResult.miss(context.to, face, BlockPos.containing(context.to.x(), context.to.y(), context.to.z()));
            t = next[axis];
            block[axis] += step[axis];
            next[axis] += stride[axis];
        }
    }
}
