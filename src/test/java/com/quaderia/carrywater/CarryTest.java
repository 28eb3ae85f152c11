/*
 * Checks carried water through the text world: the 200-tick timer ending in a dry-up or a spill,
 * the main-hand pose and drips while carrying, the puddle tint, and how the server treats scoop
 * and action payloads sent straight with PacketDistributor. Expected poses are rebuilt as Matrix4f
 * text in the show command's number format.
 */
package com.quaderia.carrywater;

import java.text.DecimalFormat;

import com.quaderia.carrywater.network.CarryWaterActionPacket;
import com.quaderia.carrywater.network.ScoopWaterPacket;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.HumanoidArm;
import net.neoforged.neoforge.network.PacketDistributor;
import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

class CarryTest extends GameTest {
    /**
     * Uses the same pattern as the show command, so a matrix can be found in its output as text:
     * 0.5 prints as " 0.500" and -0.5 as "-0.500".
     */
    static String shown(Matrix4f pose) {
        return pose.toString(new DecimalFormat(" 0.000;-0.000"));
    }

    /**
     * Expected carrying pose: moved x sideways, 0.3 up and 0.5 along -Z, tipped -45 degrees about
     * X, then rolled about Z; a right main arm gives x -0.5 and roll 30, a left one the mirror,
     * 0.5 and -30.
     */
    static String carrying(float x, float roll) {
        return shown(new Matrix4f().translate(x, 0.3F, -0.5F).rotateX((float) Math.toRadians(-45)).rotateZ((float) Math.toRadians(roll)));
    }

    @Test
    void theServerCountsDownAndDriesUpOrSpillsTheWater() {
        // A scoop sets both timers to 200; after 199 ticks the server's is at 1 while the client's
        // is still expected at 200, and the next tick takes both to 0.
        scoop();
        assertShows(run("tick 199", "show"), "timers: server 1, client 200");
        assertShows(run("tick 1", "show"), "action bar: Water dried up!", USED);
        scoop();
        assertShows(run("hold carrywater:water_puddle", "tick 1", "show"), "action bar: Water spilled!", USED);
    }

    @Test
    void anEmptyMainHandCarriesInAPoseAndDripsOnlyWithWater() {
        assertShows(run("tick 100", "show"), shown(new Matrix4f()), "client particles: {}");
        scoop();
        assertShows(run("tick 100", "show"), carrying(-0.5F, 30), "minecraft:dripping_water=");
        Minecraft.getInstance().player.setMainArm(HumanoidArm.LEFT);
        assertShows(run("tick 1", "show"), carrying(0.5F, -30));
        assertShows(run("hold carrywater:water_puddle", "tick 1", "show"), shown(new Matrix4f()));
    }

    @Test
    void aPuddleIsTintedWithTheWaterColour() {
        assertShows(run("set 1 64 3 carrywater:water_puddle", "show 1 64 3"), "water_puddle[level=1], tint 3F76E4");
        assertShows(run("set 1 64 3 minecraft:stone", "show 1 64 3"), "minecraft:stone\n");
    }

    @Test
    void theScoopPayloadFillsOnlyASneakingEmptyHandNearASource() {
        run("set 0 63 2 minecraft:water", "set 0 63 9 minecraft:water", "set 2 63 0 minecraft:water[level=1]");
        sendScoop(0, 63, 2);
        Minecraft.getInstance().serverPlayer.setShiftKeyDown(true);
        sendScoop(0, 63, 9);
        sendScoop(2, 63, 0);
        run("hold carrywater:water_puddle");
        sendScoop(0, 63, 2);
        // None of the four scoops above took water: one was not sneaking, one was too far away,
        // one was flowing water and one had a full hand.
        assertShows(run("hold empty", "show"), USED);
        assertShows(printed(() -> sendScoop(0, 63, 2)) + run("show"), "sound minecraft:item.bucket.fill at 0 63 2", "timers: server 200, client 200");
    }

    static void sendScoop(int x, int y, int z) {
        PacketDistributor.sendToServer(new ScoopWaterPacket(new BlockPos(x, y, z)));
    }

    @Test
    void actionRequestsFromAfarOrWithAFullHandChangeNothing() {
        run("set 0 63 11 minecraft:water", "set 0 63 2 minecraft:water", "hold carrywater:water_puddle");
        PacketDistributor.sendToServer(new CarryWaterActionPacket(0, new BlockPos(0, 63, 2), -1, Direction.UP));
        run("hold empty");
        PacketDistributor.sendToServer(new CarryWaterActionPacket(0, new BlockPos(0, 63, 11), -1, Direction.UP));
        assertShows(run("show"), USED);
    }
}
