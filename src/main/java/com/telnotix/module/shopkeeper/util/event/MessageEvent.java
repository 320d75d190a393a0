package com.telnotix.module.shopkeeper.util.event;

/**
 * Event posted on the bus between shopkeeper screens: a message text and an optional code telling
 * the receivers what it is about.
 */
public class MessageEvent {
    private String message;
    private int code;

    public MessageEvent(String message) {
        this.message = message;
    }

    public MessageEvent(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }
}
