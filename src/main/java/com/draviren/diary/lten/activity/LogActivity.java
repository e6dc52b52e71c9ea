/*
 * Edits one diary entry: type 0 starts a blank form, while type 1 fills the form from a LogModel
 * passed in the intent. The right "保存" button calls save, which reads the title, weather and
 * content and stamps the current weekday, month and day. It then inserts a new row with LitePal or
 * updates the row with the stored id, and the screen closes either way.
 */
package com.draviren.diary.lten.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.draviren.diary.lten.R;
import com.draviren.diary.lten.ad.AdActivity;
import com.draviren.diary.lten.entity.LogModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.text.SimpleDateFormat;

import org.litepal.LitePal;

public class LogActivity extends AdActivity {

    /**
     * 0 means a new entry and 1 means editing; a missing extra reads as 0.
     */
    private int mType;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.title)
    EditText et_title;
    @BindView(R.id.content)
    EditText et_content;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.weather)
    EditText et_weather;
    /**
     * Image path shown in img and written to the img column on save.
     */
    private String path;
    /**
     * Row id of the edited entry; it is set only in type 1 and used as the update key.
     */
    private long id;
    private String title;
    private String content;
    private String weather;

    private LogModel model;

    /**
     * model travels as a Serializable extra, and for type 1 it must be non-null because init reads
     * it without a check.
     */
    public static void showDetail(Context context, LogModel model, int type) {
        Intent intent = new Intent(context, LogActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_log;
    }

    @Override
    protected void init() {
        topbar.setTitle("私密日记记录");
        topbar.addLeftBackImageButton().setOnClickListener(view -> {
            finish();
        });
        topbar.addRightTextButton("保存", R.id.top_bar_right_image).setOnClickListener(view -> {
            save();
        });
        mType = getIntent().getIntExtra("type", 0);
        if (mType == 1) {
            model = (LogModel) getIntent().getSerializableExtra("model");

            id = model.getId();


            et_title.setText(model.getTitle());


            et_content.setText(model.getContent());

            et_weather.setText(model.getWeather());
            path = model.getImg();
            Glide.with(mActivity).load(path).into(img);
        }
        showSecondPageAd_TwoBanner(bannerView, findViewById(R.id.bannerView1));
    }


    private void save() {
        title = et_title.getText().toString();
        weather = et_weather.getText().toString();
        content = et_content.getText().toString();
        // The entry is rejected only when both title and content are whitespace; either one alone
        // is enough, and weather is not checked.
        if (content.trim().isEmpty() && title.trim().isEmpty()) {
            showErrorTip(topbar, "请输入内容！");
            return;
        }
        // The formats use the device's default locale, so the weekday text (such as "Mon") and the
        // month (such as "03月") follow it; the day is two digits, such as "07".
        SimpleDateFormat weekdayFormat = new SimpleDateFormat("EEE");
        String date = weekdayFormat.format(System.currentTimeMillis());


        SimpleDateFormat monthFormat = new SimpleDateFormat("MM月");
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd");

        String month = monthFormat.format(System.currentTimeMillis());
        String day = dayFormat.format(System.currentTimeMillis());

        // Type 0 inserts a new row with type "0"; any other type updates the row by id.
        if (mType == 0) {

            LogModel model = new LogModel();
            model.setImg(path);
            model.setMonth(month);
            model.setDate(date);
            model.setDay(day);
            model.setType("0");
            model.setTitle(title);
            model.setContent(content);
            model.setWeather(weather);
            model.save();


        } else {
            // Edits rewrite text, image, weekday, month and day. The type column keeps its first
            // value.
            ContentValues values = new ContentValues();
            values.put("content", content);
            values.put("title", title);
            values.put("img", path);
            values.put("month", month);
            values.put("day", day);
            values.put("date", date);
            values.put("weather", weather);
            LitePal.update(LogModel.class, values, id);
        }
        // Both paths close the screen once the write has been issued.
        finish();

    }



}
