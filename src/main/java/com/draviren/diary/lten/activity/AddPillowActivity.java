/*
 * Screen for writing a new entry or editing an existing one, stored as a LogModel through LitePal.
 * showDetail launches it with a mode: type 0 starts blank, and type 1 fills the fields from the
 * passed model and remembers its id. The save button reads the text fields and stamps the current
 * date parts. It then inserts a record with type "2" or updates the remembered id, and closes the
 * screen.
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

public class AddPillowActivity extends  AdActivity {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.title)
    EditText et_title;
    @BindView(R.id.content)
    EditText et_content;
    @BindView(R.id.weather)
    EditText et_weather;
    @BindView(R.id.add)
    TextView add;
@BindView(R.id.bannerView)
FrameLayout bannerView;
    @BindView(R.id.topBar)
    QMUITopBarLayout topbar;
    private int mType;
    private LogModel model;
    private String content;
    private String title;
    private String path;
    private long id;
    private String weather;

    /**
     * For type 1 the model extra must be non-null, because init reads its id and fields without a
     * check.
     */
    public static void showDetail(Context context, LogModel model, int type) {
        Intent intent = new Intent(context, AddPillowActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }
@Override
    protected int getContentViewId() {
        return R.layout.activity_add_pillow;
    }
   @Override
    protected void init() {

        topbar.setTitle("悄悄话添加");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topbar.addRightTextButton("保存", R.id.top_bar_right_image).setOnClickListener(v -> {
            save();
        });
        mType = getIntent().getIntExtra("type", 0);
        if (mType == 1) {
            model = (LogModel) getIntent().getSerializableExtra("model");
            id = model.getId();
            et_title.setText(model.getTitle());
            et_content.setText(model.getContent());
            et_weather.setText(model.getWeather());
            // The image path is shown in img and written back as-is on save; this is the only
            // place this class assigns it.
            path = model.getImg();
            Glide.with(mActivity).load(path)
                    .into(img);
        }
       showSecondPageAd_TwoBanner(bannerView,findViewById(R.id.bannerView1));
    }

    private void save() {

        title = et_title.getText().toString();
        weather = et_weather.getText().toString();
        content = et_content.getText().toString();
        // Saves when either the title or the content has a non-blank character; weather alone is
        // not enough. For example, title "  " with content "" shows the error tip, while title "a"
        // with empty content saves.
        if (!content.trim().isEmpty() || !title.trim().isEmpty()) {
            // Uses the default locale and the current time. Month gives two digits plus a suffix,
            // day gives e.g. "07", and EEE gives the short weekday, which goes into the date
            // column.
            String mWay = new SimpleDateFormat("EEE").format(System.currentTimeMillis());
            SimpleDateFormat    mMon = new SimpleDateFormat("MM月");
           SimpleDateFormat mDay = new SimpleDateFormat("dd");
            String month = mMon.format(System.currentTimeMillis());
            String date = mDay.format(System.currentTimeMillis());
            if (mType == 0) {
                LogModel logModel = new LogModel();
                logModel.setImg(path);
                logModel.setMonth(month);
                logModel.setDate(mWay);
                logModel.setDay(date);
                logModel.setType("2");
                logModel.setTitle(title);
                logModel.setContent(content);
                logModel.setWeather(weather);
                logModel.save();
            } else {
                ContentValues values = new ContentValues();
                values.put("content", content);
                values.put("title", title);
                values.put("img", path);
                values.put("month", month);
                values.put("day", date);
                values.put("date", mWay);
                values.put("weather", weather);
                LitePal.update(LogModel.class, values, id);
            }
            finish();
        } else {
            showErrorTip(topbar, "请输入内容！");
        }
    }


}
