package app.tts;

import android.speech.tts.TextToSpeech;

import java.util.PriorityQueue;

/**
 * Holds a TextToSpeech engine and a priority queue of objects.
 */
public class TtsSpeaker implements TextToSpeech.OnUtteranceCompletedListener {

    public TextToSpeech tts;
    public PriorityQueue<Object> queue;

    public void setPaused(boolean paused) {
        throw null;
    }
}
