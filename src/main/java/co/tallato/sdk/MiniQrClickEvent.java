package co.tallato.sdk;

/**
 * Posted on the event bus when the small QR code is tapped or due for a refresh.
 */
public class MiniQrClickEvent {
}
