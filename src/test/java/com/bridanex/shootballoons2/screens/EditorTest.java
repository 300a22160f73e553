/*
 * Builds EditorScreen with a null game, then sets and reads cells of its three-index byte board
 * directly while calling its load and move methods.
 */
package com.bridanex.shootballoons2.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Files;

import org.junit.Test;

/** The level editor's board, which no start reaches: loading it and moving balls through teleports. */
public class EditorTest {

    @Test
    public void loadingBeforeAnySaveLeavesTheBoardEmpty() {
        // No application runs in this test, so the desktop files backend is installed by hand; the
        // save file is checked to be absent so that load finds nothing to read.
        Gdx.files = new Lwjgl3Files();
        assertFalse(Gdx.files.local("colorsquare.bin").exists());
        EditorScreen editor = new EditorScreen(null);
        editor.load();
        assertEquals(0, editor.board[0][0][0]);
    }

    @Test
    public void aBallGoingRoundATeleportPairIsRolledBack() {
        EditorScreen editor = new EditorScreen(null);
        byte[][][] board = editor.board;
        board[0][0][0] = 7;
        board[0][1][0] = 17;
        board[0][2][60] = 45;
        board[0][3][60] = 48;

        // These calls run in the order a move goes through; afterwards both balls are expected to
        // be back in their starting cells, with the cells at column 0 of rows 2 and 3 left empty.
        editor.scopyboard(true);
        editor.przesun(0, 0, "dol");
        editor.zmienKierunek();
        editor.zmienKolor();
        editor.teleport();

        assertEquals("the pushing ball is back", 7, board[0][0][0]);
        assertEquals("the pushed ball is back", 17, board[0][1][0]);
        assertEquals(0, board[0][2][0]);
        assertEquals(0, board[0][3][0]);
    }
}
