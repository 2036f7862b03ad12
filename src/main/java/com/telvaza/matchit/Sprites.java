/*
 * Holds every image, both sounds and the font as public static fields, which load fills. Images
 * are found by reflection: every public Pixmap field of this class is set from the asset named
 * after it. Adding an image therefore means adding a field and a matching png, and renaming a
 * field changes the file it reads. Sounds and the font are loaded by fixed names. Screens read the
 * fields directly, so load must run before any screen draws.
 */
package com.telvaza.matchit;

import android.graphics.Typeface;

import com.game.framework.core.GameActivity;
import com.game.framework.core.Graphics;
import com.game.framework.core.Pixmap;
import com.game.framework.core.Sound;

import java.lang.reflect.Field;

/**
 * The images, sounds and font of the game. Each Pixmap field is loaded from the asset of its own
 * name, so piece3_2 comes from piece3_2.png.
 */
public class Sprites {

    public static Pixmap homeButton, playButton, leftButton, rightButton, toggleOn, toggleOff;
    public static Pixmap straightButton, zigzagButton, randomButton;
    public static Pixmap optionsButton, themesButton, scoresButton;
    public static Pixmap musicLabel, hintsLabel, bestScoresHeader, gamesPlayedHeader;
    public static Pixmap tutorialPage1, tutorialPage2, tutorialPage3, tutorialPage4, tutorialPage5;
    public static Pixmap firstThemeImage, secondThemeImage, thirdThemeImage, fourthThemeImage;
    public static Pixmap splashImage, splashFadeImage;

    // Top board pieces, piece<type>_<color>, for types 0 to 7 and colors 0 to 3.
    public static Pixmap piece0_0, piece0_1, piece0_2, piece0_3, piece1_0, piece1_1, piece1_2, piece1_3,
            piece2_0, piece2_1, piece2_2, piece2_3, piece3_0, piece3_1, piece3_2, piece3_3,
            piece4_0, piece4_1, piece4_2, piece4_3, piece5_0, piece5_1, piece5_2, piece5_3,
            piece6_0, piece6_1, piece6_2, piece6_3, piece7_0, piece7_1, piece7_2, piece7_3;

    // Side board gems already tapped.
    public static Pixmap activePiece0_0, activePiece0_1, activePiece0_2, activePiece0_3,
            activePiece1_0, activePiece1_1, activePiece1_2, activePiece1_3,
            activePiece2_0, activePiece2_1, activePiece2_2, activePiece2_3,
            activePiece3_0, activePiece3_1, activePiece3_2, activePiece3_3,
            activePiece4_0, activePiece4_1, activePiece4_2, activePiece4_3,
            activePiece5_0, activePiece5_1, activePiece5_2, activePiece5_3,
            activePiece6_0, activePiece6_1, activePiece6_2, activePiece6_3,
            activePiece7_0, activePiece7_1, activePiece7_2, activePiece7_3;

    // Side board gems not yet tapped.
    public static Pixmap inactivePiece0_0, inactivePiece0_1, inactivePiece0_2, inactivePiece0_3,
            inactivePiece1_0, inactivePiece1_1, inactivePiece1_2, inactivePiece1_3,
            inactivePiece2_0, inactivePiece2_1, inactivePiece2_2, inactivePiece2_3,
            inactivePiece3_0, inactivePiece3_1, inactivePiece3_2, inactivePiece3_3,
            inactivePiece4_0, inactivePiece4_1, inactivePiece4_2, inactivePiece4_3,
            inactivePiece5_0, inactivePiece5_1, inactivePiece5_2, inactivePiece5_3,
            inactivePiece6_0, inactivePiece6_1, inactivePiece6_2, inactivePiece6_3,
            inactivePiece7_0, inactivePiece7_1, inactivePiece7_2, inactivePiece7_3;

    public static Sound clickSound, gameOverSound;
    public static Typeface font;

    /**
     * Loads everything anew for each start of the game, whose sounds belong to its own SoundPool.
     */
    static void load(GameActivity game) {
        Graphics g = game.getGraphics();
        try {
            // getFields also returns the Sound and Typeface fields, which the type check skips;
            // each Pixmap field is set on its own, so their order does not matter.
            for (Field field : Sprites.class.getFields()) {
                if (field.getType() == Pixmap.class) {
                    // The target is null because the fields are static; e.g. homeButton reads
                    // homeButton.png, and a missing or undecodable file throws from newPixmap and
                    // stops the start.
                    field.set(null, g.newPixmap(field.getName() + ".png"));
                }
            }
        } catch (IllegalAccessException e) {
            // Rethrown unchecked, so load declares no checked exception.
            throw new IllegalStateException(e);
        }
        // Needs the SoundPool built in onCreate; an unreadable file throws from newSound.
        clickSound = game.newSound("click.wav");
        gameOverSound = game.newSound("gameover.wav");
        // One font for all text, passed into each drawText call.
        font = Typeface.createFromAsset(game.getAssets(), "font.ttf");
    }
}
