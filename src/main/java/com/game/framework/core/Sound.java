/*
 * Pairs a SoundPool with the id it returned for one loaded sound, so play needs only a volume.
 */
package com.game.framework.core;

import android.media.SoundPool;

/**
 * A short sound loaded from the assets into the game's SoundPool.
 */
public class Sound {

    private final SoundPool soundPool;
    private final int soundId;

    Sound(SoundPool soundPool, int soundId) {
        this.soundPool = soundPool;
        this.soundId = soundId;
    }

    public void play(float volume) {
        // Same volume left and right, priority 0, no loop, normal rate.
        soundPool.play(soundId, volume, volume, 0, 0, 1);
    }
}
