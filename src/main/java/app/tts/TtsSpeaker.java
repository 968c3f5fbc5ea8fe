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

    /** When a text has been spoken, the next one in the queue follows. */
    @Override
    public void onUtteranceCompleted(String utteranceId) {
        Object next = queue != null ? queue.poll() : null;
        if (next != null && tts != null) {
            tts.speak(next.toString(), TextToSpeech.QUEUE_ADD, null, utteranceId);
        }
    }
}
