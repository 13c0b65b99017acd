package com.melmera.drycleaning.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UtilitiesTest {

    /** Rules: typed Persian and Arabic-Indic digits become ASCII, shown numbers become Persian, other text stays. */
    @Test
    public void convertsDigitsBothWays() {
        // Both Persian and Arabic-Indic digits become ASCII, while the Latin letter, spaces and
        // words pass through unchanged.
        assertEquals("09121234567 کد 0912a", Utilities.numbersToEnglish("۰۹۱۲۱۲۳۴۵۶۷ کد ٠٩١٢a"));
        assertEquals("تماس: ۵۵۵۰۱۲۳۴-۰۲۱", Utilities.numbersToPersian("تماس: 55501234-021"));
    }
}
