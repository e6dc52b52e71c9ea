package com.draviren.diary.lten.ad;

import com.draviren.diary.lten.base.BaseFragment;

/**
 * A fragment with ads: showVideoAd() always ends in fragmentAdClose(), as AdActivity's does in
 * adCloseCallBack().
 */
public abstract class AdFragment extends BaseFragment {

    protected void showVideoAd() {
        AdManager.getInstance().setActivity(requireActivity()).showVideoAd(this::fragmentAdClose);
    }

    protected void fragmentAdClose() {
    }
}
