/*
 * Holds one shortcut candidate, identified by its type and key. It also carries changeable usage
 * data: last use, registered flag, priority and payload. Equality and hashing use only type and
 * key, so candidates with different system ids or usage data count as the same entry.
 */
package de.talnolor.shortcuts;

import java.util.Date;

public class ShortcutCandidate {

    public final ShortcutType type;
    public final String key;
    public final String systemId;
    /**
     * Changeable and left out of equals, so updating it does not change a candidate's identity in
     * hash-based collections.
     */
    public Date lastUsage;
    public boolean registered;

    public int priority;

    public String payload;


    public ShortcutCandidate(String systemId, ShortcutType type, String key) {
        this.systemId = systemId;
        this.type = type;
        this.key = key;
    }

    /**
     * Builds the system id from the enum constant name and the key. For example, a type named A
     * with key k gives the id "A:k".
     */
    public ShortcutCandidate(ShortcutType type, String key) {
        this(
                type.name() + ":" + key,
                type,
                key
        );
    }

    public ShortcutType getType() {
        return type;
    }

    public String getKey() {
        return key;
    }

    public String getSystemId() {
        return systemId;
    }

    public Date getLastUsage() {
        return lastUsage;
    }

    public boolean isRegistered() {
        return registered;
    }

    public void setLastUsage(Date lastUsage) {
        this.lastUsage = lastUsage;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public String getPayload() {
        return payload;
    }


    /**
     * Stores the given flag as the registered state.
     */
    public void setRegistered(boolean exists) {
        this.registered = exists;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes, so an instance of a subclass is never equal to a plain
        // ShortcutCandidate.
        if (o == null || ShortcutCandidate.class != o.getClass()) return false;
        ShortcutCandidate that = (ShortcutCandidate) o;
        // key must not be null, because equals calls key.equals. systemId is not compared.
        return type == that.type && this.key.equals(that.key);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, which keeps equal candidates at equal hash
        // codes.
        return 31 * type.hashCode() + key.hashCode();
    }

}
