/*
 * Stand-in for the media picker's result: whether pictures were picked, and which.
 */
package com.doris.media.picker.result;

import com.doris.media.picker.model.MediaModel;

import java.util.ArrayList;
import java.util.List;

public class MediaPickerResult {

    private final List<MediaModel> data;

    public MediaPickerResult(List<MediaModel> data) {
        this.data = data == null ? new ArrayList<>() : data;
    }

    public boolean isPicker() {
        return !data.isEmpty();
    }

    public List<MediaModel> getData() {
        return data;
    }
}
