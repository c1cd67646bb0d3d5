/*
 * Shows a full-screen, swipeable gallery of the images in the static photoList, opening at the
 * index passed in INTENT_FILE_INDEX and labelling the page "current/total". onCreate binds the
 * views, injects router parameters, builds the HeadPagerAdapter from photoList and positions the
 * pager, then sets the first label. After that, onPageSelected keeps the index and label in step
 * with swipes. The close button finishes the activity, and onDestroy then clears photoList and
 * drops pending handler work.
 */
package com.bravora.modulemain.alertmessage;

import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.Router;
import com.bradelor.moduleperson.event.ResourceRefreshEvent;
import com.bradelor.moduleperson.widget.GalleryViewPager;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.HeadPagerAdapter;

import java.util.List;

/**
 * 图片浏览界面
 */
public class AlertMessageHeadGalleryActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

  private static final String TAG = "HeadGalleryActivity";

  /**
   * The caller must set this before launching the activity. onCreate calls size() on it without a
   * null check. It is cleared when the activity finishes, so each launch needs a fresh list; a
   * recreated activity (rotation) keeps it.
   */
  public static List<Integer> photoList;
  public static final String INTENT_FILE_INDEX = "INTENT_FILE_INDEX";
  private HeadPagerAdapter mAdapter;

  @BindView(R.id.gallery_vp)
  GalleryViewPager mGalleryVp;
  @BindView(R.id.page_tv)
  TextView mPageTv;

  private Handler mHandler = new Handler();

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    mCurrentIndex = position;
    // The index is zero-based, so the label adds one: position 2 of 5 photos shows "3/5".
    mPageTv.setText((mCurrentIndex + 1) + "/" + photoList.size());
  }

  @OnClick(R.id.window_close_iv)
  public void onCLickClose() {
    finish();
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_head_gallery);
    // Binding must come before initData, because initData uses mGalleryVp right away.
    ButterKnife.bind(this);
    Router.injectParams(this);
    initData();
    initView();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (isFinishing()) {
      photoList = null;
    }

    if (mHandler != null) {
      // Removes every pending callback and message on this handler so none run against the
      // destroyed activity.
      mHandler.removeCallbacksAndMessages(null);
      mHandler = null;
    }
  }

  private void initData() {
    // The default is the field's current value, which is 0 on a fresh instance, so a missing extra
    // opens the first image.
    mCurrentIndex = getIntent().getIntExtra(INTENT_FILE_INDEX, mCurrentIndex);
    mAdapter = new HeadPagerAdapter(this);
    mAdapter.setData(photoList);
    mGalleryVp.setAdapter(mAdapter);
    mGalleryVp.setCurrentItem(mCurrentIndex);
    // The listener is attached after setCurrentItem, so the initial jump does not reach
    // onPageSelected. initView sets the first label itself for that reason.
    mGalleryVp.setOnPageChangeListener(this);
  }

  private void initView() {
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    mPageTv.setText((mCurrentIndex + 1) + "/" + photoList.size());
  }

  ResourceRefreshEvent.OnResourceRefreshListener listener;

  int mCurrentIndex;//当前的页数
}
