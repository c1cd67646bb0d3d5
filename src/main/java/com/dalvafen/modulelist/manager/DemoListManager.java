/*
 * Fetches the demo device list over HTTP and turns it into device wrappers that the list screens
 * read. refresh starts the request. On success, mergeDeviceList rebuilds mVideoMaps section by
 * section, groups the entries by device key and channel, builds one wrapper per device and hands
 * the list to performComplete, which publishes it as mReadList and notifies the listener. On error
 * an empty list is published instead. The read methods use mReadList, mVideoMaps and the UID index
 * mMap, so they return an empty list or null until a refresh has completed.
 */
package com.dalvafen.modulelist.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.app.jagles.realDevice.DemoDevice;
import com.app.jagles.realDevice.JACamera;
import com.app.jagles.realDevice.JADevProperty;
import com.nordatra.base.encryption.MD5Utils;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.nordatra.base.utils.app.PackageUtils;
import com.dalvafen.bussiness.device.base.MonitorCamera;
import com.dalvafen.bussiness.device.base.MonitorDeviceBuilder;
import com.dalvafen.bussiness.device.common.CamProperty;
import com.dalvafen.http.business.EseeDeviceApi;
import com.dalvafen.http.pojo.device.DemosInfo;
import com.dalvafen.http.pojo.device.VideoDemoListInfo;
import com.dalvafen.http.utils.LanguageUtil;
import com.dalvafen.modulelist.listener.OnListChangedListener;
import com.dalvafen.modulelist.pojo.wrapper.DemoWrapper;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DemoListManager {

    /**
     * Wrappers from the last completed refresh. performComplete replaces this list as a whole; it
     * is empty before the first refresh and after an HTTP error.
     */
    private List<DeviceWrapper> mReadList = new ArrayList<>();

    /**
     * Index from wrapper UID to wrapper, filled by mergeDeviceList. Entries are added or
     * overwritten and never removed in this class, so a device from an earlier refresh can still
     * be found.
     */
    private final HashMap<String, DeviceWrapper> mMap = new HashMap<>();
    /**
     * Section name to section payload, in server order. It is null until the first successful
     * merge, then cleared and refilled on each later one.
     */
    private Map<String, VideoDemoListInfo> mVideoMaps;

    /**
     * 获取体验设备列表
     */
    public List<DemosInfo> getList() {
        // Flattens every channel of every wrapper in device order and skips channels whose
        // getDemoInfo returns null.
        if (mReadList.isEmpty()) {
            return new ArrayList<>();
        } else {
            List<DemosInfo> list = new ArrayList<>();
            for (DeviceWrapper wrapper : mReadList) {
                for (int i = 0; i < wrapper.getChannelCount(); i++) {
                    DemosInfo demosInfo = wrapper.getDemoInfo(i);
                    if (demosInfo != null) {
                        list.add(demosInfo);
                    }
                }
            }
            return list;
        }
    }


    public List<String> getVideoSectionList() {
        // Returns a copy of the section names in insertion order, or null rather than an empty
        // list before the first successful merge.
        return mVideoMaps != null ? new ArrayList<>(mVideoMaps.keySet()) : null;
    }

    /**
     * 获取视频体验的图标
     */
    public String getVideoSectionIcon(String section) {
        if (TextUtils.isEmpty(section) || mVideoMaps == null) {
            return null;
        }
        VideoDemoListInfo videoDemoListInfo = mVideoMaps.get(section);
        return videoDemoListInfo != null ? videoDemoListInfo.getSection_icon() : null;
    }

    public List<DemosInfo> getVideoDemoBySection(String section) {
        // Returns null for an empty name, an unknown section or a section without entries, but
        // returns an empty list when entries exist and none of them match a built device.
        if (TextUtils.isEmpty(section) || mVideoMaps == null || mVideoMaps.isEmpty()) {
            return null;
        }
        VideoDemoListInfo videoDemoListInfo = mVideoMaps.get(section);
        if (videoDemoListInfo == null || videoDemoListInfo.getSection_data() == null || videoDemoListInfo.getSection_data().isEmpty()) {
            return null;
        }

        List<DemosInfo> demosInfoList = new ArrayList<>();

        for (VideoDemoListInfo.SectionDataBean section_data : videoDemoListInfo.getSection_data()) {
            String eseeUid = null;
            // The lookup key must equal the UID the wrapper was stored under. Mode 0 uses the
            // eseeid directly, and mode 2 uses the MD5 of the URL bytes, which is the value
            // createDDNSDeviceWrapper sets as eseeId. Any other mode, or a missing eseeid or URL,
            // skips the entry.
            if (section_data.getDdns_mode() == 0 && !TextUtils.isEmpty(section_data.getEseeid())) {
                eseeUid = section_data.getEseeid();
            } else if (section_data.getDdns_mode() == 2 && !TextUtils.isEmpty(section_data.getUrl())) {
                eseeUid = MD5Utils.encode(section_data.getUrl().getBytes());
            }
            if (eseeUid == null) {
                continue;
            }

            DeviceWrapper deviceWrapper = findDevice(eseeUid);
            if (deviceWrapper != null) {
                for (int i = 0; i < deviceWrapper.getChannelCount(); i++) {
                    DemosInfo demoInfo = deviceWrapper.getDemoInfo(i);
                    // Only channels whose shareid equals this entry's shareid are collected.
                    if (demoInfo != null && demoInfo.getShareid() == section_data.getShareid()) {
                        demosInfoList.add(demoInfo);
                        // In demo mode 1 every channel was built from the same key-0 entry and so
                        // carries the same shareid. For example, with ch_count 4 all four channels
                        // would match, and the break keeps only the first.
                        if (demoInfo.getDemo_mode() == 1) {
                            break;
                        }
                    }
                }
            }
        }

        return demosInfoList;
    }

    /**
     * 查找指定设备
     *
     * @return DeviceWrapper 设备信息封装类
     */
    public DeviceWrapper findDevice(String eseeId) {
        // Returns null when no wrapper was stored under that UID.
        return mMap.get(eseeId);
    }

    /**
     * Passes the application context so the pending HTTP callback does not hold a shorter-lived
     * context. Returns true every time; the result arrives later through the listener.
     */
    public boolean refresh(OnListChangedListener listener, Context context) {
        getDemoList(listener, context.getApplicationContext());
        return true;
    }

    private void getDemoList(final OnListChangedListener listener, final Context context) {
        // Sends the app version name and the current language with the request.
        EseeDeviceApi.getVideoDemoToList(PackageUtils.getVersionName(context), LanguageUtil.getCurrentLanguage(), new IHttpObserver<List<VideoDemoListInfo>>() {
            @Override
            public void onHttpSuccess(String tag, List<VideoDemoListInfo> list) {
                mergeDeviceList(list, listener);
            }

            @Override
            public void onHttpError(String tag, int code, HttpError error) {
                // On failure the previous list is dropped, and completion is still reported with
                // the same arguments as on success.
                mReadList.clear();
                performComplete(mReadList, listener);
            }
        });
    }

    /**
     * 合并设备列表
     */
    public void mergeDeviceList(List<VideoDemoListInfo> videoDemoListInfoList, OnListChangedListener listener) {
        // mVideoMaps is rebuilt from scratch on every merge.
        if (mVideoMaps == null) {
            mVideoMaps = new LinkedHashMap<String, VideoDemoListInfo>();
        } else {
            mVideoMaps.clear();
        }

        // Groups entries by device key across all sections, using the eseeid for mode 0 and the
        // raw URL for any other mode. Within a key each entry is filed by channel id, so a later
        // entry with the same key and channel replaces the earlier one.
        Map<String, SparseArray<VideoDemoListInfo.SectionDataBean>> map = new LinkedHashMap<>();
        for (VideoDemoListInfo videoDemoListInfo : videoDemoListInfoList) {
            // A repeated section name replaces the earlier payload but keeps its first position,
            // because LinkedHashMap keeps insertion order when a key is put again.
            mVideoMaps.put(videoDemoListInfo.getSection_name(), videoDemoListInfo);
            if (videoDemoListInfo.getSection_data() != null) {
                for (VideoDemoListInfo.SectionDataBean sectionDataBean : videoDemoListInfo.getSection_data()) {
                    String eseeUid;
                    if (sectionDataBean.getDdns_mode() == 0) {
                        eseeUid = sectionDataBean.getEseeid();
                    } else {
                        eseeUid = sectionDataBean.getUrl();
                    }
                    SparseArray<VideoDemoListInfo.SectionDataBean> sectionDataBeanSparseArray = map.get(eseeUid);
                    if (sectionDataBeanSparseArray == null) {
                        sectionDataBeanSparseArray = new SparseArray<>();
                        map.put(eseeUid, sectionDataBeanSparseArray);
                    }
                    sectionDataBeanSparseArray.put(sectionDataBean.getChannelid(), sectionDataBean);
                }
            }
        }
        //根据UID来返回新的列表
        List<DeviceWrapper> list = new ArrayList<>(map.size());
        for (String uid : map.keySet()) {
            SparseArray<VideoDemoListInfo.SectionDataBean> sectionDataBeanSparseArray = map.get(uid);
            // SparseArray keeps its keys sorted, so valueAt(0) is the entry with the lowest
            // channel id. Its ddns_mode decides how the whole device is built, and modes other
            // than 0 and 2 produce no wrapper.
            VideoDemoListInfo.SectionDataBean sectionDataBean = sectionDataBeanSparseArray.valueAt(0);
            DeviceWrapper deviceWrapper = null;
            // Any exception while building, such as a mode 2 entry without a URL, drops only that
            // device.
            try {
                if (sectionDataBean.getDdns_mode() == 0) {
                    deviceWrapper = createDeviceWrapper(sectionDataBeanSparseArray);
                } else if (sectionDataBean.getDdns_mode() == 2) {
                    deviceWrapper = createDDNSDeviceWrapper(sectionDataBeanSparseArray);
                }
            } catch (Exception e) {
                //捕获异常不处理，跳过该设备
            }
            if (deviceWrapper != null) {
                // Indexed by the wrapper's own UID rather than by the grouping key, so findDevice
                // callers must compute that same UID.
                mMap.put(deviceWrapper.getUID(), deviceWrapper);
                list.add(deviceWrapper);
            }
        }
        // Publishes the new list even when it is empty.
        performComplete(list, listener);

    }

    /**
     * 创建设备封装类
     */
    private DeviceWrapper createDeviceWrapper(SparseArray<VideoDemoListInfo.SectionDataBean> sectionDataBeanSparseArray) {
        // The channel count is the highest channel id plus one. For example, ids 0 and 3 give four
        // cameras, and channels 1 and 2 get no demo info.
        int maxChannel = 0;
        for (int i = 0; i < sectionDataBeanSparseArray.size(); i++) {
            maxChannel = Math.max(sectionDataBeanSparseArray.keyAt(i), maxChannel);
        }
        int channelCount = maxChannel + 1;

        VideoDemoListInfo.SectionDataBean firstDevice = sectionDataBeanSparseArray.valueAt(0);
        // In demo mode 1 the server's ch_count overrides the count derived from channel ids.
        if (firstDevice.getDemo_mode() == 1) {
            channelCount = firstDevice.getCh_count();
        }

        JADevProperty property = new JADevProperty();
        property.eseeId = firstDevice.getEseeid();
        property.verify = firstDevice.getVerify();

        MonitorDeviceBuilder builder = new MonitorDeviceBuilder();
        builder.setProperty(property);

        List<MonitorCamera> list = new ArrayList<>();
        for (int i = 0; i < channelCount; i++) {
            CamProperty cam = new CamProperty();
            cam.channel = i;
            VideoDemoListInfo.SectionDataBean sectionDataBean;
            // In demo mode 1 every camera reuses the entry at key 0 and takes the loop index as
            // its channel id. If there is no key-0 entry, every camera gets a null extra.
            if (firstDevice.getDemo_mode() == 1) {
                sectionDataBean = sectionDataBeanSparseArray.get(0);
            } else {
                sectionDataBean = sectionDataBeanSparseArray.get(i);
            }
            DemosInfo demosInfo = null;
            if (sectionDataBean != null) {
                demosInfo = new DemosInfo();
                demosInfo.setShareid(sectionDataBean.getShareid());
                demosInfo.setDesc(sectionDataBean.getDesc());
                demosInfo.setDdns_mode(sectionDataBean.getDdns_mode());
                demosInfo.setDevicetype(sectionDataBean.getDevicetype());
                demosInfo.setVerify(sectionDataBean.getVerify());
                demosInfo.setDemo_mode(sectionDataBean.getDemo_mode());
                demosInfo.setEseeid(sectionDataBean.getEseeid());
                if (firstDevice.getDemo_mode() == 1) {
                    demosInfo.setChannelid(i);
                } else {
                    demosInfo.setChannelid(sectionDataBean.getChannelid());
                }
                demosInfo.setPlaycount(sectionDataBean.getPlaycount());
                demosInfo.setPraisecount(sectionDataBean.getPraisecount());
                demosInfo.setStatus(sectionDataBean.getStatus());
                demosInfo.setPreviewUrl(sectionDataBean.getPreview_url());
                demosInfo.setChannelCount(sectionDataBean.getCh_count());
            }
            // The DemosInfo is attached to the camera as its extra and may be null; the read
            // methods above skip null demo info.
            cam.setExtra(demosInfo);
            list.add(new JACamera(cam));
        }
        builder.add(list);

        return new DemoWrapper(new DemoDevice(builder));
    }

    private DeviceWrapper createDDNSDeviceWrapper(SparseArray<VideoDemoListInfo.SectionDataBean> sectionDataBeanSparseArray) {
        // Builds a single-camera device on channel 0 from the lowest-channel entry only, so any
        // other entries under the same URL are ignored.
        VideoDemoListInfo.SectionDataBean sectionDataBean = sectionDataBeanSparseArray.valueAt(0);
        DemosInfo demosInfo = new DemosInfo();
        demosInfo.setShareid(sectionDataBean.getShareid());
        demosInfo.setDesc(sectionDataBean.getDesc());
        demosInfo.setDdns_mode(sectionDataBean.getDdns_mode());
        demosInfo.setUrl(sectionDataBean.getUrl());
        demosInfo.setPlaycount(sectionDataBean.getPlaycount());
        demosInfo.setPraisecount(sectionDataBean.getPraisecount());
        demosInfo.setPreviewUrl(sectionDataBean.getPreview_url());

        JADevProperty property = new JADevProperty();
        // The MD5 of the URL bytes becomes the eseeId, which matches the key that
        // getVideoDemoBySection computes. The URL itself is kept as the ddns address.
        property.eseeId = MD5Utils.encode(sectionDataBean.getUrl().getBytes());
        property.ddns = sectionDataBean.getUrl();

        CamProperty cam = new CamProperty();
        cam.channel = 0;
        cam.setExtra(demosInfo);
        MonitorDeviceBuilder builder = new MonitorDeviceBuilder();
        builder.setProperty(property);
        builder.add(new JACamera(cam));

        return new DemoWrapper(new DemoDevice(builder));
    }

    /**
     * 完成回调
     */
    private void performComplete(List<DeviceWrapper> list, OnListChangedListener listener) {
        // Replaces the list reference rather than copying it. The listener receives (0, false)
        // whatever the outcome, so callers read the result through getList.
        mReadList = list;
        if (listener != null) {
            listener.onRefreshCompleted(0, false);
        }
    }

}
