/*
 * Pairs an int id with a java.io.File reference; the constructor sets both, and the setters
 * replace either without checks, so the File may be null.
 */
package com.mivitix.antique.bean;

import java.io.File;

public class FilePicturesBean {
    private int fId;
    private File fName;

    public int getfId() {
        return fId;
    }

    public void setfId(int fId) {
        this.fId = fId;
    }

    public File getfName() {
        return fName;
    }

    public void setfName(File fName) {
        this.fName = fName;
    }

    public FilePicturesBean(int fId, File fName) {
        this.fId = fId;
        this.fName = fName;
    }
}
