/*
 * Stand-in for EaseUI's (Hyphenate chat UI kit, not served) base activity: EaseUI's screens extend
 * it; here it is a plain AppCompatActivity, as nothing of EaseUI's own (the notifier, the sign-in
 * state) runs on this device.
 */
package com.hyphenate.easeui.ui;

import androidx.appcompat.app.AppCompatActivity;

public class EaseBaseActivity extends AppCompatActivity {
}
