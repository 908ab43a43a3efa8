// Stand-in of the app's server, for tests and the start: one call (params, uploaded files, token).
package com.mivitix.antique.server;

import java.util.LinkedHashMap;
import java.util.Map;

final class Req {

    /** A handler: computes the "object" of the answer from the state, or throws Fail. */
    interface Api {
        Object call(Req r);
    }

    /** A refused call: code 101 (business / validation) or 102 (not logged in). */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String info) {
            super(info);
            this.code = code;
        }
    }

    final Store st;
    final Map<String, String> p = new LinkedHashMap<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();
    String token = "";
    String info = "成功";

    Req(Store st) {
        this.st = st;
    }

    /** A trimmed param; missing and "null" read as "". */
    String s(String k) {
        String v = p.get(k);
        return v == null || v.trim().equals("null") ? "" : v.trim();
    }

    int i(String k, int def) {
        try {
            return Integer.parseInt(s(k));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    String need(String k, String info) {
        String v = s(k);
        if (v.isEmpty()) {
            throw fail(info);
        }
        return v;
    }

    double amount(String k, String info) {
        try {
            double d = Double.parseDouble(s(k));
            if (d > 0) {
                return d;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw fail(info);
    }

    /** The account named by the token header; 102 if missing or unknown. */
    Store.Account acc() {
        Store.Account a = st.account(token);
        if (a == null) {
            throw new Fail(102, "请先登录");
        }
        return a;
    }

    /** The account named by a form param, or null for "" (anonymous). */
    Store.Account opt(String k) {
        return st.account(s(k));
    }

    static Fail fail(String info) {
        return new Fail(101, info);
    }
}
