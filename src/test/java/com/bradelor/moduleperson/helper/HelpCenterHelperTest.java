/*
 * Checks the help-center helpers under a Taiwan Chinese locale. DeviceBelongHelper groups devices
 * by company_id, so a lookup by device id returns every entry of that company, or an empty list
 * for an unknown id. getCompanyNickName picks the locale's nickname and falls back to
 * company_name. The second test parses the list with Gson and expects canTurnService to return
 * false when both ids are the same device.
 */
package com.bradelor.moduleperson.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;

import com.dalvafen.http.pojo.helpcenter.SupportCenterInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "zh-rTW")
public class HelpCenterHelperTest {

    @Test
    public void devicesAreGroupedByCompanyWithTheLocalName() {
        String json = "{\"deviceBelongList\":["
                + "{\"eseeid\":\"111\",\"company_id\":7,\"company_name\":\"Acme\",\"company_nickname\":{\"name_cn\":\"甲\",\"name_tw\":\"乙\",\"name_en\":\"A\"}},"
                + "{\"eseeid\":\"222\",\"company_id\":7,\"company_name\":\"Acme\"},"
                + "{\"eseeid\":\"333\",\"company_id\":9,\"company_name\":\"Other\"}]}";
        DeviceBelongHelper helper = new DeviceBelongHelper(json);
        List<SupportCenterInfo.DeviceBelongListBean> acme = helper.getCompanyAllByDeviceId("222");
        assertEquals(2, acme.size());
        // An unknown id yields an empty list, not null.
        assertEquals(0, helper.getCompanyAllByDeviceId("999").size());

        Context context = RuntimeEnvironment.getApplication();
        assertEquals("乙", HelpCenterHelper.getInstance().getCompanyNickName(context, acme.get(0)));
        // no nickname: the company name
        assertEquals("Acme", HelpCenterHelper.getInstance().getCompanyNickName(context, acme.get(1)));
    }

    @Test
    public void sharedChatDeviceLooksUpTheGroupOfItsDeviceId() {
        String json = "{\"deviceBelongList\":["
                + "{\"eseeid\":\"3012345678\",\"company_id\":7,\"company_name\":\"Acme\"},"
                + "{\"eseeid\":\"3012345679\",\"company_id\":7,\"company_name\":\"Acme\"}]}";
        // The JSON is parsed directly into SupportCenterInfo, without DeviceBelongHelper, to get
        // the plain device list.
        List<SupportCenterInfo.DeviceBelongListBean> devices = new com.google.gson.Gson()
                .fromJson(json, SupportCenterInfo.class).getDeviceBelongList();
        // the chat device is not in this phone's list, nor any other of its company's
        assertFalse(HelpCenterHelper.getInstance().canTurnService(devices, "3012345678", "3012345678"));
    }
}
