/*
 * Stores several lists as strings for one tokenMD5, plus a nullable _id; the class neither parses
 * nor checks the strings, so any text, including null, is kept as given.
 */
package com.dalvafen.http.pojo.device.database;

/*
**
* tokenMD5：账号标识
* 其他的保存的是列表 json 转 string
**/
public class LocalListInfo {
    private Long _id;

    private String tokenMD5;
    /**
     * deviceList and deviceListV3 are independent fields; writing one leaves the other unchanged,
     * so code that needs both current must set each.
     */
    private String deviceList;
    private String demoList;
    private String privateStore;
    private String groupList;
    private String deviceListV3;

    /**
     * Seven arguments, six of them strings in a row; their order decides which list lands in which
     * field, and a swap compiles unnoticed.
     */
    public LocalListInfo(Long _id, String tokenMD5, String deviceList, String demoList, String privateStore, String groupList, String deviceListV3) {
        this._id = _id;
        this.tokenMD5 = tokenMD5;
        this.deviceList = deviceList;
        this.demoList = demoList;
        this.privateStore = privateStore;
        this.groupList = groupList;
        this.deviceListV3 = deviceListV3;
    }

    public LocalListInfo(){
    }

    public String getDemoList() {
        return demoList;
    }

    public String getDeviceList() {
        return deviceList;
    }

    public String getDeviceListV3() {
        return deviceListV3;
    }

    public String getGroupList() {
        return groupList;
    }

    public String getPrivateStore() {
        return privateStore;
    }

    public String getTokenMD5() {
        return tokenMD5;
    }

    public Long get_id() {
        return _id;
    }

    public void setDemoList(String demoList) {
        this.demoList = demoList;
    }

    public void setDeviceList(String deviceList) {
        this.deviceList = deviceList;
    }

    public void setDeviceListV3(String deviceListV3) {
        this.deviceListV3 = deviceListV3;
    }

    public void setGroupList(String groupList) {
        this.groupList = groupList;
    }

    public void setPrivateStore(String privateStore) {
        this.privateStore = privateStore;
    }

    public void setTokenMD5(String tokenMD5) {
        this.tokenMD5 = tokenMD5;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
