/*
 * Stand-in for the media picker's ActivityResultContract: opens MediaPickerActivity with the
 * parameters and reads the picked pictures from its result.
 */
package com.doris.media.picker.result.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.doris.media.picker.MediaPickerActivity;
import com.doris.media.picker.model.MediaModel;
import com.doris.media.picker.model.MediaPickerParameter;
import com.doris.media.picker.result.MediaPickerResult;

import java.util.ArrayList;

public class MediaPickerContract extends ActivityResultContract<MediaPickerParameter, MediaPickerResult> {

    @Override
    public Intent createIntent(Context context, MediaPickerParameter input) {
        return new Intent(context, MediaPickerActivity.class).putExtra(MediaPickerActivity.PARAMETER, input);
    }

    @Override
    @SuppressWarnings("unchecked")
    public MediaPickerResult parseResult(int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return new MediaPickerResult(null);
        }
        return new MediaPickerResult((ArrayList<MediaModel>) intent.getSerializableExtra(MediaPickerActivity.RESULT));
    }
}
