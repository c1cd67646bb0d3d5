/*
 * Shows the settings list and handles sign-out. TITLES gives the row labels and PAGES, at the same
 * index, the activity a tap opens. An inline adapter inflates a platform one-line row per title
 * and calls openPage with the row's position. The logout button opens a confirmation dialog that
 * can carry an ad view. Confirming runs logout, which clears the user cache, tells the server if a
 * token exists, closes every activity and routes to the login screen.
 */
package com.bradelor.moduleperson.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.activity.about.AboutActivity;
import com.bradelor.moduleperson.activity.information.LoginRecordActivity;
import com.bradelor.moduleperson.activity.information.PersonalInformationActivity;
import com.bradelor.moduleperson.activity.privacy.PrivacySettingActivity;
import com.bradelor.moduleperson.base.BaseActivity;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.utils.ViewUtil;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.bussiness.ad.ADService;
import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.bussiness.ad.IAD;
import com.dalvafen.bussiness.ad.SimpleAdListener;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.business.EseeUserApi;

/**
 * 设置: the entries of the personal centre's settings (account, login history, privacy, about) and
 * signing out.
 */
public class SettingActivity extends BaseActivity {

    /**
     * Parallel to PAGES: both arrays must keep the same length and order. The item count comes
     * from TITLES, so an extra title without a page would index past PAGES.
     */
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
                // The root of simple_list_item_1 is a TextView, which is why onBindViewHolder
                // casts itemView directly.
                View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(TITLES[position]);
                // The position is read at click time instead of being captured at bind. It can be
                // NO_POSITION (-1) while a row is being removed, which openPage ignores.
                holder.itemView.setOnClickListener(v -> openPage(holder.getAdapterPosition()));
            }

            @Override
            public int getItemCount() {
                return TITLES.length;
            }
        });
        findViewById(R.id.logout_tv).setOnClickListener(v -> confirmLogout());
    }

    /**
     * 退出登录确认, 弹窗带退出弹窗信息流广告位（没有广告时为空）
     */
    void confirmLogout() {
        // The container goes into the dialog while still empty; the ad view is added later in
        // onAttachView, and with no ad it stays empty.
        FrameLayout adContainer = new FrameLayout(this);
        new AlertDialog.Builder(this)
                .setMessage(R.string.log_out_confirm)
                .setView(adContainer)
                .setNegativeButton(SrcStringManager.SRC_cancel, null)
                .setPositiveButton(SrcStringManager.SRC_confirm, (d, w) -> logout())
                .show();
        IAD logoutAd = ADService.obtain(this, ADTYPE.LOGOUT_NATIVE);
        // No ad is loaded unless the service returns one that both allows loading and allows
        // showing.
        if (logoutAd == null || !logoutAd.allowLoad() || !logoutAd.allowShow()) {
            return;
        }
        logoutAd.setAdListener(new SimpleAdListener() {
            @Override
            public void onAdReady() {
                // Showing the ready ad leads to onAttachView, which hands over the view to embed.
                logoutAd.show();
            }

            @Override
            public void onAttachView(Object... infos) {
                if (infos != null && infos.length > 0 && infos[0] instanceof View) {
                    // A View that still has a parent cannot be added to another, so it is detached
                    // first.
                    ViewUtil.removeFromParent((View) infos[0]);
                    adContainer.addView((View) infos[0]);
                }
            }
        });
        logoutAd.load();
    }

    /**
     * Push is unbound with the token while the user cache is cleared (as on an invalid token), then
     * the server drops the token and the login screen opens. In local mode there is no token.
     */
    void logout() {
        // Read before the cache is cleared, so the token is still at hand for the server call.
        String token = UserCache.getInstance().getAccessToken();
        OpenAPIManager.APIResultHandler.clearUserCache();
        if (!TextUtils.isEmpty(token)) {
            // No callback is passed, so the result of the server logout is not awaited or checked.
            EseeUserApi.logout(token, null);
        }
        // All activities are finished before the login screen is opened, so the new screen is the
        // only one left.
        ApplicationHelper.getInstance().finishAllActivity();
        RouterUtil.build("/ModuleLogin/MainLoginActivity").navigation(this);
    }

    void openPage(int position) {
        if (position < 0) {
            return;
        }
        // Each position maps to its page through the PAGES array.
        Intent intent = new Intent(this, PAGES[position]);
        if (PAGES[position] == AboutActivity.class) {
            // AboutActivity's title comes in through Router.injectParams (extra named like its field)
            intent.putExtra("mTitle", getString(TITLES[position]));
        }
        startActivity(intent);
    }
}
