package com.caldalia.android.ufamily.hx.domain;

/**
 * A chat robot: its chat name and nickname.
 */
public class RobotUser {
    private final String username;
    private final String nick;

    public RobotUser(String username, String nick) {
        this.username = username;
        this.nick = nick;
    }

    public String getUsername() {
        return username;
    }
}
