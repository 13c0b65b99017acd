package com.melmera.drycleaning.util;

/** Answer of a yes/no dialog; the int is the clicked button. */
public interface AlertAsker {
    /**
     * which is the button constant passed by DialogInterface.OnClickListener.
     */
    void AlertConfirmed(int which);

    void AlertNotConfirmed(int which);
}
