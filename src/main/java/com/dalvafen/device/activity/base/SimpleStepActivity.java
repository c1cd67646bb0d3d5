/*
 * Provides a shared layout for single-step pages in the add-device flow. onCreate reads the setup
 * info, finds the views, binds the title bar and the next button, and then calls initStep, where
 * each subclass fills the views. Subclasses fill the content and may add inputs or an extra link.
 * startStep carries the setup info and the add-device-way-from value forward to the next page.
 */
package com.dalvafen.device.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvafen.device.R;
import com.dalvafen.device.pojo.DeviceSetupInfo;

/**
 * 添加流程中的单步页面：标题、图片、说明文字、可选输入框与下一步按钮，
 * 设置信息通过 INTENT_SETUP_INFO 传入并传给下一页
 */
public abstract class SimpleStepActivity extends BaseActivity {

    protected DeviceSetupInfo mSetupInfo;
    protected ImageView mStepIv;
    protected TextView mContentTv;
    protected LinearLayout mInputLl;
    protected TextView mOtherTv;
    protected TextView mNextTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_activity_simple_step);
        // Falls back to a lower-case key when the upper-case extra is missing; the result may
        // still be null.
        mSetupInfo = (DeviceSetupInfo) getIntent().getSerializableExtra("INTENT_SETUP_INFO");
        if (mSetupInfo == null) {
            mSetupInfo = (DeviceSetupInfo) getIntent().getSerializableExtra("intent_setup_info");
        }
        mStepIv = findViewById(R.id.step_iv);
        mContentTv = findViewById(R.id.step_content_tv);
        mInputLl = findViewById(R.id.step_input_ll);
        mOtherTv = findViewById(R.id.step_other_tv);
        mNextTv = findViewById(R.id.step_next_tv);
        // Uses an empty ID when no setup info arrived.
        bindCommonDeviceAddTitleBar(findViewById(android.R.id.content), getString(getTitleRes()),
                mSetupInfo == null ? "" : mSetupInfo.getEseeId());
        mNextTv.setOnClickListener(v -> onNext());
        // Runs last, after every view field is assigned, so subclasses can use them freely.
        initStep();
    }

    protected abstract int getTitleRes();

    protected abstract void initStep();

    protected abstract void onNext();

    protected String getEseeId() {
        // Never returns null, so callers can format it directly.
        return mSetupInfo == null || mSetupInfo.getEseeId() == null ? "" : mSetupInfo.getEseeId();
    }

    /**
     * Inputs are added in call order below any earlier ones; a null text leaves the field empty,
     * showing the hint.
     */
    protected EditText addInput(int hintRes, String text, boolean password) {
        EditText editText = new EditText(this);
        editText.setHint(hintRes);
        editText.setSingleLine(true);
        if (text != null) {
            editText.setText(text);
        }
        if (password) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        mInputLl.addView(editText);
        return editText;
    }

    protected void showOther(int textRes, View.OnClickListener listener) {
        mOtherTv.setText(textRes);
        mOtherTv.setVisibility(View.VISIBLE);
        mOtherTv.setOnClickListener(listener);
    }

    /**
     * 打开下一页，带上当前的设置信息与来源
     */
    protected void startStep(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("INTENT_SETUP_INFO", mSetupInfo);
        // An add-device-way-from value in the incoming intent takes precedence; otherwise the
        // setup info's value is used, or 0 when there is none.
        intent.putExtra("add_device_way_from", getIntent().getIntExtra("add_device_way_from",
                mSetupInfo == null ? 0 : mSetupInfo.getAddDeviceWayFrom()));
        startActivity(intent);
    }
}
