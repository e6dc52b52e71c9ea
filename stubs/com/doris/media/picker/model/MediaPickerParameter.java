/*
 * Stand-in for the media picker's parameters (com.doris.media.picker), which no registry here
 * serves: how many pictures may be picked and whether the status bar text is dark.
 */
package com.doris.media.picker.model;

import java.io.Serializable;

public class MediaPickerParameter implements Serializable {

    public int max = 1;
    public boolean statusTextDark;

    public MediaPickerParameter statusThemeDark() {
        statusTextDark = true;
        return this;
    }

    public MediaPickerParameter max(int max) {
        this.max = max;
        return this;
    }
}
