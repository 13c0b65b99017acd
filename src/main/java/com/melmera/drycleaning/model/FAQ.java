/*
 * An immutable question-and-answer pair: a title and its text, both fixed when the object is
 * built.
 */
package com.melmera.drycleaning.model;

public class FAQ {
    private final String title;
    private final String text;

    public FAQ(String title, String text) {
        this.title = title;
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}
