package com.telnotix.module.shopkeeper.util.event;

/**
 * Event posted on the bus between shopkeeper screens: a message text and an optional code telling
 * the receivers what it is about.
 */
public class MessageEvent {
    private String message;
    /**
     * 0 and extra null when a shorter constructor is used, so a receiver cannot tell a code of 0
     * from no code.
     */
    private int code;
    private String extra;

    public MessageEvent(String message) {
        this.message = message;
    }

    public MessageEvent(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public MessageEvent(String message, int code, String extra) {
        this.message = message;
        this.code = code;
        this.extra = extra;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public String getExtra() {
        return extra;
    }
}
