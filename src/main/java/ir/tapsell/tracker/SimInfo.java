package ir.tapsell.tracker;

import android.content.Context;
import android.telephony.TelephonyManager;

/** The SIM's details, read when the object is built (no permission needed). */
class SimInfo {
    String operatorName;
    String countryIso;
    String mcc;
    String mnc;

    SimInfo(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        operatorName = tm.getSimOperatorName();
        countryIso = tm.getSimCountryIso();
        // getSimOperator gives MCC (3 digits) followed by MNC, or "" without a SIM.
        String operator = tm.getSimOperator();
        // Needs more than three characters; otherwise mcc and mnc stay null. For example, "12345"
        // gives mcc "123" and mnc "45".
        if (operator != null && operator.length() > 3) {
            mcc = operator.substring(0, 3);
            mnc = operator.substring(3);
        }
    }
}
