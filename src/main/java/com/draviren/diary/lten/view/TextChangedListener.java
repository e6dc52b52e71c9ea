package com.draviren.diary.lten.view;

import android.text.TextWatcher;

/**
 * A TextWatcher for those that only need afterTextChanged.
 */
public abstract class TextChangedListener implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
