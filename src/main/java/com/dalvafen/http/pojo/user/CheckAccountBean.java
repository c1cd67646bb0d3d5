/*
 * Wraps one int result code with accessors and a toString; it reads 0 until set, and nothing here
 * maps codes to meanings.
 */
package com.dalvafen.http.pojo.user;

/**
 * 文件名称：CheckAccountBean<br>
 * 类的描述：判断邮箱或者手机号是否已经注册的请求返回的数据模型
 */
public class CheckAccountBean {
    private int result;

    @Override
    public String toString() {
        return "CheckAccountBean{" +
                "result=" + result +
                '}';
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
