/*
 * Runs a review-reward submission screen where the user attaches up to three JPEG or PNG images
 * and enters an email-format text, then submits both through EseeDeviceApi.participateInActivity.
 * initData must run before initView: it reads the GoodReviewEditingInfo extra and saves it as JSON
 * in UserCache, and initView builds the list and texts from it. Image picking goes onPopItemClick,
 * then a permission check, then openImagePicker, onActivityResult, handlePickImages,
 * handleCompressImg and postMessage. uploadItems is shared with UploadAdapter, and
 * mCurrentRequestCode and tempSaveImageRealPathList carry state across the asynchronous
 * compression step. Back presses go through a one-time retain dialog.
 */
package com.bravora.modulemain.activity.rewards;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.moduleperson.base.BaseActivity;
import com.hjq.permissions.OnPermissionCallback;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.thread.ThreadUtils;
import com.nordatra.base.utils.util.JsonUtils;
import com.nordatra.base.utils.util.RegularUtil;
import com.dalvafen.http.business.EseeDeviceApi;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.pojo.UploadUserDeviceInfoResult;
import com.dalvafen.http.pojo.device.GoodReviewEditingInfo;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.databinding.CommonIncludeTitleActivityBinding;
import com.bravora.commonutils.dialog.CommonTipDialog;
import com.bravora.commonutils.helper.CommonConstant;
import com.bravora.commonutils.helper.Glide4Engine;
import com.bravora.commonutils.mvvmbase.LiveDataBus;
import com.bravora.commonutils.permission.XXPermissionManagerUtil;
import com.bravora.commonutils.utils.FileUtil;
import com.bravora.commonutils.weight.JAToast2;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.UploadAdapter;
import com.bravora.modulemain.databinding.ActivityAppRewardsUploadBinding;
import com.bravora.modulemain.helper.GoodReviewHelper;
import com.bravora.modulemain.pojo.UploadItem;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class AppRewardsUploadActivity extends BaseActivity {

    /**
     * Base request code. openImagePicker adds the slot position to it, so slot 2 uses 0x1113, and
     * onActivityResult accepts any code at or above this base.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 0x1111;

    /**
     * Minimum gap in milliseconds between two submit clicks that onClickCommit will act on.
     */
    private static final int CLICK_COMMIT_MIN_TIME = 500;

    private ActivityAppRewardsUploadBinding mBinding;
    private final String TAG = AppRewardsUploadActivity.class.getSimpleName();

    /**
     * Directory, with a trailing separator, where Luban writes compressed images. It is set the
     * first time a picker result arrives.
     */
    private String tempSavePath;

    /**
     * Slots shown by the adapter. An item whose image path is null acts as an add slot. Every
     * structural change here must be followed by the matching adapter notify call, because the
     * adapter reads this same list.
     */
    private ArrayList<UploadItem> uploadItems;
    private UploadAdapter adapter;
    /**
     * Maps each picker request code to the slot position it was opened from. postMessage reads the
     * entry and then deletes it.
     */
    private SparseArray<Integer> requestPositionMap = new SparseArray<>();
    /**
     * Request code of the latest picker result. It is kept in a field because postMessage runs
     * only after compression finishes, which can be on another callback.
     */
    private int mCurrentRequestCode;
    /**
     * True until the first back press, which shows the retain dialog. After that, back finishes
     * the activity directly.
     */
    private boolean mShowRetainDialog = true;

    private GoodReviewEditingInfo mGoodReviewEditingInfo;
    /**
     * Launch origin from the "from" extra, defaulting to 1. With 1, initData marks the info as
     * step 3; with 2 and a saved step of 3, the welcome-back dialog is shown.
     */
    private int mFrom;
    private CommonTipDialog retainDialog;
    private CommonTipDialog mSecondBackDialog;
    private CountDownTimer mCountdownTimer;
    /**
     * Time of the last submit click that was acted on, used by the 500 ms throttle.
     */
    private long mLastClickCommitTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //禁止截屏和录屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        mBinding = ActivityAppRewardsUploadBinding.inflate(getLayoutInflater());
        // The shared title layout is bound from the same root view, so the title and back views
        // found in initView come from this one inflated hierarchy.
        mCommonIncludeBinding = CommonIncludeTitleActivityBinding.bind(mBinding.getRoot());
        setContentView(mBinding.getRoot());

        // Order matters: initView dereferences mGoodReviewEditingInfo and passes uploadItems to
        // the adapter, and both are only set by initData.
        initData();
        initView();
    }

    private void initView() {
        TextView btnSubmit = findViewById(R.id.btn_submit);
        View backView = findViewById(R.id.common_title_back_fl);
        TextView titleTv = findViewById(R.id.common_title_tv);
        RecyclerView recyclerView = findViewById(R.id.recyclerViewUpload);

        if (titleTv != null) {
            titleTv.setText(getString(R.string.feedback));
        }
        if (backView != null) {
            backView.setOnClickListener(v -> onBackClicked());
        }

        // Clicks are throttled and validated in onClickCommit before anything is sent.
        btnSubmit.setOnClickListener(v->onClickCommit());
        if (recyclerView != null) {
            // Image slots scroll horizontally.
            recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            adapter = new UploadAdapter(this, uploadItems, new UploadAdapter.OnItemClickListener() {
                @Override
                public void onUploadClick(int position) {
                    onPopItemClick(position);
                }

                @Override
                public void onDeleteClick(int position) {
                    // The path is cleared first. If the cleared slot is the last one, it stays as
                    // an empty add slot. Otherwise it is removed and the later positions are
                    // rebound. Example: deleting index 1 of three filled slots gives two filled
                    // slots; the last has an image and the size is below 3, so an empty slot is
                    // appended.
                    uploadItems.get(position).setImagePath(null);
                    adapter.notifyItemChanged(position);

                    if (position == uploadItems.size() - 1) {
                        return;
                    } else {
                        uploadItems.remove(position);
                        adapter.notifyItemRemoved(position);
                        adapter.notifyItemRangeChanged(position, uploadItems.size());
                    }

                    if (uploadItems.isEmpty()) {
                        uploadItems.add(new UploadItem());
                        adapter.notifyItemInserted(0);
                    } else if (uploadItems.size() < 3 && uploadItems.get(uploadItems.size() - 1).getImagePath() != null) {
                        uploadItems.add(new UploadItem());
                        adapter.notifyItemInserted(uploadItems.size() - 1);
                    }
                }

                @Override
                public void onImageClick(int position) {
                    Intent intent = new Intent(AppRewardsUploadActivity.this, AppRewardsFullScreenImageActivity.class);
                    // The full-screen viewer receives the slot's path under the key "image_path".
                    intent.putExtra("image_path", uploadItems.get(position).getImagePath());
                    startActivity(intent);
                }
            });
            recyclerView.setAdapter(adapter);
        }

        // The title and the step text come from the activity info and the selected platform name
        // saved in the intent extra.
        mBinding.tvTitle.setText(mGoodReviewEditingInfo.getActivityInfo().getTitle());
        mBinding.tvDetail01.setText(String.format(getString(R.string.invite_user_to_comment_following_the_step_1_tips), mGoodReviewEditingInfo.getSelectedPlatform().getName()));

        // Tapping the content field removes the email warning that onClickCommit shows, and
        // restores the normal border.
        mBinding.etContent.setOnClickListener(v -> {
            if (mBinding.tvEmailWarnTip.getVisibility() == View.VISIBLE) {
                mBinding.etContent.setBackground(getResources().getDrawable(R.drawable.bg_card_with_border8dp));
                mBinding.tvEmailWarnTip.setVisibility(View.GONE);
            }
        });

        // The three strings, joined by blank lines, form one format string. String.format below
        // puts the platform name into its placeholder.
        String method = getString(R.string.invite_user_to_comment_hear_your_experience) +
                "\n\n" +
                getString(R.string.invite_user_to_comment_hear_your_experience_2) +
                "\n\n" +
                getString(R.string.invite_user_to_comment_efforts_helps_customers);

        mBinding.tvMethod.setText(String.format(method, mGoodReviewEditingInfo.getSelectedPlatform().getName()));

        // The welcome-back dialog appears only on a return launch (from 2) whose saved progress
        // already reached step 3.
        if (mFrom == 2 && mGoodReviewEditingInfo.getStep() == 3) {
            showSecondBackDialog();
        }

        // The device tip is shown only when DeviceListManager finds the device id. The text is the
        // associated-device string followed by "nickname(deviceId)".
        if (mGoodReviewEditingInfo.isShouldMarkSpecialDevice()) {
            String deviceId = mGoodReviewEditingInfo.getDeviceInfo().getDeviceId();
            DeviceWrapper device = DeviceListManager.getDefault().findDevice(deviceId);
            if (device != null) {
                mBinding.tvMarkDeviceTip.setVisibility(View.VISIBLE);
                mBinding.tvMarkDeviceTip.setText(String.format(getString(R.string.invite_user_to_comment_associated_device) + "%1$s(%2$s)", device.getNickname(), deviceId));
            }
        }
    }

    private void initData() {
        if (getIntent() != null) {
            // The same key is used when handleCommit passes this info on to
            // AppRewardsSuccessActivity.
            mGoodReviewEditingInfo = (GoodReviewEditingInfo) getIntent().getSerializableExtra("editing_good_review_info");
            mFrom = getIntent().getIntExtra("from", 1);
        }

        uploadItems = new ArrayList<>();
        // The list starts with a single empty add slot.
        uploadItems.add(new UploadItem());
        GoodReviewHelper.uploadGoodReviewEditingLogger(EventSourceDefine.RATE_LOAD_UPLOAD_PAGE, mGoodReviewEditingInfo);
        // Only the default launch stamps step 3 and the current time. In every case the info is
        // stored as JSON, and the retain dialog's exit path and a successful submit reset it to ""
        // and 0.
        if (mFrom == 1) {
            mGoodReviewEditingInfo.setStep(3);
            UserCache.getInstance().setListGoodReviewsDialogEditInterruptTime(System.currentTimeMillis());
        }
        UserCache.getInstance().setListGoodReviewsDialogEditInterruptTimeData(JsonUtils.toJson(mGoodReviewEditingInfo));
    }

    public void onPopItemClick(int position) {
        // If storage permission is missing, it is requested first. The picker opens only after the
        // grant; a denial calls cancelOperation.
        boolean hasStoragePermission = XXPermissionManagerUtil.isHasStoragePermission(this, true);
        if (!hasStoragePermission) {
            XXPermissionManagerUtil.checkStoragePermissionAndRequest(this, true, new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean allGranted) {
                    openImagePicker(position);
                }

                @Override
                public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                    cancelOperation();
                }
            });
        } else {
            openImagePicker(position);
        }
    }

    private void cancelOperation(){

    }

    private void onBackClicked() {
        // The first back shows the retain dialog and clears the flag, so a later back finishes
        // without asking again.
        if (mShowRetainDialog) {
            showRetainDialog();
            mShowRetainDialog = false;
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key is routed through the same retain logic as the title back button.
        onBackClicked();
    }

    private void openImagePicker(int position) {
        // Example: slot 1 gives 0x1112. The code maps back to the slot so that postMessage knows
        // where to place the results.
        int requestCode = REQUEST_CODE_PICK_IMAGE + position;
        requestPositionMap.put(requestCode, position);
        int hasImage = 0;
        // Counts the slots UploadAdapter reports as holding an image, to cap the selection.
        // Example: one filled slot allows picking 2 more; the floor of 0 covers counts above 3.
        for (UploadItem item : uploadItems) {
            if (item.isHasImage()) hasImage++;
        }

        int maxSelectable = Math.max(0, 3 - hasImage);

        // Matisse opens a counted multi-select picker limited to JPEG and PNG. The results return
        // to onActivityResult with this request code.
        Matisse.from(this)
                .choose(EnumSet.of(MimeType.JPEG, MimeType.PNG))
                .showSingleMediaType(true)
                .countable(true)
                .maxSelectable(maxSelectable)
                .thumbnailScale(0.8f)
                .imageEngine(new Glide4Engine())
                .showPreview(true)
                .forResult(requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any code at or above the base is treated as a picker result, matching the base+position
        // scheme.
        if (resultCode == Activity.RESULT_OK && requestCode >= REQUEST_CODE_PICK_IMAGE) {
            if (data != null && uploadItems != null) {
                // The temp directory is computed once and then reused as Luban's target directory.
                if (tempSavePath == null) tempSavePath = FileUtil.getTempDir(null) + File.separator;
                List<Uri> result = Matisse.obtainResult(data);
                // The code is stored now because postMessage only reads it after compression
                // completes.
                mCurrentRequestCode = requestCode;
                handlePickImages(result);
            }
        }
    }

    /**
     * When true, picked images are first copied into temp files on an IO thread. When false, the
     * paths from uriToFile are compressed directly on the calling thread.
     */
    private final boolean mUseAppPrivateMethod = CommonConstant.ODM_USE_APP_PRIVATE_STORAGE_DIR || Build.VERSION.SDK_INT > Build.VERSION_CODES.Q;
    private void handlePickImages(final List<Uri> result) {
        if (result == null || result.isEmpty()){
            return;
        }
        if (!mUseAppPrivateMethod) {
            List<String> images = new ArrayList<>();
            // URIs that uriToFile cannot resolve are skipped, so the path list may be shorter than
            // the selection.
            for (Uri uri : result) {
                File fileFromMedia = FileUtil.uriToFile(uri, this);
                if (fileFromMedia != null) {
                    images.add(fileFromMedia.getPath());
                }
            }
            checkAlbumFileAndCompress(images);
            return;
        }

        //将选中的图片复制到临时目录后再压缩
        ThreadUtils.runOnIoThread(() -> {
            // The finishing checks before and after the copy loop stop the work once the activity
            // is closing.
            if (isFinishing()) {
                return;
            }
            tryShowLoading();
            List<String> images = new ArrayList<>();
            // One 8 KB buffer is reused for every copy in this batch.
            byte[] buffer = new byte[8192];
            for (Uri uri : result) {
                File fileFromMedia = FileUtil.uriToFile(uri, this);
                if (fileFromMedia != null) {
                    try {
                        // This local shadows the field. It is a file path in the temp directory
                        // named after the source file, whereas the field is the output directory
                        // for compressed files.
                        String tempSavePath = FileUtil.getTempDir(fileFromMedia.getName());
                        // Bytes are read through the content resolver from the URI, not from the
                        // resolved File. Try-with-resources closes both streams even when the copy
                        // throws.
                        try (FileOutputStream fos = new FileOutputStream(tempSavePath);
                             InputStream inputStream = getContentResolver().openInputStream(uri)) {
                            int byteCount;
                            while ((byteCount = inputStream.read(buffer)) > 0) {
                                fos.write(buffer, 0, byteCount);
                            }
                        }
                        // A path is added only after its copy completes. A failure for one URI is
                        // printed, and the remaining URIs are still copied.
                        images.add(tempSavePath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            if (isFinishing()) {
                return;
            }
            // If nothing was copied, compression will not start, so the loading shown above must
            // be dismissed here.
            if (images.isEmpty()) {
                tryDismissLoading();
                return;
            }
            checkAlbumFileAndCompress(images);
        });
    }

    private void checkAlbumFileAndCompress(final List<String> files) {
        if (files == null || files.isEmpty()){
            return;
        }
        handleCompressImg(files);
    }

    private List<String> tempSaveImageRealPathList = new ArrayList<>();
    private void handleCompressImg(final List<String> files) {
        if (files == null || files.isEmpty()){
            return;
        }
        // Results from the previous batch are cleared. The listener below appends this batch's
        // compressed paths.
        tempSaveImageRealPathList.clear();
        // ignoreBy(100) tells Luban to leave files below 100 KB uncompressed. The output is
        // written into tempSavePath.
        Luban.with(this).load(files).ignoreBy(100).setTargetDir(tempSavePath).setCompressListener(new OnCompressListener() {
            // Counts are kept per batch. When success plus failure reaches files.size(), the batch
            // is done. Example: 3 files with 2 successes and 1 error finish on the third callback
            // and show 2 images.
            int failCount = 0;
            int successCount = 0;

            @Override
            public void onStart() {
                tryShowLoading();
                JALog.i("AppRewardsUploadActivity","onStart");
            }

            @Override
            public void onSuccess(File file) {
                JALog.i("AppRewardsUploadActivity","onSuccess");
                // A result file that does not exist on disk counts as a failure.
                if (file.exists()){
                    successCount++;
                    tempSaveImageRealPathList.add(file.getAbsolutePath());
                }else {
                    failCount++;
                }
                if (failCount + successCount >= files.size()){
                    tryDismissLoading();
                    updateThumbListViewAfterCompress();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                JALog.i("AppRewardsUploadActivity","onError");
                failCount++;
                if (failCount + successCount >= files.size()){
                    tryDismissLoading();
                    updateThumbListViewAfterCompress();
                }
            }
        }).launch();
    }

    /**
     * 图片压缩结束后更新缩略图列表
     */
    private void updateThumbListViewAfterCompress() {
        // When every file failed, the list is left untouched.
        if (tempSaveImageRealPathList == null || tempSaveImageRealPathList.isEmpty()){
            return;
        }
        postMessage();
    }

    protected void tryShowLoading() {
        // Loading UI must be changed on the main thread. Calls from the IO copy are posted there
        // and skipped if the activity is finishing.
        if (ThreadUtils.isOnMainThread()) {
            showLoading();
        } else {
            runOnUiThread(() -> {
                if (isFinishing()) {
                    return;
                }
                showLoading();
            });
        }
    }

    protected void tryDismissLoading() {
        if (ThreadUtils.isOnMainThread()) {
            dismissLoading();
        } else {
            runOnUiThread(() -> {
                if (isFinishing()) {
                    return;
                }
                dismissLoading();
            });
        }
    }

    private void postMessage() {
        // The slot for this request must still exist. A missing or out-of-range position drops the
        // whole batch.
        Integer value = requestPositionMap.get(mCurrentRequestCode);
        if (value == null || value < 0 || value >= uploadItems.size()) {
            return;
        }
        int startInsertPosition = value;
        // The first image fills the slot that was tapped, and the rest are inserted right after
        // it. Example: tapping slot 1 of [A, empty] with X and Y gives [A, X, Y], and since the
        // size is 3, no empty slot is added.
        String firstImage = tempSaveImageRealPathList.get(0);
        if (firstImage != null){
            uploadItems.get(startInsertPosition).setImagePath(firstImage);
            adapter.notifyItemChanged(startInsertPosition);
        }

        for (int i = 1; i < tempSaveImageRealPathList.size(); i++) {
            String path = tempSaveImageRealPathList.get(i);
            if (path != null){
                uploadItems.add(startInsertPosition + i, new UploadItem());
                uploadItems.get(startInsertPosition + i).setImagePath(path);
                adapter.notifyItemInserted(startInsertPosition + i);
            }
        }

        // A new empty add slot is appended only while there are fewer than three slots.
        if (uploadItems.size() < 3){
            uploadItems.add(new UploadItem());
            adapter.notifyItemInserted(uploadItems.size() - 1);
        }
        // The mapping is removed so a repeated result with the same code cannot place images
        // again.
        requestPositionMap.delete(mCurrentRequestCode);

        // Clears the missing-image warning that onClickCommit puts on slot 0.
        if (adapter.getItem(0).isWarning()){
            adapter.getItem(0).setWarning(false);
            adapter.notifyItemChanged(0);
            mBinding.tvImageWarnTip.setVisibility(View.GONE);
        }
    }

    private void showRetainDialog() {
        // The dialog is built once and reused. Confirm, labelled "not exit", only closes it.
        // Cancel, labelled "confirm exit", clears the saved interrupt data, posts false on
        // "action_close_good_review_tip_view" and finishes.
        if (retainDialog == null) {
            retainDialog = new CommonTipDialog(this);
            retainDialog.show();
            retainDialog.mContentTv.setText(getString(R.string.invite_user_to_comment_exit_not_join_again));
            retainDialog.mContentTv.setTextSize(15f);
            retainDialog.setContentMargins(32f, 36f, 32f, 34f);
            retainDialog.mCancelBtn.setText(getString(R.string.invite_user_to_comment_comfirm_exit));
            retainDialog.mConfirmBtn.setText(getString(R.string.invite_user_to_comment_not_exit));
            retainDialog.setCancelable(false);
            retainDialog.setCanceledOnTouchOutside(false);
            retainDialog.mConfirmBtn.setTextColor(getResources().getColor(R.color.src_c1));
            retainDialog.setClickListener(new CommonTipDialog.ClickListener() {
                @Override
                public void confirm(View v) {
                    GoodReviewHelper.uploadGoodReviewEditingLogger(EventSourceDefine.RATE_CLICK_CANCEL, mGoodReviewEditingInfo);
                    retainDialog.dismiss();
                }

                @Override
                public void cancel(View v) {
                    UserCache.getInstance().setListGoodReviewsDialogEditInterruptTimeData("");
                    UserCache.getInstance().setListGoodReviewsDialogEditInterruptTime(0L);
                    GoodReviewHelper.uploadGoodReviewEditingLogger(EventSourceDefine.RATE_CLICK_QUIT, mGoodReviewEditingInfo);
                    LiveDataBus.getInstance().with("action_close_good_review_tip_view", Boolean.class).postValue(false);
                    finish();
                }

                @Override
                public void dismiss(boolean withAnim) {

                }
            });
        }
        if (!retainDialog.isShowing()) {
            retainDialog.show();
        }
        // The retain-display event is logged every time the dialog is requested.
        GoodReviewHelper.uploadGoodReviewEditingLogger(EventSourceDefine.RATE_SHOW_DETAIN, mGoodReviewEditingInfo);
    }

    private void showSecondBackDialog() {
        // The welcome-back dialog has no cancel button. Confirm stops the countdown; otherwise the
        // dialog closes itself after three seconds.
        if (mSecondBackDialog == null) {
            mSecondBackDialog = new CommonTipDialog(this);
            mSecondBackDialog.show();
            mSecondBackDialog.mContentTv.setText(getString(R.string.invite_user_to_comment_welcome_back));
            mSecondBackDialog.setContentMargins(32f, 36f, 32f, 34f);
            mSecondBackDialog.hideCancelBtn();
            mSecondBackDialog.mConfirmBtn.setText(String.format(getString(R.string.invite_user_to_comment_welcome_back_continue), "3"));
            mSecondBackDialog.mConfirmBtn.setTextColor(getResources().getColor(R.color.src_c1));
            mSecondBackDialog.setClickListener(new CommonTipDialog.ClickListener() {
                @Override
                public void confirm(View v) {
                    if (mCountdownTimer != null) {
                        mCountdownTimer.cancel();
                        mCountdownTimer = null;
                    }
                }

                @Override
                public void cancel(View v) {

                }

                @Override
                public void dismiss(boolean withAnim) {

                }
            });
        }
        if (!mSecondBackDialog.isShowing()) {
            mSecondBackDialog.show();
        }
        // Runs 3000 ms with 1000 ms ticks. The label shows millisUntilFinished/1000 + 1, so 2950
        // shows 3 and 1950 shows 2, matching the "3" set above.
        mCountdownTimer = new CountDownTimer(3000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // The timer can fire after the activity is gone, so destroyed activities are
                // ignored.
                if (isDestroyed()) {
                    return;
                }
                if (mSecondBackDialog != null && mSecondBackDialog.isShowing()) {
                    mSecondBackDialog.mConfirmBtn.setText(String.format(getString(R.string.invite_user_to_comment_welcome_back_continue), (millisUntilFinished / 1000 + 1) + ""));
                }
            }

            @Override
            public void onFinish() {
                if (isDestroyed()) {
                    return;
                }
                if (mSecondBackDialog != null && mSecondBackDialog.isShowing()) {
                    mSecondBackDialog.dismiss();
                }
                if (mCountdownTimer != null) {
                    mCountdownTimer.cancel();
                    mCountdownTimer = null;
                }
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled and both dialogs are dismissed and released, so no callback or
        // dialog window outlives the activity.
        if (mCountdownTimer != null) {
            mCountdownTimer.cancel();
            mCountdownTimer = null;
        }

        if (mSecondBackDialog != null) {
            mSecondBackDialog.dismiss();
            mSecondBackDialog = null;
        }

        if (retainDialog != null) {
            retainDialog.dismiss();
            retainDialog = null;
        }
    }

    private void onClickCommit(){
        // Clicks within 500 ms of the last accepted one are ignored. The timestamp is updated only
        // for accepted clicks.
        if (System.currentTimeMillis() - mLastClickCommitTime < CLICK_COMMIT_MIN_TIME) {
            return;
        }
        mLastClickCommitTime = System.currentTimeMillis();

        boolean imageAvailable = true;
        // With a single empty slot, the image warning is set, but the method does not return, so
        // an email error in the same click is shown as well.
        if (adapter.getItemCount() == 1 && adapter.getItem(0).getImagePath() == null){
            adapter.getItem(0).setWarning(true);
            adapter.notifyItemChanged(0);
            mBinding.tvImageWarnTip.setVisibility(View.VISIBLE);
            imageAvailable = false;
        }

        // The text must be non-empty and pass RegularUtil.checkMailFormat. A failure shows the
        // warning border and stops.
        if (mBinding.etContent.getText().toString().isEmpty() || !RegularUtil.checkMailFormat(mBinding.etContent.getText().toString())){
            mBinding.etContent.setBackground(getResources().getDrawable(R.drawable.bg_card_warn_with_border8dp));
            mBinding.tvEmailWarnTip.setVisibility(View.VISIBLE);
            return;
        }

        // Submission needs both a valid email and at least one image.
        if (imageAvailable){
            handleCommit();
        }
    }

    private void handleCommit(){
        // The loading shown here is dismissed in both the success and the error callback.
        showLoading();
        //提交列表中当前所有的图片
        List<String> imagePaths = new ArrayList<>();
        // Every slot with a path is sent, whether it was filled by one pick or several.
        for (UploadItem item : uploadItems) {
            if (item.getImagePath() != null) {
                imagePaths.add(item.getImagePath());
            }
        }
        // Files whose paths no longer exist are dropped by getFilesFromPaths before upload.
        EseeDeviceApi.participateInActivity(2,
                mGoodReviewEditingInfo.getDeviceInfo().getDeviceId(),
                mGoodReviewEditingInfo.getActivityInfo().getActivity_code(),
                mGoodReviewEditingInfo.getSelectedPlatform().getName(),
                mGoodReviewEditingInfo.getDeviceInfo().getCompanyId(),
                mBinding.etContent.getText().toString(),
                mGoodReviewEditingInfo.getActivityInfo().getTitle(),
                getFilesFromPaths(imagePaths),
                new IHttpObserver<UploadUserDeviceInfoResult>() {
                    @Override
                    public void onHttpSuccess(String taskId, UploadUserDeviceInfoResult result) {
                        dismissLoading();
                        // Only a success value of 1 counts. It clears the saved progress, opens
                        // the success screen with the same info, posts the close event, logs
                        // success and finishes. Any other value, like an HTTP error, shows a
                        // network toast, logs failure and keeps the screen open.
                        if (result.getSuccess() == 1) {
                            UserCache.getInstance().setListGoodReviewsDialogEditInterruptTimeData("");
                            UserCache.getInstance().setListGoodReviewsDialogEditInterruptTime(0L);

                            Intent intent = new Intent(AppRewardsUploadActivity.this, AppRewardsSuccessActivity.class);
                            intent.putExtra("editing_good_review_info", mGoodReviewEditingInfo);
                            startActivity(intent);
                            LiveDataBus.getInstance().with("action_close_good_review_tip_view", Boolean.class).postValue(false);
                            //上传成功
                            GoodReviewHelper.uploadGoodReviewResultLogger(EventSourceDefine.RATE_CLICK_SUBMIT, mGoodReviewEditingInfo, true);
                            finish();

                        } else {
                            //提交失败，统计相关数据，并提示用户
                            JAToast2.makeText(AppRewardsUploadActivity.this, getString(R.string.devicelist_Network_error)).show();
                            GoodReviewHelper.uploadGoodReviewResultLogger(EventSourceDefine.RATE_CLICK_SUBMIT, mGoodReviewEditingInfo, false);
                        }
                    }

                    @Override
                    public void onHttpError(String taskId, int type, HttpError error) {
                        dismissLoading();
                        //提交失败，统计相关数据，并提示用户
                        JAToast2.makeText(AppRewardsUploadActivity.this, getString(R.string.devicelist_Network_error)).show();
                        GoodReviewHelper.uploadGoodReviewResultLogger(EventSourceDefine.RATE_CLICK_SUBMIT, mGoodReviewEditingInfo, false);
                    }
                });
    }

    private List<File> getFilesFromPaths(List<String> paths) {
        // Empty or null input returns a new empty list. Paths whose files no longer exist are
        // skipped, so fewer files than slots may be sent.
        if (paths == null || paths.isEmpty()) {
            return new ArrayList<>();
        }

        List<File> files = new ArrayList<>();
        for (String path : paths) {
            File file = new File(path);
            if (file.exists()) {
                files.add(file);
            }
        }
        return files;
    }
}
