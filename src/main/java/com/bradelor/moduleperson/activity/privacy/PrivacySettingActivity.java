/*
 * Lists one privacy row, the personalised ad switch, whose first state comes from the global ad
 * settings. A tap on that row flips its state, stores it, passes it to ADService and redraws the
 * row, with rows matched by their title text.
 */
package com.bradelor.moduleperson.activity.privacy;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.adapter.PrivacySettingRecycleAdapter;
import com.bradelor.moduleperson.base.BaseActivity;
import com.bravora.commonutils.cache.GlobalCache;
import com.dalvafen.bussiness.ad.ADService;

/**
 * 隐私设置: switches about the use of personal data; a tap on a row turns it on or off.
 */
public class PrivacySettingActivity extends BaseActivity implements PrivacySettingRecycleAdapter.onItemClickListener {

    private PrivacySettingRecycleAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_activity_privacy_setting);
        bindBack();
        ((TextView) findViewById(R.id.common_title_tv)).setText(R.string.person_privacy_setting);
        mAdapter = new PrivacySettingRecycleAdapter(this);
        // The row starts from the stored switch value.
        mAdapter.addClickableItem(getString(R.string.person_privacy_personal_ad), getString(R.string.person_privacy_ad_desc),
                android.R.drawable.ic_menu_info_details, GlobalCache.getADSetting().getPersonAdSwitch());
        mAdapter.setOnItemClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.privacy_setting_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(android.view.View view, PrivacySettingRecycleAdapter.PrivacySettingItemInfo item) {
        // Rows are told apart by title, so this check must use the same string resource that
        // created the row.
        if (getString(R.string.person_privacy_personal_ad).equals(item.getTitle())) {
            // The new state is the inverse of the row's current one; the cache, the ad service and
            // the row all receive that same value.
            boolean open = !item.isCheck();
            GlobalCache.getADSetting().putPersonAdSwitch(open);
            ADService.openPersonAdSwitch(open);
            item.setCheck(open);
            mAdapter.refreshClickableItem(item.getTitle());
        }
    }
}
