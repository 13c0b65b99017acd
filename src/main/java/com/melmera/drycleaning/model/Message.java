/*
 * An immutable support message with an id, title, type, date and description. The short
 * constructor is for messages that have no title or type.
 */
package com.melmera.drycleaning.model;

public class Message {
    private final String id;
    private final String title;
    private final String type;
    private final String date;
    private final String description;

    public Message(String id, String date, String description) {
        // The three-argument form passes null for title and type, so getTitle and getType return
        // null for such messages.
        this(id, null, null, date, description);
    }

    public Message(String id, String title, String type, String date, String description) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.date = date;
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }
}
