/*
 * Carries two lists of Wi-Fi scan results, the user list and the 5G list, and moves them between
 * Android components as a Parcelable.
 */
package com.dalvafen.device.pojo;

import android.net.wifi.ScanResult;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class WifiListInfo implements Parcelable {
    private List<ScanResult> userWifiList;
    private List<ScanResult> fiveGWifiList;

    public WifiListInfo() {
        userWifiList = new ArrayList<>();
        fiveGWifiList = new ArrayList<>();
    }

    /**
     * Looks only at the user list, so an instance holding only 5G results still reports empty.
     */
    public boolean isEmpty() {
        return userWifiList == null || userWifiList.size() == 0;
    }

    public WifiListInfo(Parcel in) {
        // Creates both lists first because readList appends into an existing list. The reads must
        // follow the order of writeToParcel, with the user list before the 5G list.
        this(); //做判空处理
        in.readList(userWifiList, List.class.getClassLoader());
        in.readList(fiveGWifiList, List.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(userWifiList);
        dest.writeList(fiveGWifiList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Parcel rebuild instances through the Parcel constructor.
     */
    public static final Creator<WifiListInfo> CREATOR = new Creator<WifiListInfo>() {
        @Override
        public WifiListInfo createFromParcel(Parcel in) {
            return new WifiListInfo(in);
        }

        @Override
        public WifiListInfo[] newArray(int size) {
            return new WifiListInfo[size];
        }
    };

    public List<ScanResult> getFiveGWifiList() {
        return fiveGWifiList;
    }

    public List<ScanResult> getUserWifiList() {
        return userWifiList;
    }

    public void setFiveGWifiList(List<ScanResult> fiveGWifiList) {
        this.fiveGWifiList = fiveGWifiList;
    }

    public void setUserWifiList(List<ScanResult> userWifiList) {
        this.userWifiList = userWifiList;
    }
}
