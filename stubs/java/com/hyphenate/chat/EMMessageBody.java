/*
 * Stand-in for the Hyphenate (Easemob) chat SDK's message body, which no registry serves.
 */
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
