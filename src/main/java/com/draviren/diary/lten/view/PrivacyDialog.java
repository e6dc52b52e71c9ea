/*
 * Shows a consent dialog that can't be cancelled, until the user agrees once. Its text holds two
 * tappable links, and each opens a rule page through PrivacyActivity.showRule with its own type.
 * Agreeing stores the privacyAgreed flag through SPUtils, which makes later calls return at once
 * without a dialog.
 */
package com.draviren.diary.lten.view;

import android.app.Activity;
import android.app.Dialog;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.draviren.diary.lten.R;
import com.draviren.diary.lten.activity.PrivacyActivity;
import com.draviren.diary.lten.util.SPUtils;

/**
 * The first-run dialog that asks the user to agree to the privacy policy and user agreement.
 */
public class PrivacyDialog {

    private static final String AGREED = "privacyAgreed";

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }

    /**
     * Shows the dialog and returns true, unless the user agreed before: then it returns false and
     * shows nothing. Agreeing is remembered before the listener hears of it.
     */
    public static boolean showPrivacy(Activity activity, OnClickBottomListener listener) {
        // A stored true skips everything. The caller gets false and no listener call, so it must
        // carry on by itself.
        if (SPUtils.getInstance().getBoolean(AGREED, false)) {
            return false;
        }
        Dialog dialog = new Dialog(activity, R.style.CustomDialog);
        // Back presses and outside taps can't close the dialog, so only the two buttons end it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_privacy);
        TextView content = dialog.findViewById(R.id.content);
        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用")
                .append(activity.getString(R.string.app_name))
                .append("！请阅读并同意");
        // link appends the words itself, so the order of these calls is the order of the text.
        link(text, "《隐私政策》", activity, PrivacyActivity.ShowPolicy);
        text.append("和");
        link(text, "《用户协议》", activity, PrivacyActivity.ShowUserAgreement);
        text.append("后开始使用。");
        content.setText(text);
        // Without LinkMovementMethod, the TextView would not pass taps on to the clickable spans.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        dialog.findViewById(R.id.cancel).setOnClickListener(v -> {
            dialog.dismiss();
            // Declining stores nothing, so the dialog appears again on the next call.
            listener.onNegtiveClick();
        });
        dialog.findViewById(R.id.sure).setOnClickListener(v -> {
            // The flag is saved before dismissing and before the listener runs, so anything the
            // listener does already sees that the user agreed.
            SPUtils.getInstance().put(AGREED, true);
            dialog.dismiss();
            listener.onPositiveClick();
        });
        dialog.show();
        return true;
    }

    private static void link(SpannableStringBuilder text, String words, Activity activity, int type) {
        // start is taken before appending, so the span covers exactly the new words. With 10
        // characters already present and the six-character "《隐私政策》", it spans 10 to 16.
        int start = text.length();
        text.append(words);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later, such as "和", out of the link.
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.showRule(activity, type);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
