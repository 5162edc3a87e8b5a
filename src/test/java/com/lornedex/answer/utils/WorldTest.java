package com.lornedex.answer.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class WorldTest {

    // World keeps static state, so each move is measured from the level the last call left.
    private static void assertMove(float offset, float move) {
        float before = World.dbCount;
        World.setDbCount(before + offset);
        assertEquals(before + move, World.dbCount, 1e-4f);
    }

    @Test
    public void levelMovesAFifthOfTheStepWithAMinimumStep() {
        // An offset of 10 moves a fifth, 2; an offset of 0.1 would move 0.02, so the minimum step
        // of 0.1 is used.
        assertMove(10, 2);
        assertMove(1, 0.2f);
        assertMove(0.1f, 0.1f);
        // Even a zero offset moves the level, down by the minimum step.
        assertMove(0, -0.1f);
        assertMove(-10, -2);
        assertMove(-0.2f, -0.1f);
    }
}
