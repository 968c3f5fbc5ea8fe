package app.data;

/**
 * The push subscription (abo) as the storage and the HCI push code name it: the same type as
 * Connection2, whose members PushAboImpl (HCI push) and app.push2.JourneySubscription implement.
 */
public interface PushAbo extends Connection2 {
}
