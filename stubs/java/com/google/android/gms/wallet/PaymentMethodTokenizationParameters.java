/*
 * Stand-in for Google Pay (com.google.android.gms.wallet, not served here): a plain replacement
 * with the members that the shopping cart calls. No payment can be made through it; see
 * PaymentsClient.
 */
package com.google.android.gms.wallet;

import java.util.HashMap;
import java.util.Map;

public final class PaymentMethodTokenizationParameters {
    private int tokenizationType;
    private final Map<String, String> parameters = new HashMap<>();

    private PaymentMethodTokenizationParameters() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final PaymentMethodTokenizationParameters parameters = new PaymentMethodTokenizationParameters();

        public Builder setPaymentMethodTokenizationType(int type) {
            parameters.tokenizationType = type;
            return this;
        }

        public Builder addParameter(String name, String value) {
            parameters.parameters.put(name, value);
            return this;
        }

        public PaymentMethodTokenizationParameters build() {
            return parameters;
        }
    }
}
