package com.torvelio.huayuan.eventbean;

/**
 * Base of the events posted on the bus; value carries an optional payload (a String or a bean),
 * null when the event has none.
 */
public class EventBean {

    private Object value;

    /**
     * The caller casts to the type the event carries and must handle null.
     */
    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
