/*
 * One option in a choice list, with the shown text, a key and a selected flag that can change
 * after creation.
 */
package com.melmera.drycleaning.model;

/** One choice in a single-choice list dialog. */
public class AlertListItem {
    private final int index;
    private final String text;
    /**
     * This is the only mutable field. setSelected changes just this item, so keeping a single
     * selection means the caller must clear the other items itself.
     */
    private boolean selected;
    private final String key;

    public AlertListItem(int index, String text, boolean selected, String key) {
        this.index = index;
        this.text = text;
        this.selected = selected;
        this.key = key;
    }

    public String getText() {
        return text;
    }

    public String getKey() {
        return key;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
