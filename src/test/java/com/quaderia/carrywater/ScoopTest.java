/*
 * Checks that an empty hand clicking a still source plays the fill sound and sets both timers to
 * 200, while flowing water leaves them at 0.
 */
package com.quaderia.carrywater;

import org.junit.jupiter.api.Test;

class ScoopTest extends GameTest {
    @Test
    void clickingAStillSourceWithAnEmptyHandFillsBothTimers() {
        assertShows(scoop() + run("show"), "sound minecraft:item.bucket.fill at 0 63 2", "timers: server 200, client 200");
    }

    @Test
    void flowingWaterScoopsNothing() {
        assertShows(run("set 0 63 2 minecraft:water[level=3]", "look 0 63 2", "click", "show"), USED);
    }
}
