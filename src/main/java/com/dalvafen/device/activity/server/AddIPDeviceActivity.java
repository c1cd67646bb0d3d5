/*
 * Adds a device to the account by its IP or DDNS address. A list of single-line edit boxes is
 * built from mItems. Each box writes what is typed back into its row, so onCompleteClicked reads
 * the current values straight from mItems. It checks the address and port, then sends one add
 * request. On success it broadcasts a list refresh and leaves; on failure it shows a toast.
 * Subclasses can change the title and the rows through getTitleText, initItems and addItem.
 */
package com.dalvafen.device.activity.server;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.weight.JARecyclerView;
import com.dalvafen.device.R;
import com.dalvafen.device.activity.base.BaseActivity;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.base.BaseInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 按 IP/DDNS 添加设备：填写地址、端口、用户名、密码、名称与通道数后添加到账户
 */
public class AddIPDeviceActivity extends BaseActivity {

    /**
     * Indexes into mItems; they must match the order in which initItems adds rows, or getItem
     * reads the wrong field.
     */
    protected static final int ITEM_IP = 0;
    protected static final int ITEM_PORT = 1;
    protected static final int ITEM_USER = 2;
    protected static final int ITEM_PWD = 3;
    protected static final int ITEM_NAME = 4;
    protected static final int ITEM_CHANNEL = 5;

    TextView mCommonTitleTv;
    TextView mCommonTitleRightTv;
    FrameLayout mCommonTitleRightFl;
    JARecyclerView mDevItemRv;

    /**
     * Released and cleared in onDestroy.
     */
    private Unbinder mUnbinder;
    /**
     * 每行的提示文字、内容与是否为密码
     */
    protected final List<Object[]> mItems = new ArrayList<>();

    /**
     * initItems runs before the adapter is set because the adapter sizes and fills its rows from
     * mItems.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_activity_add_ip_device);
        mUnbinder = ButterKnife.bind(this);
        bindBack();
        mCommonTitleTv.setText(getTitleText());
        mCommonTitleRightTv.setText(R.string.device_step_done);
        initItems();
        mDevItemRv.setLayoutManager(new LinearLayoutManager(this));
        mDevItemRv.setAdapter(new ItemAdapter());
    }

    /**
     * Overridable so a subclass can reuse the form under another title.
     */
    protected String getTitleText() {
        return getString(R.string.device_ip_add_title);
    }

    /**
     * Defaults: port 34567, user admin, channel count 1; address, password and name start empty.
     */
    protected void initItems() {
        addItem(R.string.device_ip_hint, "", false);
        addItem(R.string.device_port_hint, "34567", false);
        addItem(R.string.device_user_hint, "admin", false);
        addItem(R.string.device_password_hint, "", true);
        addItem(R.string.device_name_hint, "", false);
        addItem(R.string.device_channel_hint, "1", false);
    }

    /**
     * Each row is stored as {hint string resource id, current text, is password}; the adapter
     * casts the three slots in that order.
     */
    protected void addItem(int hintRes, String content, boolean password) {
        mItems.add(new Object[]{hintRes, content, password});
    }

    protected String getItem(int index) {
        return ((String) mItems.get(index)[1]).trim();
    }

    /**
     * Rejects an empty address or a port that is not a positive integer, e.g. "abc" parses to -1
     * and "0" stays 0, and both show the invalid toast.
     */
    void onCompleteClicked() {
        String ip = getItem(ITEM_IP);
        int port = parseInt(getItem(ITEM_PORT), -1);
        if (TextUtils.isEmpty(ip) || port <= 0) {
            showToast(R.string.device_ip_invalid);
            return;
        }
        // An empty name falls back to the address, so the device is never added without a
        // nickname.
        String nick = TextUtils.isEmpty(getItem(ITEM_NAME)) ? ip : getItem(ITEM_NAME);
        // The loading shown here is dismissed in the callback for both outcomes; in the request
        // below the channel count is clamped to at least 1, e.g. "" gives 1, "0" gives 1, "8"
        // gives 8.
        showLoading(false);
        // 没有云 ID 的设备以地址作为 ID
        OpenAPIManager.getInstance().getDeviceController().addDeviceWithType(UserCache.getInstance().getAccessToken(),
                ip, ip, getItem(ITEM_USER), getItem(ITEM_PWD), nick, 0, Math.max(1, parseInt(getItem(ITEM_CHANNEL), 1)),
                null, null, port, ip, false, UserCache.getInstance().getUserName(), BaseInfo.class,
                new JAResultListener<Integer, BaseInfo>() {
                    @Override
                    public void onResultBack(Integer flag, BaseInfo info, IOException error) {
                        // UI work runs through runOnUiThread so the callback can arrive on any
                        // thread.
                        runOnUiThread(() -> {
                            dismissLoading();
                            // Only a flag of exactly 1 counts as success; null or any other value
                            // shows the failure toast.
                            if (flag != null && flag == 1) {
                                LocalBroadcastManager.getInstance(AddIPDeviceActivity.this)
                                        .sendBroadcast(new Intent("action_update_list"));
                                backToMain(1, true, 0);
                                finish();
                            } else {
                                showToast(R.string.addDevice_add_failure);
                            }
                        });
                    }
                });
    }

    /**
     * Returns def when the text is not a valid int, including null, empty or out-of-range text
     * such as "99999999999".
     */
    private static int parseInt(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    @Override
    protected void onDestroy() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }

    /**
     * Builds one plain EditText per row and keeps each row's text in sync with mItems.
     */
    private class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            EditText editText = new EditText(parent.getContext());
            editText.setSingleLine(true);
            editText.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(editText) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            EditText editText = (EditText) holder.itemView;
            Object[] item = mItems.get(position);
            // Recycled views still carry the watcher of the row they showed before; it must be
            // removed before setText, or that watcher would copy this row's text into the old
            // row's slot.
            Object old = editText.getTag();
            if (old instanceof TextWatcher) {
                editText.removeTextChangedListener((TextWatcher) old);
            }
            editText.setHint((Integer) item[0]);
            // The view id comes from the hint resource name with "_hint" replaced by "_edt", e.g.
            // device_port_hint becomes device_port_edt.
            editText.setId(getResources().getIdentifier(getResources().getResourceEntryName((Integer) item[0])
                    .replace("_hint", "_edt"), "id", getPackageName()));
            // The text is set before the new watcher is added, so filling the box does not write
            // back into the row.
            editText.setText((String) item[1]);
            editText.setInputType((Boolean) item[2] ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD
                    : InputType.TYPE_CLASS_TEXT);
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Writes into the same array object held in mItems, so getItem sees each
                    // change as soon as it is typed.
                    item[1] = s.toString();
                }
            };
            // The watcher is kept in the tag so the next bind of this view can find it and remove
            // it.
            editText.setTag(watcher);
            editText.addTextChangedListener(watcher);
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }
}
