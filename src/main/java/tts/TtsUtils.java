/*
 * Wraps TextToSpeech.speak with QUEUE_FLUSH and passes neither a params bundle nor an utterance
 * id.
 */
package tts;

import android.speech.tts.TextToSpeech;

/**
 * Reads text aloud, replacing whatever is being spoken.
 */
public final class TtsUtils {
    public static void speak(TextToSpeech tts, String text) {
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
    }
}
