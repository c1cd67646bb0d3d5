/*
 * Pages through the image files whose paths arrive in EXTRA_PATHS, starting at EXTRA_POSITION,
 * with a title of the form current/total. The path list is shared by the pager adapter, the title
 * and the share and delete actions. Deleting removes the file and its path, rebuilds all pages and
 * posts ResourceRefreshEvent; the screen closes once the last image is gone.
 */
package com.bradelor.moduleperson.activity.resource;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.base.BaseActivity;
import com.bradelor.moduleperson.dialog.ShareBottomDialog;
import com.bradelor.moduleperson.event.ResourceRefreshEvent;
import com.bradelor.moduleperson.widget.GalleryViewPager;
import com.bravora.modulemain.pojo.LocalResourceInfo;

import java.io.File;
import java.util.ArrayList;

/**
 * Local photos one by one: swipe, share or delete the shown one.
 */
public class NativeGalleryActivity extends BaseActivity {
    /**
     * Intent keys for the list of file paths and the starting index.
     */
    public static final String EXTRA_PATHS = "extra_paths";
    public static final String EXTRA_POSITION = "extra_position";

    FrameLayout mTitleBarLayout;
    ImageView mTitleBarBackIv;
    TextView mTitleBarThemeTv;
    FrameLayout mTitleBarFuncFl;
    ImageView mTitleBarFuncIv;
    LinearLayout mDeleteLl;
    ImageView mDeleteIv;
    TextView mDeleteTv;
    GalleryViewPager mGalleryVp;
    View mTitleLineV;

    private Unbinder mUnbinder;
    private ArrayList<String> mPaths;
    private GalleryAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_activity_native_gallery);
        mUnbinder = ButterKnife.bind(this);
        bindBack();
        mPaths = getIntent().getStringArrayListExtra(EXTRA_PATHS);
        // A missing extra becomes an empty list, so the adapter and title work with zero pages.
        if (mPaths == null) {
            mPaths = new ArrayList<>();
        }
        mTitleBarFuncFl.setVisibility(View.VISIBLE);
        mTitleBarFuncIv.setImageResource(android.R.drawable.ic_menu_share);
        mDeleteIv.setImageResource(android.R.drawable.ic_menu_delete);
        mDeleteTv.setText(R.string.person_delete);
        mAdapter = new GalleryAdapter();
        mGalleryVp.setAdapter(mAdapter);
        mGalleryVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTitle();
            }
        });
        // Jumps to the start page without animation; the explicit updateTitle covers a start at
        // index 0, where the pager's current item does not change.
        mGalleryVp.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0), false);
        updateTitle();
    }

    @Override
    protected void onDestroy() {
        mUnbinder.unbind();
        super.onDestroy();
    }

    private void updateTitle() {
        // For example the third of five images shows 3/5, and an empty list shows an empty title.
        mTitleBarThemeTv.setText(mPaths.isEmpty() ? "" : (mGalleryVp.getCurrentItem() + 1) + "/" + mPaths.size());
    }

    String getCurrentPath() {
        // Null once no images are left, which both actions check before use.
        return mPaths.isEmpty() ? null : mPaths.get(mGalleryVp.getCurrentItem());
    }

    void onShareClicked(View view) {
        String path = getCurrentPath();
        if (path == null) {
            return;
        }
        LocalResourceInfo info = new LocalResourceInfo();
        info.setFilePath(path);
        // The path is wrapped as an image resource for the share dialog.
        info.setImage(true);
        ShareBottomDialog dialog = new ShareBottomDialog();
        dialog.setResourceInfo(info);
        dialog.show(getSupportFragmentManager(), "share");
    }

    void onDeleteClicked(View view) {
        String path = getCurrentPath();
        if (path == null) {
            return;
        }
        // The file on disk and its path in the list are dropped together, then every page is
        // rebuilt.
        new File(path).delete();
        mPaths.remove(path);
        mAdapter.notifyDataSetChanged();
        // The event is posted after every delete, also when the screen then closes.
        ResourceRefreshEvent.post();
        if (mPaths.isEmpty()) {
            finish();
        } else {
            updateTitle();
        }
    }

    private class GalleryAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mPaths.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Each image is decoded at half its width and height, a quarter of the pixels.
            options.inSampleSize = 2;
            imageView.setImageBitmap(BitmapFactory.decodeFile(mPaths.get(position), options));
            imageView.setTag(mPaths.get(position));
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager destroy and recreate every page after
            // notifyDataSetChanged, so pages after a deleted one show their new images.
            return POSITION_NONE;
        }
    }
}
