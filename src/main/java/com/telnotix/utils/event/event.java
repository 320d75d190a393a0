package com.telnotix.utils.event;

/**
 * A bare bus event; it carries no data, receiving it is the message.
 */
public class event {
}
