package com.alipay.sdk.app;

// Test-only: makes the Alipay stand-in answer a payment as paid (9000) or, by default, not paid.
// Reset it to false after the test.
public final class AlipayTestSwitch {

    public static void setPaid(boolean paid) {
        PayTask.paid = paid;
    }
}
