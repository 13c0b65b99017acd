/*
 * An immutable invoice line of six strings: row, name, category, unit price, count and total.
 */
package com.melmera.drycleaning.model;

/**
 * One invoice line. The footer row reuses the first three slots for FactorPrice, TakhfifPrice and
 * TotalPrice.
 */
public class RequestFactor {
    private final String row;
    private final String name;
    private final String category;
    private final String price;
    private final String count;
    private final String totalPrice;

    /**
     * All six values are stored exactly as given. Nothing checks that totalPrice equals price
     * times count, and the footer use fills the first three slots with other meanings.
     */
    public RequestFactor(String row, String name, String category, String price, String count, String totalPrice) {
        this.row = row;
        this.name = name;
        this.category = category;
        this.price = price;
        this.count = count;
        this.totalPrice = totalPrice;
    }

    public String getRow() {
        return row;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public String getPrice() {
        return price;
    }

    public String getCount() {
        return count;
    }

    public String getTotalPrice() {
        return totalPrice;
    }
}
