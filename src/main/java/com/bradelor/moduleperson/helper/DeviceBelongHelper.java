/*
 * Groups device ownership records by company id so callers can fetch every record of a company,
 * either by the id or by one of its device ids. The grouped map is built once in the constructor,
 * while the device-id lookup scans the raw list.
 */
package com.bradelor.moduleperson.helper;

import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.dalvafen.http.pojo.helpcenter.SupportCenterInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class DeviceBelongHelper {

    private List<SupportCenterInfo.DeviceBelongListBean> mRawData;
    private SparseArray<List<SupportCenterInfo.DeviceBelongListBean>> mGroupData;

    public DeviceBelongHelper(String deviceBelongList){
        // Parses the JSON text into SupportCenterInfo and uses its device belong list. A null list
        // is then replaced by an empty one.
        this(new Gson().fromJson(deviceBelongList,SupportCenterInfo.class).getDeviceBelongList());
    }

    public DeviceBelongHelper(List<SupportCenterInfo.DeviceBelongListBean> rawData) {
        mRawData= rawData == null ? Collections.emptyList() : rawData;
        group();
    }

    /**
     * Records keep their input order within each company list. For example, company ids 7, 3, 7
     * give key 7 with two records and key 3 with one.
     */
    private void group() {
        mGroupData = new SparseArray<>();
        for (SupportCenterInfo.DeviceBelongListBean bean : mRawData) {
            List<SupportCenterInfo.DeviceBelongListBean> sub=mGroupData.get(bean.getCompany_id());
            if (sub==null){
                sub=new ArrayList<>();
                mGroupData.put(bean.getCompany_id(),sub);
            }
            sub.add(bean);
        }
    }

    public List<SupportCenterInfo.DeviceBelongListBean> getCompanyAll(int companyId){
        // An unknown company yields an empty list rather than null.
        return  mGroupData.get(companyId, Collections.emptyList());
    }

    /**
     * The first record whose eseeid equals deviceId picks the company, and TextUtils.equals counts
     * two nulls as equal. With no match, the result is an empty list.
     */
    public List<SupportCenterInfo.DeviceBelongListBean> getCompanyAllByDeviceId(String deviceId){
        for (SupportCenterInfo.DeviceBelongListBean bean : mRawData) {
            if (TextUtils.equals(bean.getEseeid(),deviceId)){
                return getCompanyAll(bean.getCompany_id());
            }
        }
        return Collections.emptyList();
    }

    public SparseArray<List<SupportCenterInfo.DeviceBelongListBean>> getGroupData() {
        return mGroupData;
    }
}
