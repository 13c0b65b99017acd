/*
 * An immutable catalogue item: an id, a title, a description, an image address and a price. Every
 * value is a string and is stored exactly as passed.
 */
package com.melmera.drycleaning.model;

public class Product {
    private final String id;
    private final String title;
    private final String description;
    private final String imageUrl;
    /**
     * The price is a string, not a number. Nothing here parses it or checks its format.
     */
    private final String price;

    public Product(String id, String title, String description, String imageUrl, String price) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.price = price;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPrice() {
        return price;
    }
}
