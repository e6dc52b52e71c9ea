/*
 * Creates one Matter from the typed text, a target date from a DatePickerDialog and an optional
 * TypeBean picked from a list, and saves it through LitePal when save is pressed. The screen must
 * be opened with actionStart, because that stores the caller's list in a static field that save
 * appends to. showChoice redraws the date and type labels at the end of init and after each pick.
 */
package com.draviren.diary.lten.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draviren.diary.lten.R;
import com.draviren.diary.lten.ad.AdActivity;
import com.draviren.diary.lten.adapter.TypeListAdapter;
import com.draviren.diary.lten.entity.Matter;
import com.draviren.diary.lten.entity.TypeBean;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.litepal.LitePal;

/**
 * Adds a countdown day: what, the target date (today unless picked) and its type (the first
 * unless picked). The saved matter is also added to the list that actionStart was given.
 */
public class MatterAddActivity extends AdActivity {

    /**
     * All instances share this field. It holds whichever list the last actionStart call passed,
     * and until then it is an empty list of its own.
     */
    private static List<Matter> callerList = new ArrayList<>();

    /**
     * Starts at the current moment, so a date left untouched saves as today. The picker changes
     * only year, month and day and keeps this time of day.
     */
    private final Calendar target = Calendar.getInstance();
    private List<TypeBean> typeBeans;
    private TypeBean typeBean;
    private TextView dateView;
    private TextView typeView;

    public static void actionStart(Context context, List<Matter> matterList) {
        callerList = matterList;
        context.startActivity(new Intent(context, MatterAddActivity.class));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_matter_add;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        EditText content = findViewById(R.id.content);
        dateView = findViewById(R.id.date);
        typeView = findViewById(R.id.title);
        topBar.setTitle("添加倒数日");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topBar.addRightTextButton("保存", R.id.top_bar_right_image).setOnClickListener(v -> {
            String text = content.getText().toString().trim();
            // The text is trimmed first, so input of only spaces counts as empty. The tip is shown
            // and the screen stays open without saving.
            if (text.isEmpty()) {
                showErrorTip(topBar, "请输入倒数日内容");
                return;
            }
            save(text);
            finish();
        });
        // The dialog opens on the date already chosen. Calendar months and the picker's months
        // both count from 0, so the values pass straight through.
        dateView.setOnClickListener(v -> new DatePickerDialog(mActivity, (picker, year, month, dayOfMonth) -> {
            target.set(year, month, dayOfMonth);
            showChoice();
        }, target.get(Calendar.YEAR), target.get(Calendar.MONTH), target.get(Calendar.DAY_OF_MONTH)).show());

        typeBeans = LitePal.findAll(TypeBean.class);
        // With no types stored, typeBean stays null: the label shows 无 and save leaves the type id
        // unset.
        typeBean = typeBeans.isEmpty() ? null : typeBeans.get(0);
        TypeListAdapter adapter = new TypeListAdapter();
        adapter.setTypeBeans(typeBeans);
        adapter.setOnTypeClick(new TypeListAdapter.OnTypeClick() {
            @Override
            public void onClick(int position) {
                // position indexes the same typeBeans object that was handed to the adapter above.
                typeBean = typeBeans.get(position);
                showChoice();
            }

            @Override
            public void onLongClick(int position) {
            }
        });
        RecyclerView types = findViewById(R.id.rv_type);
        types.setLayoutManager(new LinearLayoutManager(mActivity));
        types.setAdapter(adapter);
        showChoice();
    }

    private void showChoice() {
        dateView.setText("目标日：" + new SimpleDateFormat("yyyy-MM-dd").format(target.getTime()));
        typeView.setText("类型：" + (typeBean == null ? "无" : typeBean.getName()));
    }

    private void save(String text) {
        Matter matter = new Matter();
        matter.setMatterContent(text);
        matter.setTargetDate(target.getTime());
        matter.setCreateDate(Calendar.getInstance().getTime());
        if (typeBean != null) {
            matter.setTypeId(typeBean.getId());
        }
        matter.save();
        callerList.add(matter);
    }
}
