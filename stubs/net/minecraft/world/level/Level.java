// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.*;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;

public class Level {
    public final boolean isClientSide;
    public final Map<String, Integer> particleCounts = new TreeMap<>();
    private final Map<BlockPos, BlockState> blocks;
    private final List<Entity> entities;

    public Level(boolean isClientSide, Map<BlockPos, BlockState> blocks, List<Entity> entities) {
        this.isClientSide = isClientSide;
        this.blocks = blocks;
        this.entities = entities;
    }

    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, 3); }
    public int getWaterColor() { return 0x3F76E4; }
    public void addFreshEntity(Entity entity) { entities.add(entity); }

    /**
     * Flags are ignored, no updates run, and true is returned even when the state is unchanged,
     * where the game returns false.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        return true;
    }

    /**
     * Prints the sound instead of playing it, and player, volume and pitch are ignored.
     */
    public void playSound(Player player, BlockPos pos, String sound, SoundSource source, float volume, float pitch) {
        System.out.println("sound " + sound + " at " + pos);
    }

    /**
     * Only counts each particle name, dropping position and speed.
     */
    public void addParticle(String particle, double x, double y, double z, double dx, double dy, double dz) {
        particleCounts.merge(particle, 1, Integer::sum);
    }

    public Entity getEntity(int id) { return entities.stream().filter(e -> e.getId() == id).findFirst().orElse(null); }

    public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter) {
        return entities.stream().filter(e -> e != except && e.getBoundingBox().intersects(box) && filter.test(e)).toList();
    }

    public BlockHitResult clip(ClipContext context) {
        Vec3 from = context.from(), to = context.to();
        double[] origin = {from.x(), from.y(), from.z()}, d = {to.x() - from.x(), to.y() - from.y(), to.z() - from.z()};
        double[] next = new double[3], stride = new double[3];
        int[] block = new int[3], step = new int[3];
        int axis = 0;
        for (int i = 0; i < 3; i++) {
            block[i] = (int) Math.floor(origin[i]);
            step[i] = (int) Math.signum(d[i]);
            stride[i] = Math.abs(1 / d[i]);
            next[i] = step[i] == 0 ? 2 : (step[i] > 0 ? block[i] + 1 - origin[i] : origin[i] - block[i]) * stride[i];
            axis = Math.abs(d[i]) > Math.abs(d[axis]) ? i : axis;
        }
        for (double t = 0;;) {
            BlockPos pos = new BlockPos(block[0], block[1], block[2]);
            Direction face = axis == 0 ? (step[0] > 0 ? Direction.WEST : Direction.EAST)
                    : axis == 1 ? (step[1] > 0 ? Direction.DOWN : Direction.UP) : (step[2] > 0 ? Direction.NORTH : Direction.SOUTH);
            if (context.stopsAt(getBlockState(pos)))
                return new BlockHitResult(from.add(d[0] * t, d[1] * t, d[2] * t), face, pos, false);
            axis = next[0] < next[1] ? (next[0] < next[2] ? 0 : 2) : (next[1] < next[2] ? 1 : 2);
            if (next[axis] > 1)
                return BlockHitResult.miss(to, face, BlockPos.containing(to.x(), to.y(), to.z()));
            t = next[axis];
            block[axis] += step[axis];
            next[axis] += stride[axis];
        }
    }
}
