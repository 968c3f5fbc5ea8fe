package app.config;

import android.content.Intent;

/**
 * Takes the intents of one action that reach the planner's activity (TalnolorBaseActivity keeps
 * one handler per action in intentHandlers).
 */
public interface IntentHandler {
    void handleIntent(Intent intent);
}
