package com.mivitix.antique.jcplayer;

public class CheckUtils {

    /**
     * True for null or "". A string of spaces is not empty.
     */
    public static boolean isEmptyStr(String str) {
        return str == null || str.length() == 0;
    }
}
