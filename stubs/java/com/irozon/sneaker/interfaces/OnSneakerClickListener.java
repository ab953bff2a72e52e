// Stand-in for the Sneaker library's click listener (not the real library): Sneaker is served by
// no Maven registry.
package com.irozon.sneaker.interfaces;

import android.view.View;

public interface OnSneakerClickListener {
    void onSneakerClick(View view);
}
