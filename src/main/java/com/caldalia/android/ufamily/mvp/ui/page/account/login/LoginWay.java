package com.caldalia.android.ufamily.mvp.ui.page.account.login;

/**
 * One more way to sign in, shown under the form: its type (1 WeChat, 3 one-click), icon and name.
 */
public class LoginWay {
    private final int type;
    private final int icon;
    private final String name;

    public LoginWay(int type, int icon, String name) {
        this.type = type;
        this.icon = icon;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
