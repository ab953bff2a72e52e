/*
 * Stand-in for EaseUI's (Hyphenate chat UI kit, not served) chat row presenter. The stand-in chat
 * screen draws no custom rows, so it has no members.
 */
package com.hyphenate.easeui.widget.presenter;

public abstract class EaseChatRowPresenter {
}
