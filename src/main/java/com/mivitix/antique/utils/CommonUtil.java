/*
 * Static helpers that check a phone number's format and show a short toast.
 */
package com.mivitix.antique.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class CommonUtil {
    /** A mainland mobile number: 11 digits starting with 1 and 3 to 9. */
    public static boolean isMobileNO(String mobile) {
        // The pattern must match the whole string: "13900000001" passes, while "12345" and
        // "12345678901" fail.
        return !TextUtils.isEmpty(mobile) && mobile.matches("1[3-9]\\d{9}");
    }

    public static void showToask(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
