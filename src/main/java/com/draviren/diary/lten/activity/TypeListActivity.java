/*
 * Shows every stored TypeBean in a list under a titled top bar with two banner containers, and
 * opens QueryByTypeActivity for the tapped type. The list gets a new adapter and a fresh query
 * both from init and on every resume, so changes made on other screens appear when the user
 * returns. Ads are shown through the base class helper, which receives both banner containers.
 */
package com.draviren.diary.lten.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draviren.diary.lten.R;
import com.draviren.diary.lten.ad.AdActivity;
import com.draviren.diary.lten.adapter.TypeListAdapter;
import com.draviren.diary.lten.entity.TypeBean;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

import org.litepal.LitePal;

public class TypeListActivity extends AdActivity {
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    public List<TypeBean> getTypeBeans() {

        // Queries the database on each call; nothing is cached.
        return LitePal.findAll(TypeBean.class);
    }


    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.banner_view2)
    FrameLayout bannerView2;
    @BindView(R.id.banner_view)
    FrameLayout bannerView;

    @Override
    protected void init() {
        topBar.setTitle("倒数本");
        topBar.addLeftBackImageButton().setOnClickListener(view -> finish());
        showSecondPageAd_TwoBanner(bannerView, bannerView2);
        initView();
    }

    private void initView() {
        rvType.setLayoutManager(new LinearLayoutManager(this));
        TypeListAdapter adapter = new TypeListAdapter();
        adapter.setTypeBeans(getTypeBeans());
        rvType.setAdapter(adapter);
        adapter.setOnTypeClick(new TypeListAdapter.OnTypeClick() {
            @Override
            public void onClick(int position) {
                // Re-queries and indexes by the clicked position, which relies on findAll
                // returning the same rows in the same order as when the adapter was filled.
                TypeBean typeBean = getTypeBeans().get(position);
                Intent intent = new Intent(TypeListActivity.this, QueryByTypeActivity.class);
                // The bean itself travels as an extra, so TypeBean must be a type putExtra
                // accepts.
                intent.putExtra("type", typeBean);
                startActivity(intent);
            }

            @Override
            public void onLongClick(int position) {

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Builds a new adapter with freshly queried data instead of refreshing the old one.
        initView();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_type_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }
}
