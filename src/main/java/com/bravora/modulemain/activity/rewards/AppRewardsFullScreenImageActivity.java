/*
 * Shows one image file full screen by reusing the reward result layout with its result text
 * hidden, and finishes when the image is tapped.
 */
package com.bravora.modulemain.activity.rewards;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bradelor.moduleperson.base.BaseActivity;
import com.bravora.modulemain.R;

/**
 * One picked screenshot of the review-reward upload in full; a tap closes it.
 */
public class AppRewardsFullScreenImageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_rewards_result);
        bindBack();
        findViewById(R.id.rewards_result_tv).setVisibility(View.GONE);
        ImageView imageView = findViewById(R.id.rewards_image_iv);
        // The path comes from the image_path extra; decodeFile returns null for a file it cannot
        // decode, which leaves the view empty.
        imageView.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("image_path")));
        imageView.setOnClickListener(v -> finish());
    }
}
