/*
 * Loads the game once per test run through Main.start, with start-up error output captured into
 * LOG, and gives each test a new world through Main.reset. Tests drive that world with command
 * lines and check the text the commands print.
 */
package com.quaderia.carrywater;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeEach;

/**
 * Drives the stand-in game as its start does: the mod is loaded once, and each test gets a new world.
 */
abstract class GameTest {
    /**
     * KEPT is water still carried after the pour's click counted the server timer from 200 to 199;
     * USED is nothing carried.
     */
    static final String KEPT = "timers: server 199, client 200", USED = "timers: server 0, client 0";
    static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();

    static {
        PrintStream err = System.err;
        System.setErr(new PrintStream(LOG, true));
        try {
            Main.start("Dev");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            System.setErr(err);
        }
    }

    @BeforeEach
    void newWorld() {
        Main.reset();
    }

    static String printed(Runnable task) {
        PrintStream out = System.out;
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        System.setOut(new PrintStream(text, true));
        try {
            task.run();
        } finally {
            System.setOut(out);
        }
        return text.toString();
    }

    static String run(String... commands) {
        return printed(() -> java.util.Arrays.stream(commands).forEach(Main::execute));
    }

    static String scoop() {
        return run("set 0 63 2 minecraft:water", "look 0 63 2", "click");
    }

    /** Scoops, then pours on the block put at pos. */
    static String pour(String pos, String block) {
        return scoop() + run("set " + pos + " " + block, "look " + pos, "click", "show " + pos, "show");
    }

    /**
     * Each part only has to appear somewhere in out, and a failure shows the whole output.
     */
    static void assertShows(String out, String... parts) {
        for (String part : parts)
            assertTrue(out.contains(part), out);
    }
}
