/*
 * Stand-in for the media picker's picked item: the file's path and its name.
 */
package com.doris.media.picker.model;

import java.io.Serializable;

public class MediaModel implements Serializable {

    private final String path;
    private final String name;

    public MediaModel(String path, String name) {
        this.path = path;
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }
}
