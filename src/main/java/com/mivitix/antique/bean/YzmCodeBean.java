package com.mivitix.antique.bean;

/**
 * Answer of get_smscode.rm; object is the code itself.
 */
public class YzmCodeBean {
    private String info;
    private int code;
    private String object;

    public String getObject() {
        return object;
    }
}
