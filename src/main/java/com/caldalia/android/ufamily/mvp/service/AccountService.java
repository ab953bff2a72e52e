/*
 * Background IntentService whose onHandleIntent, run on the service's worker thread, takes no
 * action on any intent it receives.
 */
package com.caldalia.android.ufamily.mvp.service;

import android.app.IntentService;
import android.content.Intent;

import androidx.annotation.Nullable;

public class AccountService extends IntentService {

    public AccountService() {
        super("AccountService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {

    }
}
