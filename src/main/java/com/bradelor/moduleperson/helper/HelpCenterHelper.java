/*
 * Singleton helper for the help center. It resolves a company's display name for the current
 * locale, decides whether a chat may be handed to service, and lists local devices missing from a
 * given id list. Device checks read DeviceListManager's shared list. The nested ParamBuilder
 * gathers launch parameters, which Config.with(context) starts and config() wraps. getUserId
 * derives the user id from the access token field.
 */
package com.bradelor.moduleperson.helper;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dalvafen.http.pojo.device.DeviceInfo;
import com.dalvafen.http.pojo.helpcenter.AppServiceInfo;
import com.dalvafen.http.pojo.helpcenter.SupportCenterInfo;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 互助中心组件的帮助类
 */
public class HelpCenterHelper {

    /**
     * getUserId reads the second dash-separated part of this token.
     */
    private String accessToken;
    private String _userId;

    /**
     * Created eagerly when the class loads, and getInstance returns this one object.
     */
    private static HelpCenterHelper instance = new HelpCenterHelper();

    private boolean chatConfigRefreshing = false;
    private Gson mGson = new Gson();

    public interface IComplete<T> {
        void onComplete(T response);
    }

    /**
     * Starts the builder chain: with creates a ParamBuilder, and its config wraps it in a Config.
     */
    public static class Config {
        private final ParamBuilder builder;

        public static ParamBuilder with(Context context) {
            return new ParamBuilder(context);
        }

        private Config(ParamBuilder builder) {
            this.builder = builder;
        }

        public Config config() {
            return this;
        }

    }

    private HelpCenterHelper() {
    }

    /**
     * Picks the nickname by locale country: CN uses name_cn, TW uses name_tw, and any other
     * country uses name_en. A missing or empty nickname falls back to company_name, and a null
     * result becomes "" so callers never get null.
     */
    public String getCompanyNickName(Context context, SupportCenterInfo.DeviceBelongListBean companyBean) {
        String result = "";
        final String country = context.getResources().getConfiguration().locale.getCountry();

        final SupportCenterInfo.DeviceBelongListBean.CompanyNickName nickName = companyBean.getCompany_nickname();
        if (nickName != null) {
            if ("CN".equals(country)) {
                result = nickName.getName_cn();
            } else if ("TW".equals(country)) {
                result = nickName.getName_tw();
            } else {
                result = nickName.getName_en();
            }
        }
        if (TextUtils.isEmpty(result)) {
            result = companyBean.getCompany_name();
        }
        return result == null ? "" : result;
    }

    /**
     * Returns true when no chat device is given, when the chat device is in the local list and not
     * shared, or when any device in eseeid's company is local and not shared. For example, if
     * chatEseeid names a shared device but eseeid's company also holds a locally owned device, the
     * loop finds it and returns true. If eseeid matches no record, the result is false.
     */
    public boolean canTurnService(List<SupportCenterInfo.DeviceBelongListBean> ownerCompList, String eseeid, String chatEseeid) {
        boolean canTurn = false;

        if (TextUtils.isEmpty(chatEseeid)) {
            canTurn = true;
        } else {
            DeviceWrapper chatWrapper = DeviceListManager.getDefault().findDevice(chatEseeid);
            if (chatWrapper != null && !chatWrapper.isFromShare()) {
                canTurn = true;
            } else {
                DeviceBelongHelper helper = new DeviceBelongHelper(ownerCompList);
                // The group is the company of the device eseeid.
                List<SupportCenterInfo.DeviceBelongListBean> copList = helper.getCompanyAllByDeviceId(eseeid);
                for (SupportCenterInfo.DeviceBelongListBean cop : copList) {
                    DeviceWrapper dev = DeviceListManager.getDefault().findDevice(cop.getEseeid());
                    if (dev != null && !dev.isFromShare()) {
                        canTurn = true;
                        break;
                    }
                }
            }
        }

        return canTurn;
    }

    /**
     * 获取未认证的设备
     */
    private List<String> getUncreditedDevices(List<String> devices) {
        // Each local device that is neither temporary nor IP/DDNS, and whose eseeid is not in
        // devices, is added as its nickname, a space, then its eseeid. Any exception ends the scan
        // and returns whatever was gathered so far.
        List<String> uncreditedDevices = new ArrayList<>();
        try {
            List<DeviceWrapper> localDevices = DeviceListManager.getDefault().getList();
            if (localDevices != null && localDevices.size() > 0) {
                for (DeviceWrapper wrapper : localDevices) {
                    if (wrapper != null && !wrapper.isTemporaryDev() && ! wrapper.isIPDDNSDev()) {
                        DeviceInfo info = wrapper.getInfo();
                        if (info != null && !devices.contains(info.getEseeid())) {
                            uncreditedDevices.add(info.getNickname() + " " + info.getEseeid());
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return uncreditedDevices;
    }

    /**
     * Returns 0 for non-numeric input such as "12a", and also for null, since Long.parseLong
     * throws NumberFormatException on null.
     */
    private long parseLong(String str) {
        long ret = 0;
        try {
            ret = Long.parseLong(str);
        } catch (NumberFormatException ex) {
        }
        return ret;
    }

    /**
     * Takes the part after the first dash, so "abc-42-x" yields "42". A token with no dash gives
     * "", as does an empty token. The result is also stored in _userId.
     */
    private String getUserId() {
        try {
            _userId = TextUtils.isEmpty(accessToken) ? "" : accessToken.split("-")[1];
        } catch (IndexOutOfBoundsException ex) {
            _userId = "";
            ex.printStackTrace();
        }
        return _userId;
    }

    public static HelpCenterHelper getInstance() {
        return instance;
    }

    /**
     * Gathers help center launch parameters through chained setters, each of which returns the
     * builder. Only config() turns it into a Config.
     */
    public static class ParamBuilder {
        private Context mContext;

        private String eseeId;
        private String companyId;
        private String companyName;
        private boolean isOnlineService;
        private boolean isMessagePush;
        private AppServiceInfo appServiceInfo;
        private List<SupportCenterInfo.DeviceBelongListBean> devices;

        private boolean isSingleCompany;

        /**
         * Starts as an empty list, but setFilteredIds replaces it with whatever is passed,
         * including null.
         */
        private List<String> filteredIds = new ArrayList<>();

        private ParamBuilder(Context context) {
            this.mContext = context;
        }

        public Config config() {
            return new Config(this);
        }

        public ParamBuilder setAppServiceInfo(AppServiceInfo serviceInfo) {
            this.appServiceInfo = serviceInfo;
            return this;
        }

        public ParamBuilder setCompanyId(String companyId) {
            this.companyId = companyId;
            return this;
        }

        public ParamBuilder setCompanyName(String companyName) {
            this.companyName = companyName;
            return this;
        }

        public ParamBuilder setDevices(List<SupportCenterInfo.DeviceBelongListBean> devices) {
            this.devices = devices;
            return this;
        }

        public ParamBuilder setEseeId(String eseeId) {
            this.eseeId = eseeId;
            return this;
        }

        public ParamBuilder setFilteredIds(List<String> filteredIds) {
            this.filteredIds = filteredIds;
            return this;
        }

        public ParamBuilder setMessagePush(boolean messagePush) {
            isMessagePush = messagePush;
            return this;
        }

        public ParamBuilder setOnlineService(boolean onlineService) {
            isOnlineService = onlineService;
            return this;
        }

        public ParamBuilder setSingleCompany(boolean singleCompany) {
            isSingleCompany = singleCompany;
            return this;
        }
    }

    /**
     * Created empty along with the singleton, so it lives as long as the singleton does.
     */
    private List<String> companyChatExtMessageList = new ArrayList<>();
}
