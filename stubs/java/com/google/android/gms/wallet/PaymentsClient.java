/*
 * Stand-in for Google Pay (com.google.android.gms.wallet, not served here): a plain replacement
 * with the members that the shopping cart calls. No payment can be made through it; see
 * PaymentsClient.
 */
package com.google.android.gms.wallet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Google Pay is never ready here: isReadyToPay answers false unless a test has called
 * setReadyToPayForTest(true).
 */
public class PaymentsClient {
    private static boolean readyToPay;

    PaymentsClient() {
    }

    /** Only a test calls this. */
    public static void setReadyToPayForTest(boolean ready) {
        readyToPay = ready;
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(readyToPay && !request.allowedPaymentMethods.isEmpty());
    }
}
