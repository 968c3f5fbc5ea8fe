package de.talnolor.notification.messaging;

/**
 * Told by PushMessageHandler whether an incoming push message was handled.
 */
public interface PushMessageProcessingListener {

    void onSuccess();

    void onError();
}
