package de.talnolor.notification.messaging;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import de.talnolor.notification.registration.PushRegistrationHandler;

/**
 * Receives the messaging token and the push messages and hands them on: the token is stored where
 * PushRegistrationHandler reads it and registered on the server, each message goes to a
 * PushMessageHandler.
 */
public class PushMessagingService extends FirebaseMessagingService implements PushMessageProcessingListener {

    @Override
    public void onNewToken(String token) {
        getSharedPreferences("com.google.android.c2dm", MODE_PRIVATE).edit().putString("dm_registration", token).apply();
        PushRegistrationHandler.getInstance().sendRegistration(this, false);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        new PushMessageHandler(this, this).onMessage(message.getData());
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError() {
        Log.w("PushMessagingService", "push message not handled");
    }
}
