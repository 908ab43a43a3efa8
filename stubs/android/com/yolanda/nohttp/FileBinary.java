// Stand-in for NoHttp's file part of a multipart body (com.yolanda.nohttp.FileBinary).
package com.yolanda.nohttp;

import java.io.File;

public class FileBinary {
    private final File file;

    public FileBinary(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
