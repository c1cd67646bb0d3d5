package com.bradelor.moduleperson.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.activity.about.AboutActivity;
import com.bradelor.moduleperson.activity.information.LoginRecordActivity;
import com.bradelor.moduleperson.activity.information.PersonalInformationActivity;
import com.bradelor.moduleperson.activity.privacy.PrivacySettingActivity;
import com.bradelor.moduleperson.base.BaseActivity;
import com.bravora.modulesrc.SrcStringManager;

/**
 * 设置: the entries of the personal centre's settings (account, login history, privacy, about).
 */
public class SettingActivity extends BaseActivity {

    private static final int[] TITLES = {R.string.person_personal_information, R.string.person_login_record,
            R.string.person_privacy_setting, SrcStringManager.SRC_person_about};
    private static final Class<?>[] PAGES = {PersonalInformationActivity.class, LoginRecordActivity.class,
            PrivacySettingActivity.class, AboutActivity.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_activity_setting);
        bindBack();
        ((TextView) findViewById(R.id.common_title_tv)).setText(SrcStringManager.SRC_setting);
        RecyclerView recyclerView = findViewById(R.id.setting_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(TITLES[position]);
                holder.itemView.setOnClickListener(v -> openPage(holder.getAdapterPosition()));
            }

            @Override
            public int getItemCount() {
                return TITLES.length;
            }
        });
    }

    void openPage(int position) {
        if (position < 0) {
            return;
        }
        Intent intent = new Intent(this, PAGES[position]);
        if (PAGES[position] == AboutActivity.class) {
            // AboutActivity's title comes in through Router.injectParams (extra named like its field)
            intent.putExtra("mTitle", getString(TITLES[position]));
        }
        startActivity(intent);
    }
}
