package server;

// Test-only: makes the backend stand-in's H5 pay page pay an order on its confirm link or, by
// default, not. Reset it to false after use.
public final class PayPageTestSwitch {

    public static void setPaid(boolean paid) {
        CarOrderApi.paid = paid;
    }
}
