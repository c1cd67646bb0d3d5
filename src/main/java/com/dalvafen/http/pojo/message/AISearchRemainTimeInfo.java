/*
 * Holds two integer counts, remain and success, which callers read and write through plain getters
 * and setters with no range check.
 */
package com.dalvafen.http.pojo.message;

public class AISearchRemainTimeInfo {

    private int remain;

    private int success;

    public int getRemain() {
        return remain;
    }

    public int getSuccess() {
        return success;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    public void setSuccess(int success) {
        this.success = success;
    }
}
