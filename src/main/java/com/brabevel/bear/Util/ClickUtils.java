/*
 * Plays each short tone through a single ToneGenerator on the music stream; it is created on first
 * use and reused by both sounds.
 */
package com.brabevel.bear.Util;

import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * Short sounds for a right and a wrong answer.
 */
public class ClickUtils {
    private static ToneGenerator sToneGenerator;

    public static void voiceSuccess() {
        playTone(ToneGenerator.TONE_PROP_ACK);
    }

    public static void voiceError() {
        playTone(ToneGenerator.TONE_PROP_NACK);
    }

    private static void playTone(int tone) {
        if (sToneGenerator == null) {
            sToneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
        }
        // Each tone lasts 200 milliseconds at volume 80 of 100.
        sToneGenerator.startTone(tone, 200);
    }
}
