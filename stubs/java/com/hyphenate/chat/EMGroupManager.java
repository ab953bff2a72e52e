/*
 * Stand-in for the Hyphenate chat SDK's group manager (see EMClient): there are no groups.
 */
package com.hyphenate.chat;

public class EMGroupManager {
    public void loadAllGroups() {
    }
}
