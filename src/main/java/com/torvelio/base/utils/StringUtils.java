package com.torvelio.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Text checks and conversions used by the screens.
 */
public class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** Server time (Unix seconds, as text) to "yyyy-MM-dd". */
    public static String stampToDate(String timestamp) {
        // Seconds times 1000 give milliseconds (60 becomes 60000). The day follows the device time
        // zone, and non-numeric or null text throws NumberFormatException.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(Long.parseLong(timestamp) * 1000));
    }

    /** Server time (Unix seconds, as text) to "yyyy/MM/dd". */
    public static String stampToDatexie(String timestamp) {
        return new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).format(new Date(Long.parseLong(timestamp) * 1000));
    }

    /** A mainland mobile number: 11 digits starting with 13..19. */
    public static boolean isMobileNO(String s) {
        // matches needs the whole string to fit: exactly 11 digits, no spaces or country prefix.
        return s != null && s.matches("1[3-9]\\d{9}");
    }

    public static boolean isNumeric(String s) {
        // False for empty text; signs and decimal points are not allowed.
        return s != null && s.matches("\\d+");
    }

    /** 16 to 19 digits. */
    public static boolean isBankCardNO(String s) {
        return s != null && s.matches("\\d{16,19}");
    }

    /** 16 to 19 digits whose last one is the Luhn check digit of the others. */
    public static boolean checkBankCard(String s) {
        if (!isBankCardNO(s)) {
            return false;
        }
        int sum = 0;
        // n counts from the rightmost digit; every second digit from the right is doubled, and a
        // result over 9 loses 9: 7 becomes 14, then 5.
        for (int i = s.length() - 1, n = 0; i >= 0; i--, n++) {
            int d = s.charAt(i) - '0';
            if (n % 2 == 1) {
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            }
            sum += d;
        }
        // The card passes when the total is a multiple of 10.
        return sum % 10 == 0;
    }

    /** Turns the HTML entities the server sends (&lt; &gt; &quot; &#39; &nbsp; &amp;) back into characters. */
    public static String htmlEscapeCharsToString(String s) {
        if (isEmpty(s)) {
            return s;
        }
        // &amp; goes last so "&amp;lt;" becomes "&lt;", not "<".
        return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&#39;", "'").replace("&nbsp;", " ").replace("&amp;", "&");
    }

    /**
     * True when the package named below is installed; NameNotFoundException means it is not.
     */
    public static boolean isQQClientAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
