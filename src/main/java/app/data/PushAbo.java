package app.data;

/**
 * The push subscription (abo) as the storage and the HCI push code name it: the same type as
 * SubscriptionDetails, whose members PushAboImpl (HCI push) and app.push2.JourneySubscription implement.
 */
public interface PushAbo extends SubscriptionDetails {

    /**
     * Builds an HCI push subscription (a PushAboImpl) from the push server's answer, field by
     * field; abo may be written until build() hands it out.
     */
    final class Builder {

        public PushAboImpl abo = new PushAboImpl();

        private boolean built;

        /** @throws IllegalStateException once build() has handed the subscription out */
        public void ensureMutable() {
            if (built) {
                throw new IllegalStateException("push subscription already built");
            }
        }

        /** The server's status of the subscription (its name, as getName gives it). */
        public Builder setStatus(String status) {
            ensureMutable();
            abo.setName(status);
            return this;
        }

        /** The monitor flags, comma-separated, in place of those set before. */
        public Builder setMonitorFlags(String flags) {
            ensureMutable();
            abo.categories = null;
            abo.addMonitorFlags(flags);
            return this;
        }

        public PushAbo build() {
            built = true;
            return abo;
        }
    }
}
