package com.mivitix.antique.constant;

/**
 * Server addresses. The base comes from the setting "antique.server" (a Java system property),
 * by default this machine's loopback address.
 */
public class HttpIP {
    /** Base of images, audio, video and uploaded files; ends with "/". */
    public static String IP_BASE = base();
    /** Base of the API calls ("xxx.rm"); ends with "/". */
    public static String IP = IP_BASE + "api/";

    private static String base() {
        String base = System.getProperty("antique.server", "http://127.0.0.1:8080/");
        return base.endsWith("/") ? base : base + "/";
    }
}
