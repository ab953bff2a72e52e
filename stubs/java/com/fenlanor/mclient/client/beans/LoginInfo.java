/*
 * Stand-in for the door-access vendor SDK's LoginInfo (com.fenlanor.mclient.client.beans, not served):
 * the door cloud's sign-in answer: the user, the login token, and the MQTT broker and SIP accounts to use.
 */
package com.fenlanor.mclient.client.beans;

public class LoginInfo {
    private String token;
    private User user;
    private Mqtt mqtt;
    private SipInfo sip;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Mqtt getMqtt() {
        return mqtt;
    }

    public void setMqtt(Mqtt mqtt) {
        this.mqtt = mqtt;
    }

    public SipInfo getSip() {
        return sip;
    }

    public void setSip(SipInfo sip) {
        this.sip = sip;
    }

    public static class User {
        private String uid;
        private String user_phone;
        private String user_realname;
        private String user_nickname;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUser_phone() {
            return user_phone;
        }

        public void setUser_phone(String user_phone) {
            this.user_phone = user_phone;
        }

        public String getUser_realname() {
            return user_realname;
        }

        public void setUser_realname(String user_realname) {
            this.user_realname = user_realname;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }
    }

    public static class Mqtt {
        private String ip;
        private String port;
        private String username;
        private String password;

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public String getPort() {
            return port;
        }

        public void setPort(String port) {
            this.port = port;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }
}
