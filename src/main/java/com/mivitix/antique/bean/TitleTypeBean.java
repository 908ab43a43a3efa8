package com.mivitix.antique.bean;

/**
 * One entry of a choice list, built on the client.
 */
public class TitleTypeBean {
    private String type_name;
    private boolean checked;

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
