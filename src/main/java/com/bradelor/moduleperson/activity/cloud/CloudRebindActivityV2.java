/*
 * Lists cloud services bound to other devices of the account and rebinds the checked ones to a
 * free channel of the device whose id comes in the uid_key extra. onCreate wires the adapter and
 * calls loadServices, which splits the server's list into free channels of this device and rows
 * for other devices. onClickRebind sends the checked cloud ids with the first free channel found;
 * success closes the screen with RESULT_OK, and any failure shows a toast and reloads.
 * mFreeChannel links the two requests, so a load must have finished before a rebind can go out.
 */
package com.bradelor.moduleperson.activity.cloud;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.adapter.CloudRebindAdapterV2;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.http.business.EseeCloudApi;
import com.dalvafen.http.pojo.cloud.CloudBindResultInfo;
import com.dalvafen.http.pojo.cloud.CloudServiceInfo;
import com.dalvafen.http.pojo.cloud.CloudServiceInfoList;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 云存迁移：把账号下其他设备的云服务换绑到本设备（uid_key）的空闲通道
 */
public class CloudRebindActivityV2 extends AppCompatActivity {

    JARecyclerView mRecyclerView;
    Button mRebindBtn;

    private CloudRebindAdapterV2 mAdapter;
    private String mEseeId;
    /**
     * First free channel of this device from the latest load, or -1 when there is none.
     */
    private int mFreeChannel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_activity_cloud_rebind_v2);
        ButterKnife.bind(this);
        mEseeId = getIntent().getStringExtra("uid_key");
        mAdapter = new CloudRebindAdapterV2(this);
        // The rebind button stays enabled only while at least one service is checked.
        mAdapter.setOnCheckedListener(checkedNum -> mRebindBtn.setEnabled(checkedNum > 0));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        loadServices();
    }

    private void loadServices() {
        EseeCloudApi.getCloudServiceList(UserCache.getInstance().getAccessToken(), new IHttpObserver<CloudServiceInfoList>() {
            @Override
            public void onHttpSuccess(String taskId, CloudServiceInfoList result) {
                List<CloudRebindAdapterV2.ItemInfo> items = new ArrayList<>();
                int freeChannels = 0;
                // Reset before each scan, so a reload that finds no free channel leaves -1 and
                // onClickRebind then sends nothing.
                mFreeChannel = -1;
                // A null result or list is read as empty, so the adapter still receives an empty
                // item list.
                List<CloudServiceInfo> list = result == null || result.getList() == null ? Collections.emptyList() : result.getList();
                for (CloudServiceInfo info : list) {
                    // Entries of this device with cloud id 0 are free channels; entries of other
                    // devices with a non-zero cloud id become rows. For example (this device, id
                    // 0, channel 2), (this device, id 0, channel 5) and (other device, id 9) give
                    // two free channels, mFreeChannel 2 and one row.
                    if (TextUtils.equals(mEseeId, info.getEsee_id())) {
                        if (info.getCloud_id() == 0) {
                            freeChannels++;
                            if (mFreeChannel < 0) mFreeChannel = info.getChal();
                        }
                    } else if (info.getCloud_id() != 0) {
                        CloudRebindAdapterV2.ItemInfo item = new CloudRebindAdapterV2.ItemInfo();
                        item.setCloud_name(info.getCloud_name());
                        item.setOrder_id(info.getOrder_id());
                        item.setStarttime(info.getCloud_starttime());
                        item.setEndtime(info.getCloud_endtime());
                        item.setServiceInfoList(new ArrayList<>(Collections.singletonList(info)));
                        items.add(item);
                    }
                }
                mAdapter.setData(items, freeChannels);
            }

            @Override
            public void onHttpError(String taskId, int code, HttpError error) {
                // On failure the adapter gets null and zero free channels.
                mAdapter.setData(null, 0);
            }
        });
    }

    public void onClickRebind(View view) {
        // Copied into a new list before it is passed to the request.
        List<Integer> cloudIds = new ArrayList<>(mAdapter.getCheckedCloudId());
        // Nothing is sent without a checked service or without a free channel on this device.
        if (cloudIds.isEmpty() || mFreeChannel < 0) {
            return;
        }
        // Disabled while the request runs, so the button cannot start a second rebind.
        mRebindBtn.setEnabled(false);
        EseeCloudApi.rebindCloud(UserCache.getInstance().getAccessToken(), mEseeId, mFreeChannel, cloudIds, new IHttpObserver<CloudBindResultInfo>() {
            @Override
            public void onHttpSuccess(String taskId, CloudBindResultInfo result) {
                // Only bind_status 1 counts as success; a null result or any other status takes
                // the error path with code -1 and no error object.
                if (result != null && result.getBind_status() == 1) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    onHttpError(taskId, -1, null);
                }
            }

            @Override
            public void onHttpError(String taskId, int code, HttpError error) {
                JAToast.show(CloudRebindActivityV2.this, getString(SrcStringManager.SRC_binding_failure_retry));
                // The reload recomputes the free channel and the rows from the server's current
                // state.
                loadServices();
            }
        });
    }
}
