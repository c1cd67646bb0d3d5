/*
 * Holds a single int success flag read from the upload response; no other fields are mapped.
 */
package com.dalvafen.http.pojo;

/**
 * 文件名称：UploadUserDeviceInfoResult<br>
 * 类的描述：活动资料上传结果，success 为 1 表示成功
 */
public class UploadUserDeviceInfoResult {

    private int success;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }
}
