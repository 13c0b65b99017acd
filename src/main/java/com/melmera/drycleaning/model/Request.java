/*
 * An immutable order record. The short constructor fills the fields needed for the order list, and
 * the long one adds registration time, two addresses, discount code, invoice and payment details.
 * The short form delegates to the long one, so each field is assigned in one place only.
 */
package com.melmera.drycleaning.model;

/** A customer's order (pick-up and delivery); the 8-argument form is the list summary. */
public class Request {
    private final String id;
    private final String datePickUp;
    private final String timePickUp;
    private final String dateDeliver;
    private final String timeDeliver;
    private final String trackCode;
    private final String status;
    /**
     * Price stays a string exactly as supplied, and the list row shows it without formatting.
     */
    private final String price;
    private final String dateSabt;
    private final String timeSabt;
    private final String address1;
    private final String address2;
    private final String codeTakhfif;
    private final boolean hasFactor;
    private final boolean payment;
    private final String paymentUrl;
    private final String paymentText;

    public Request(String id, String date1, String hour1, String date2, String hour2, String rahgiriCode,
                   String status, String price) {
        // The nine extra fields get null, and the two booleans get false. On a summary object,
        // getAddress1, getAddress2, getPaymentUrl and getPaymentText therefore return null, and
        // isHasFactor and isPayment return false.
        this(id, date1, hour1, date2, hour2, rahgiriCode, status, price,
                null, null, null, null, null, false, false, null, null);
    }

    /**
     * Arguments map by position: date1 and hour1 go to pick-up, date2 and hour2 to delivery,
     * rahgiriCode to trackCode, and paymentStatus to payment. Many neighbouring parameters are
     * strings, so a swapped argument compiles without complaint.
     */
    public Request(String id, String date1, String hour1, String date2, String hour2, String rahgiriCode,
                   String status, String price, String dateSabt, String timeSabt, String address1,
                   String address2, String codeTakhfif, boolean hasFactor, boolean paymentStatus,
                   String paymentUrl, String paymentText) {
        this.id = id;
        this.datePickUp = date1;
        this.timePickUp = hour1;
        this.dateDeliver = date2;
        this.timeDeliver = hour2;
        this.trackCode = rahgiriCode;
        this.status = status;
        this.price = price;
        this.dateSabt = dateSabt;
        this.timeSabt = timeSabt;
        this.address1 = address1;
        this.address2 = address2;
        this.codeTakhfif = codeTakhfif;
        this.hasFactor = hasFactor;
        // The paymentStatus argument is stored here, and isPayment returns it.
        this.payment = paymentStatus;
        this.paymentUrl = paymentUrl;
        this.paymentText = paymentText;
    }

    public String getId() {
        return id;
    }

    public String getTrackCode() {
        return trackCode;
    }

    public String getStatus() {
        return status;
    }

    public String getPrice() {
        return price;
    }

    public String getDatePickUp() {
        return datePickUp;
    }

    public String getTimePickUp() {
        return timePickUp;
    }

    public String getDateDeliver() {
        return dateDeliver;
    }

    public String getTimeDeliver() {
        return timeDeliver;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public boolean isHasFactor() {
        return hasFactor;
    }

    /** Whether the order has been paid. */
    public boolean isPayment() {
        return payment;
    }

    public String getPaymentUrl() {
        return paymentUrl;
    }

    public String getPaymentText() {
        return paymentText;
    }
}
