/*
 * Shows a list of company assets passed in by the previous screen, without making any network call
 * itself. initData reads the list and a real-name state from the intent and hands the list to an
 * AssetAdapter. Tapping a row opens AssetActivity for that company and closes this list.
 */
package com.sylaza.oilbuy.mine.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.BaseActivity;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.mine.bean.MineAssetBean;

import java.util.ArrayList;

import unnamed.AssetAdapter;
import unnamed.ClickAspect;
import unnamed.SingleClick;

public class AssetsListActivity extends BaseActivity {

    private TextView titleView;
    private ImageView backButton;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public AssetAdapter adapter;
    /**
     * Filled from the "assetsLst" extra. The unchecked cast expects the sender to have put in an
     * ArrayList of CompanyLstBean.
     */
    public ArrayList<MineAssetBean.DataBean.CompanyLstBean> assetsList;
    /**
     * Read in initData and passed unchanged to AssetActivity. It is 0 when the extra is absent.
     */
    public int realNameState;

    @Override
    public int getLayoutId() {
        return R.layout.layout_assets_list;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        assetsList = (ArrayList<MineAssetBean.DataBean.CompanyLstBean>) getIntent().getSerializableExtra("assetsLst");
        realNameState = getIntent().getIntExtra("RealNameState", 0);

        titleView.setText("我的资产");

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Each row uses the item_assets_list layout.
        adapter = new AssetAdapter(this, R.layout.item_assets_list);
        recyclerView.setAdapter(adapter);

        adapter.setNewData(assetsList);

    }

    @Override
    public void q() {

    }

    @Override
    public void initListener() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.trackClick(this, v);
                finish();
            }
        });

        // The adapter is created in initData, so this call depends on initData having run first.
        adapter.setItemClickListener(new AssetAdapter.ItemClickListener() {
            @Override
            public void onItemClick(MineAssetBean.DataBean.CompanyLstBean itemData, int position) {
                try {
                    Intent intent = new Intent(AssetsListActivity.this, AssetActivity.class);
                    // The row position goes out as "status", together with the company's name,
                    // code and id.
                    intent.putExtra("status", position);
                    intent.putExtra("name", itemData.getCompanyName());
                    intent.putExtra("companyCode", itemData.getCompanyCode());
                    intent.putExtra("id", itemData.getCompanyId());
                    intent.putExtra("RealNameState", realNameState);
                    startActivity(intent);
                    // Finishing here removes the list from the back stack, so going back from
                    // AssetActivity skips it.
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    @Override
    public void bindViews() {
        super.bindViews();
        titleView = findViewById(R.id.tv_title);
        backButton = findViewById(R.id.iv_back);
        recyclerView = findViewById(R.id.recyclerview);
    }


}
