/*
 * Stand-in for Google Pay (com.google.android.gms.wallet, not served here): a plain replacement
 * with the members that the shopping cart calls. No payment can be made through it; see
 * PaymentsClient.
 */
package com.google.android.gms.wallet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CardRequirements {
    private final List<Integer> allowedCardNetworks = new ArrayList<>();

    private CardRequirements() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public List<Integer> getAllowedCardNetworks() {
        return allowedCardNetworks;
    }

    public static final class Builder {
        private final CardRequirements requirements = new CardRequirements();

        public Builder addAllowedCardNetworks(Collection<Integer> networks) {
            requirements.allowedCardNetworks.addAll(networks);
            return this;
        }

        public CardRequirements build() {
            return requirements;
        }
    }
}
