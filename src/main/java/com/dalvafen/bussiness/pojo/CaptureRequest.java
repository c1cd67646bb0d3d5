/*
 * Holds one capture request: the target file path, the request time, and public code and type tags
 * that callers read and set directly.
 */
package com.dalvafen.bussiness.pojo;

public class CaptureRequest {
    private String absolutePath;    //图片全路径
    private long time;              //截图请求时间
    public int code;                //请求截图 标识码
    public int type;                //截图文件 类型

    public CaptureRequest(String absolutePath) {
        this.absolutePath = absolutePath;
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public long getTime() {
        return time;
    }

    /**
     * A code of 0 counts as unset, so is(0) is always false and a request whose code was never set
     * matches nothing.
     */
    public boolean is(int code) {
        return this.code !=0 && this.code == code;
    }

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
