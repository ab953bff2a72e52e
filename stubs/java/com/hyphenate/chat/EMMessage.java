/*
 * Stand-in for the Hyphenate (Easemob) chat SDK's message, which no registry serves: a text,
 * image, video, file or custom message with its sender, receiver, time, status, unread flag,
 * body and extension attributes. Sending and storing is done by EMChatManager (see EMClient).
 */
package com.hyphenate.chat;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {
    public enum Type {TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD, CUSTOM}

    public enum Direct {SEND, RECEIVE}

    public enum ChatType {Chat, GroupChat, ChatRoom}

    public enum Status {SUCCESS, FAIL, INPROGRESS, CREATE}

    private static final AtomicLong lastTime = new AtomicLong();
    private static final AtomicLong ids = new AtomicLong();

    private final Type type;
    private final Direct direct;
    private final Map<String, Object> attributes = new HashMap<>();
    private final String msgId;
    private ChatType chatType = ChatType.Chat;
    private Status status = Status.CREATE;
    private boolean unread;
    private String from;
    private String to;
    private EMMessageBody body;
    private long msgTime;

    private EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
        this.unread = direct == Direct.RECEIVE;
        this.msgId = System.currentTimeMillis() + "-" + ids.incrementAndGet();
        // Strictly increasing times, so messages made in the same millisecond keep their order.
        long now = System.currentTimeMillis();
        this.msgTime = lastTime.updateAndGet(last -> Math.max(last + 1, now));
    }

    /** An empty message of this type to send (set its body and receiver). */
    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage(type, Direct.SEND);
        message.from = EMClient.getInstance().getCurrentUser();
        return message;
    }

    /** An empty received message of this type (set its body and sender). */
    public static EMMessage createReceiveMessage(Type type) {
        EMMessage message = new EMMessage(type, Direct.RECEIVE);
        message.to = EMClient.getInstance().getCurrentUser();
        return message;
    }

    private static EMMessage outgoing(Type type, String username, EMMessageBody body) {
        EMMessage message = createSendMessage(type);
        message.to = username;
        message.body = body;
        return message;
    }

    /** A text message from the signed-in chat user to a user or group id. */
    public static EMMessage createTxtSendMessage(String content, String username) {
        return outgoing(Type.TXT, username, new EMTextMessageBody(content));
    }

    /** An image message: the local image file. */
    public static EMMessage createImageSendMessage(String imagePath, boolean sendOriginalImage, String username) {
        return outgoing(Type.IMAGE, username, new EMImageMessageBody(new File(imagePath)));
    }

    /** A video message: the local file and its length in seconds (the thumbnail is not kept). */
    public static EMMessage createVideoSendMessage(String videoPath, String thumbPath, int timeLength, String username) {
        return outgoing(Type.VIDEO, username, new EMVideoMessageBody(videoPath, timeLength));
    }

    /** A file message: the local file. */
    public static EMMessage createFileSendMessage(String filePath, String username) {
        return outgoing(Type.FILE, username, new EMNormalFileMessageBody(new File(filePath)));
    }

    public String getMsgId() {
        return msgId;
    }

    public Type getType() {
        return type;
    }

    public Direct direct() {
        return direct;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public Status status() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public Map<String, Object> ext() {
        return attributes;
    }

    public void setAttribute(String name, boolean value) {
        attributes.put(name, value);
    }

    public void setAttribute(String name, int value) {
        attributes.put(name, value);
    }

    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public boolean getBooleanAttribute(String name, boolean defaultValue) {
        Object value = attributes.get(name);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public String getStringAttribute(String name, String defaultValue) {
        Object value = attributes.get(name);
        return value instanceof String ? (String) value : defaultValue;
    }

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + " body:" + body + "}";
    }
}
