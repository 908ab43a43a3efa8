/*
 * Thin wrappers over android.util.Log for request logs, with a helper that pretty-prints a JSON
 * text.
 */
package com.mivitix.antique.nohttp;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Log output of the requests.
 */
public class Log {
    public static void e(String tag, String msg) {
        // Adding "" turns a null msg into the text "null", so a null never reaches
        // android.util.Log.
        android.util.Log.e(tag, "" + msg);
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, "" + msg);
    }

    /** Logs a JSON text indented when format is set. */
    public static void iJsonFormat(String tag, String json, boolean format) {
        String text = json;
        if (format && json != null) {
            try {
                String trimmed = json.trim();
                // A leading "[" picks JSONArray, else JSONObject; toString(2) indents by two
                // spaces, and text that does not parse is logged unchanged by the catch.
                text = trimmed.startsWith("[") ? new JSONArray(trimmed).toString(2) : new JSONObject(trimmed).toString(2);
            } catch (Exception e) {
                text = json;
            }
        }
        i(tag, text);
    }
}
