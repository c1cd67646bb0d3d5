/*
 * Hosts the cloud, 4G and AI store fragment in a full-screen activity and passes the launch extras
 * on to it as its arguments. The fragment calls back to close the activity and to switch between
 * edge-to-edge and normal window layout. The back key is handed to the fragment while it is
 * attached.
 */
package com.dalvafen.device.cloud.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;

import com.dalvafen.device.R;
import com.dalvafen.device.cloud.fragment.CloudStoreFragment;
import com.dalvafen.device.databinding.PersonActivityCloudStoreBinding;

/**
 * 云存/4G/AI商城：承载 CloudStoreFragment，启动参数（from、uid_key、channel…）原样交给页面
 */
public class CloudStoreActivity03 extends AppCompatActivity implements CloudStoreFragment.onCloudFragmentListener {

    protected PersonActivityCloudStoreBinding mBinding;
    protected CloudStoreFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = PersonActivityCloudStoreBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // On a fresh start the fragment is created and added; after recreation the fragment
        // manager has already restored it, so it is only looked up to avoid adding a second copy.
        if (savedInstanceState == null) {
            mFragment = createFragment(getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras());
            // commitNow attaches the fragment before onCreate returns, so mFragment is added by
            // the time back is pressed.
            getSupportFragmentManager().beginTransaction().add(R.id.root_layout, mFragment).commitNow();
        } else {
            mFragment = (CloudStoreFragment) getSupportFragmentManager().findFragmentById(R.id.root_layout);
        }
    }

    /**
     * Hook for subclasses that need a different fragment type; it receives the launch extras, or
     * an empty bundle when there are none.
     */
    protected CloudStoreFragment createFragment(Bundle bundle) {
        return CloudStoreFragment.newInstance(bundle);
    }

    public CloudStoreFragment getFragment() {
        return mFragment;
    }

    @Override
    public void onBackPressed() {
        if (mFragment == null || !mFragment.isAdded()) {
            super.onBackPressed();
        } else {
            mFragment.back();
        }
    }

    @Override
    public void initODMActionBar() {
        WindowCompat.setDecorFitsSystemWindows(getWindow(), true);
    }

    @Override
    public void onFinish() {
        finish();
    }

    @Override
    public void closeFullMode() {
        WindowCompat.setDecorFitsSystemWindows(getWindow(), true);
    }

    @Override
    public void changeToFullMode(boolean isDark) {
        // Lets content draw behind the system bars; a dark page gets light status-bar icons, and a
        // light page gets dark ones.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(!isDark);
    }
}
