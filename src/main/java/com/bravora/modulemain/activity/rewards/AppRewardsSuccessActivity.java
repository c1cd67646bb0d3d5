/*
 * Shows the reward result layout with a fixed submitted notice and, when the
 * editing_good_review_info extra carries activity info, that activity's title in the header.
 */
package com.bravora.modulemain.activity.rewards;

import android.os.Bundle;
import android.widget.TextView;

import com.bradelor.moduleperson.base.BaseActivity;
import com.bravora.modulemain.R;
import com.dalvafen.http.pojo.device.GoodReviewEditingInfo;

/**
 * Shown after the review-reward upload was accepted: the activity's title and the notice.
 */
public class AppRewardsSuccessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_rewards_result);
        bindBack();
        GoodReviewEditingInfo info = (GoodReviewEditingInfo) getIntent().getSerializableExtra("editing_good_review_info");
        // Without the extra or its activity info, the header keeps the layout's own title; the
        // notice is set in either case.
        if (info != null && info.getActivityInfo() != null) {
            ((TextView) findViewById(R.id.common_title_tv)).setText(info.getActivityInfo().getTitle());
        }
        ((TextView) findViewById(R.id.rewards_result_tv)).setText(R.string.rewards_submitted);
    }
}
