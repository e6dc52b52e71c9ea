/*
 * Screen for composing or editing an entry saved as a LogModel through LitePal, storing new
 * records with type "1". showDetail passes a mode and a model; init treats mode 1 as editing and
 * copies the model's title, content, weather and image into the views. Saving checks that the
 * title or content is non-blank and takes the current date parts. It then inserts, or updates by
 * the remembered id, and finishes; otherwise it shows an error tip on the top bar.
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

public class AddPourActivity extends  AdActivity {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.title)
    EditText et_title;
    @BindView(R.id.content)

    EditText et_content;
    @BindView(R.id.weather)

    EditText et_weather;
    @BindView(R.id.add)

    TextView add;@BindView(R.id.topBar)
    QMUITopBarLayout topbar;
@BindView(R.id.bannerView)
FrameLayout bannerView;
    private int mType;
    private LogModel model;
    private String content;
    private String title;
    private String path;
    private String  weather;
    private long  id;
    /**
     * Type 1 requires a non-null model, because init reads its id and fields directly.
     */
    public static void showDetail(Context context, LogModel model, int type) {
        Intent intent = new Intent(context, AddPourActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }
@Override
    protected int getContentViewId() {
        return R.layout.activity_add_pour;
    }
  @Override
    protected void init() {

        topbar.setTitle("倾诉抒写");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topbar.addRightTextButton("保存", R.id.top_bar_right_image).setOnClickListener(v -> {
save();
        });
        mType = getIntent().getIntExtra("type", 0);
        if (mType == 1) {
            model = (LogModel) getIntent().getSerializableExtra("model");
            id=model.getId();
            et_title.setText(model.getTitle());
            et_content.setText(model.getContent());
            et_weather.setText(model.getWeather());
            path = model.getImg();
            // Glide loads the stored image path into img, using the activity reference held by the
            // base class.
            Glide.with(mActivity).load(path)
                    .into(img);
        }
       showSecondPageAd_TwoBanner(bannerView,findViewById(R.id.bannerView1));
    }
    private void save() {

        title = et_title.getText().toString();
        weather = et_weather.getText().toString();
        content = et_content.getText().toString();
        // Either field is enough: content "" with title "x" saves, while both blank or
        // whitespace-only stops here.
        if (!content.trim().isEmpty() || !title.trim().isEmpty()) {
            String mWay = new SimpleDateFormat("EEE").format(System.currentTimeMillis());
            SimpleDateFormat    mMon = new SimpleDateFormat("MM月");
            SimpleDateFormat    mDay = new SimpleDateFormat("dd");
            String month = mMon.format(System.currentTimeMillis());
            String date = mDay.format(System.currentTimeMillis());
            // Mode 0 inserts a fresh row; any other mode updates the row with id, replacing all
            // seven columns, date parts included, with current values.
            if (mType == 0) {
                LogModel logModel = new LogModel();
                logModel.setImg(path);
                logModel.setMonth(month);
                logModel.setDate(mWay);
                logModel.setDay(date);
                // "1" separates entries from this screen from records stored with other type
                // values.
                logModel.setType("1");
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
                LitePal.update(LogModel.class,values,id);
            }
            finish();
        }
        else  showErrorTip(topbar,"请输入内容！");
    }



}
