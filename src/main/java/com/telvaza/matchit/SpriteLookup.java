/*
 * Maps a gem's type and color to its image among the Sprites fields, in three parallel tables.
 * getPiece gives the plain image that drawBoard uses for the top board, where the highlight comes
 * from alpha. getActivePiece and getInactivePiece give side board images, picked by whether the
 * gem has been tapped. Each method covers types 0 to 7 and colors 0 to 3, 32 pairs, and returns
 * null for any other pair, which drawBoard treats as nothing to draw. All three need a new branch
 * together if a type or color is added.
 */
package com.telvaza.matchit;

import com.game.framework.core.Pixmap;

public class SpriteLookup {

    /**
     * Walks the if-else chain until both type and color match, so the result depends only on the
     * pair. For example, type 2 with color 3 returns Sprites.piece2_3, and type 8 or color -1
     * falls through to null. The caller draws the image at alpha 255 for the highlighted top board
     * gem and 100 for the rest.
     */
    public static Pixmap getPiece(int type, int color) {
        // Each row of the chain handles one type, with its four colors in order 0 to 3.
        if (type == 0 && color == 0) return Sprites.piece0_0; else if (type == 0 && color == 1) return Sprites.piece0_1; else if (type == 0 && color == 2) return Sprites.piece0_2; else if (type == 0 && color == 3) return Sprites.piece0_3;
        else if (type == 1 && color == 0) return Sprites.piece1_0; else if (type == 1 && color == 1) return Sprites.piece1_1; else if (type == 1 && color == 2) return Sprites.piece1_2; else if (type == 1 && color == 3) return Sprites.piece1_3;
        else if (type == 2 && color == 0) return Sprites.piece2_0; else if (type == 2 && color == 1) return Sprites.piece2_1; else if (type == 2 && color == 2) return Sprites.piece2_2; else if (type == 2 && color == 3) return Sprites.piece2_3;
        else if (type == 3 && color == 0) return Sprites.piece3_0; else if (type == 3 && color == 1) return Sprites.piece3_1; else if (type == 3 && color == 2) return Sprites.piece3_2; else if (type == 3 && color == 3) return Sprites.piece3_3;
        else if (type == 4 && color == 0) return Sprites.piece4_0; else if (type == 4 && color == 1) return Sprites.piece4_1; else if (type == 4 && color == 2) return Sprites.piece4_2; else if (type == 4 && color == 3) return Sprites.piece4_3;
        else if (type == 5 && color == 0) return Sprites.piece5_0; else if (type == 5 && color == 1) return Sprites.piece5_1; else if (type == 5 && color == 2) return Sprites.piece5_2; else if (type == 5 && color == 3) return Sprites.piece5_3;
        else if (type == 6 && color == 0) return Sprites.piece6_0; else if (type == 6 && color == 1) return Sprites.piece6_1; else if (type == 6 && color == 2) return Sprites.piece6_2; else if (type == 6 && color == 3) return Sprites.piece6_3;
        else if (type == 7 && color == 0) return Sprites.piece7_0; else if (type == 7 && color == 1) return Sprites.piece7_1; else if (type == 7 && color == 2) return Sprites.piece7_2; else if (type == 7 && color == 3) return Sprites.piece7_3;
        else return null;
    }

    /**
     * Same chain over the inactive images, used for side board gems whose selected flag is false,
     * meaning gems not yet tapped. Type 5 with color 0 yields inactivePiece5_0, and out-of-range
     * input returns null.
     */
    public static Pixmap getInactivePiece(int type, int color) {
        // Rows follow the same type and color layout as getPiece, so the tables stay aligned pair
        // for pair.
        if (type == 0 && color == 0) return Sprites.inactivePiece0_0; else if (type == 0 && color == 1) return Sprites.inactivePiece0_1; else if (type == 0 && color == 2) return Sprites.inactivePiece0_2; else if (type == 0 && color == 3) return Sprites.inactivePiece0_3;
        else if (type == 1 && color == 0) return Sprites.inactivePiece1_0; else if (type == 1 && color == 1) return Sprites.inactivePiece1_1; else if (type == 1 && color == 2) return Sprites.inactivePiece1_2; else if (type == 1 && color == 3) return Sprites.inactivePiece1_3;
        else if (type == 2 && color == 0) return Sprites.inactivePiece2_0; else if (type == 2 && color == 1) return Sprites.inactivePiece2_1; else if (type == 2 && color == 2) return Sprites.inactivePiece2_2; else if (type == 2 && color == 3) return Sprites.inactivePiece2_3;
        else if (type == 3 && color == 0) return Sprites.inactivePiece3_0; else if (type == 3 && color == 1) return Sprites.inactivePiece3_1; else if (type == 3 && color == 2) return Sprites.inactivePiece3_2; else if (type == 3 && color == 3) return Sprites.inactivePiece3_3;
        else if (type == 4 && color == 0) return Sprites.inactivePiece4_0; else if (type == 4 && color == 1) return Sprites.inactivePiece4_1; else if (type == 4 && color == 2) return Sprites.inactivePiece4_2; else if (type == 4 && color == 3) return Sprites.inactivePiece4_3;
        else if (type == 5 && color == 0) return Sprites.inactivePiece5_0; else if (type == 5 && color == 1) return Sprites.inactivePiece5_1; else if (type == 5 && color == 2) return Sprites.inactivePiece5_2; else if (type == 5 && color == 3) return Sprites.inactivePiece5_3;
        else if (type == 6 && color == 0) return Sprites.inactivePiece6_0; else if (type == 6 && color == 1) return Sprites.inactivePiece6_1; else if (type == 6 && color == 2) return Sprites.inactivePiece6_2; else if (type == 6 && color == 3) return Sprites.inactivePiece6_3;
        else if (type == 7 && color == 0) return Sprites.inactivePiece7_0; else if (type == 7 && color == 1) return Sprites.inactivePiece7_1; else if (type == 7 && color == 2) return Sprites.inactivePiece7_2; else if (type == 7 && color == 3) return Sprites.inactivePiece7_3;
        else return null;

    };

    /**
     * Same chain over the active images, used once a side board gem is selected. That happens on a
     * valid match and also on a wrong tap, so the gem that ended the round is drawn with this
     * image behind the results panel.
     */
    public static Pixmap getActivePiece(int type, int color) {
        // Out-of-range pairs return null here too, and drawBoard then leaves that gem undrawn.
        if (type == 0 && color == 0) return Sprites.activePiece0_0; else if (type == 0 && color == 1) return Sprites.activePiece0_1; else if (type == 0 && color == 2) return Sprites.activePiece0_2; else if (type == 0 && color == 3) return Sprites.activePiece0_3;
        else if (type == 1 && color == 0) return Sprites.activePiece1_0; else if (type == 1 && color == 1) return Sprites.activePiece1_1; else if (type == 1 && color == 2) return Sprites.activePiece1_2; else if (type == 1 && color == 3) return Sprites.activePiece1_3;
        else if (type == 2 && color == 0) return Sprites.activePiece2_0; else if (type == 2 && color == 1) return Sprites.activePiece2_1; else if (type == 2 && color == 2) return Sprites.activePiece2_2; else if (type == 2 && color == 3) return Sprites.activePiece2_3;
        else if (type == 3 && color == 0) return Sprites.activePiece3_0; else if (type == 3 && color == 1) return Sprites.activePiece3_1; else if (type == 3 && color == 2) return Sprites.activePiece3_2; else if (type == 3 && color == 3) return Sprites.activePiece3_3;
        else if (type == 4 && color == 0) return Sprites.activePiece4_0; else if (type == 4 && color == 1) return Sprites.activePiece4_1; else if (type == 4 && color == 2) return Sprites.activePiece4_2; else if (type == 4 && color == 3) return Sprites.activePiece4_3;
        else if (type == 5 && color == 0) return Sprites.activePiece5_0; else if (type == 5 && color == 1) return Sprites.activePiece5_1; else if (type == 5 && color == 2) return Sprites.activePiece5_2; else if (type == 5 && color == 3) return Sprites.activePiece5_3;
        else if (type == 6 && color == 0) return Sprites.activePiece6_0; else if (type == 6 && color == 1) return Sprites.activePiece6_1; else if (type == 6 && color == 2) return Sprites.activePiece6_2; else if (type == 6 && color == 3) return Sprites.activePiece6_3;
        else if (type == 7 && color == 0) return Sprites.activePiece7_0; else if (type == 7 && color == 1) return Sprites.activePiece7_1; else if (type == 7 && color == 2) return Sprites.activePiece7_2; else if (type == 7 && color == 3) return Sprites.activePiece7_3;
        else return null;
    };
}
