package com.caldalia.android.ufamily.core.contract;

/**
 * The contract FavShopPresenter declares; nothing calls the presenter through it.
 */
public interface FavShopContract {
}
