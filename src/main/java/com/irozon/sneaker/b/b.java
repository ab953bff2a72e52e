package com.irozon.sneaker.b;

/**
 * Dismiss listener.
 */
public interface b {

    /**
     * This is the only method, so a lambda or method reference can serve as the listener.
     */
    void onDismiss();

}
