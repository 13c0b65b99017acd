/*
 * An immutable reply to an account call: an error flag, a message for the user, and profile values
 * such as id, mobile number, moarefiCode, friendLink, email and an activated flag. The activities
 * here treat a reply as accepted only when it is non-null and isError is false, whatever the
 * transport-level success flag says.
 */
package com.melmera.drycleaning.model;

/** The answer to a sign-in, sign-up or account call. */
public class Result {
    /**
     * This is the server's own verdict. It is separate from the success argument that the response
     * callbacks receive.
     */
    private final boolean error;
    private final String message;
    private final String id;
    private final String mobile;
    private final String moarefiCode;
    private final String friendLink;
    private final String email;
    private final boolean activated;

    public Result(boolean error, String message, String id, String mobile, String moarefiCode,
                  String friendLink, String email, boolean activated) {
        this.error = error;
        this.message = message;
        this.id = id;
        this.mobile = mobile;
        this.moarefiCode = moarefiCode;
        this.friendLink = friendLink;
        this.email = email;
        this.activated = activated;
    }

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMoarefiCode() {
        return moarefiCode;
    }

    public String getFriendLink() {
        return friendLink;
    }

    public String getEmail() {
        return email;
    }

    public boolean isActivated() {
        return activated;
    }
}
