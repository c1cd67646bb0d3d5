/*
 * Collects a cloud call's status codes (overall, bind, unbind and open), order id and order
 * signature strings, the affected cloud ids, and a numeric msg alongside a text errMsg. It extends
 * BaseInfo and only stores values; nothing is validated or derived.
 */
package com.dalvafen.http.pojo.cloud;

import com.dalvafen.http.pojo.base.BaseInfo;

import java.util.List;

public class CloudResultStatusInfo extends BaseInfo {

    /**
     * status : 0
     * bind_status : 0
     * unbind_status : 4
     * open_status : 0
     * order_id :
     * order_sign :
     * cloud_id : [0,1,2,3]
     * msg : 0
     * errMsg :
     */

    private int status;
    private int bind_status;
    private int unbind_status;
    private int open_status;
    /**
     * order_id is a String here but an int in ActivityParticipateInfo and CloudServiceInfo, so
     * convert explicitly when comparing them.
     */
    private String order_id;
    private String order_sign;
    /**
     * A list of ids, such as [0,1,2,3] in the sample, even though the name is singular.
     */
    private List<Integer> cloud_id;
    /**
     * msg is an int code while errMsg carries text. The sample pairs a msg of 0 with an empty
     * errMsg.
     */
    private int msg;
    private String errMsg;

    @Override
    public String toString() {
        return "CloudResultStatusInfo{" +
                "status=" + status +
                ", bind_status=" + bind_status +
                ", unbind_status=" + unbind_status +
                ", open_status=" + open_status +
                ", order_id='" + order_id + '\'' +
                ", order_sign='" + order_sign + '\'' +
                ", cloud_id=" + cloud_id +
                ", msg=" + msg +
                ", errMsg='" + errMsg + '\'' +
                '}';
    }

    public int getBind_status() {
        return bind_status;
    }

    public List<Integer> getCloud_id() {
        return cloud_id;
    }

    /**
     * The status field is read and written through getCloud_status and setCloud_status. There is
     * no getStatus or setStatus, so JavaBeans-based tools see the property as cloud_status.
     */
    public int getCloud_status() {
        return status;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public int getMsg() {
        return msg;
    }

    public int getOpen_status() {
        return open_status;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_sign() {
        return order_sign;
    }

    public int getUnbind_status() {
        return unbind_status;
    }

    public void setBind_status(int bind_status) {
        this.bind_status = bind_status;
    }

    public void setCloud_id(List<Integer> cloud_id) {
        this.cloud_id = cloud_id;
    }

    public void setCloud_status(int status) {
        this.status = status;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }

    public void setOpen_status(int open_status) {
        this.open_status = open_status;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_sign(String order_sign) {
        this.order_sign = order_sign;
    }

    public void setUnbind_status(int unbind_status) {
        this.unbind_status = unbind_status;
    }
}
