/*
 * Describes one file found by FileFragment: display name, full path, size in bytes, and a type
 * that is the name's extension including its dot.
 */
package com.aldator.camera.translator.model;

public class MyFile {
    public String name, path, fileType;
    public long size;

    public MyFile(String name, String path, long size, String fileType) {
        this.name = name;
        this.path = path;
        this.size = size;
        this.fileType = fileType;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public String getFileType() {
        return fileType;
    }
}
