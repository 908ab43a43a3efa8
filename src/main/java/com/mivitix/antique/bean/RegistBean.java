package com.mivitix.antique.bean;

/**
 * Answer of register.rm; only info is read.
 */
public class RegistBean {
    private String info;
    private int code;

    public String getInfo() {
        return info;
    }
}
