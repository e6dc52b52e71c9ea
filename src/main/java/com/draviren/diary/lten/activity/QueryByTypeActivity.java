/*
 * Lists the Matter rows whose typeId equals the id of the TypeBean passed in the "type" extra,
 * sorted with MatterComparator. The top bar is titled with the type's name, and the two banners
 * load below.
 */
package com.draviren.diary.lten.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draviren.diary.lten.R;
import com.draviren.diary.lten.ad.AdActivity;
import com.draviren.diary.lten.adapter.MatterLinearAdapter;
import com.draviren.diary.lten.entity.Matter;
import com.draviren.diary.lten.entity.TypeBean;
import com.draviren.diary.lten.helper.MatterComparator;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.Collections;
import java.util.List;

import org.litepal.LitePal;

/**
 * The countdown days of one TypeBean (the "type" extra), in MatterComparator's order.
 */
public class QueryByTypeActivity extends AdActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_type_list;
    }

    @Override
    protected void init() {
        TypeBean typeBean = (TypeBean) getIntent().getSerializableExtra("type");
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle(typeBean.getName());
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // LitePal takes query arguments as strings, so the id goes through String.valueOf before
        // it is bound to the placeholder.
        List<Matter> matters = LitePal.where("typeId = ?", String.valueOf(typeBean.getId())).find(Matter.class);
        Collections.sort(matters, new MatterComparator());
        RecyclerView list = findViewById(R.id.rv_type);
        list.setLayoutManager(new LinearLayoutManager(mActivity));
        list.setAdapter(new MatterLinearAdapter(matters));
        // The containers are looked up here rather than bound. showSecondPageAd_TwoBanner skips
        // either one that is null.
        showSecondPageAd_TwoBanner(findViewById(R.id.banner_view), findViewById(R.id.banner_view2));
    }
}
