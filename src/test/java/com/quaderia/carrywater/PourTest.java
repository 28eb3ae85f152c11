/*
 * Checks what a pour of carried water does to cauldrons, farmland, campfires, bare ground, an
 * existing source and mobs, mostly through GameTest.pour, which scoops from 0 63 2 and then clicks
 * the target. USED means the water was spent; KEPT means the target took nothing and the water is
 * still carried.
 */
package com.quaderia.carrywater;

import com.quaderia.carrywater.network.CarryWaterActionPacket;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.neoforged.neoforge.network.PacketDistributor;
import org.junit.jupiter.api.Test;

class PourTest extends GameTest {
    @Test
    void cauldronsFillALevelAPourAndAFullOneKeepsTheWater() {
        assertShows(pour("0 63 3", "minecraft:cauldron"), "minecraft:water_cauldron[level=1]", "sound minecraft:item.bucket.empty", USED);
        assertShows(pour("0 63 3", "minecraft:water_cauldron[level=2]"), "water_cauldron[level=3]", USED);
        // A cauldron already at level 3 stays full and the water is kept.
        assertShows(pour("0 63 3", "minecraft:water_cauldron[level=3]"), "water_cauldron[level=3]", KEPT);
    }

    @Test
    void dryFarmlandIsWettedAndWetFarmlandKeepsTheWater() {
        assertShows(pour("0 63 3", "minecraft:farmland[moisture=2]"), "farmland[moisture=7]", "particles minecraft:splash", USED);
        assertShows(pour("0 63 3", "minecraft:farmland[moisture=7]"), KEPT);
    }

    @Test
    void litCampfiresGoOutAndUnlitOnesKeepTheWater() {
        assertShows(pour("0 63 3", "minecraft:campfire"), "campfire[lit=false]", "sound minecraft:block.fire.extinguish", USED);
        assertShows(pour("0 63 3", "minecraft:soul_campfire"), "soul_campfire[lit=false]", USED);
        assertShows(pour("0 63 3", "minecraft:campfire[lit=false]"), KEPT);
    }

    @Test
    void groundPoursMakeASourceOrAPuddleThatGrowsIntoOne() {
        // 1 is accepted; 0 is below the range of 1 to 8 and is reported as an error.
        assertShows(run("config stepsToCreateWaterSource 1", "config stepsToCreateWaterSource 0"), "error: 0 is out of range");
        assertShows(pour("2 64 0", "minecraft:stone") + run("show 1 64 0"), "minecraft:water[level=0]", USED);
        run("set 1 64 0 minecraft:air", "config stepsToCreateWaterSource 3");
        // With three steps the first pour only makes a level-1 puddle at 1 64 0.
        assertShows(pour("2 64 0", "minecraft:stone") + run("show 1 64 0"), "carrywater:water_puddle[level=1]", USED);
        // The puddle now stands in the look, so it grows in place.
        assertShows(pour("2 64 0", "minecraft:stone") + run("show 1 64 0"), "water_puddle[level=2]");
        // A pour on the stone's face beside the puddle grows it too, here into a source.
        scoop();
        // Hits the west face of the stone at 2 64 0, whose neighbour is 1 64 0, so the level-2
        // puddle gets its third pour, reaches the three steps and becomes a source.
        PacketDistributor.sendToServer(new CarryWaterActionPacket(1, new BlockPos(2, 64, 0), -1, Direction.WEST));
        assertShows(run("show 1 64 0", "show"), "minecraft:water[level=0]", USED);
    }

    @Test
    void waterPouredWhereASourceStandsSplashesAway() {
        // The spot above 0 62 2 is the scooped source at 0 63 2, so ten splash particles appear at
        // its centre, 0.5 63.5 2.5.
        assertShows(pour("0 62 2", "minecraft:stone"), "sound minecraft:item.bucket.empty at 0 62 2", "particles minecraft:splash x10 at 0.5 63.5 2.5", USED);
    }

    @Test
    void aBurningMobIsPutOutBeforeTheBlockBehindItAndAMobNotBurningKeepsTheWater() {
        assertShows(scoop() + run("spawn 0 64 2 burning", "set 0 64 3 minecraft:stone", "look 0 64 2", "click", "show"),
                "sound minecraft:block.fire.extinguish", "particles minecraft:splash", USED);
        assertShows(scoop() + run("look 0 64 2", "click", "show", "show 0 64 2"), KEPT, "minecraft:air");
        // A block before the mob takes the water.
        assertShows(run("set 0 65 1 minecraft:stone", "click", "show 0 65 0"), "water_puddle[level=1]");
    }
}
