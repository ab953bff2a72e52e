package com.irozon.sneaker.b;

import android.view.View;

/**
 * Callback that receives a view.
 */

public interface a {

    /**
     * This is the only abstract method, so a lambda taking a View can implement the interface.
     */
    void a(View view);
}
