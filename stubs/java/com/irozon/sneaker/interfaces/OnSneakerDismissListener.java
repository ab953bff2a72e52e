// Stand-in for the Sneaker library's dismiss listener (not the real library): Sneaker is served by
// no Maven registry.
package com.irozon.sneaker.interfaces;

public interface OnSneakerDismissListener {
    void onDismiss();
}
