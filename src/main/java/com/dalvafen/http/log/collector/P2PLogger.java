/*
 * Turns a JSON object string into log fields, copying each top-level key except a fixed set of
 * base keys, and tags the record with source "P2P". The record is valid only after content has
 * parsed its input without an exception, because verifySelf returns the init flag that content
 * sets.
 */
package com.dalvafen.http.log.collector;

import com.dalvafen.http.log.CommonStsLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class P2PLogger extends CommonStsLog implements P2PLogCollector {
    private boolean init = false;
    // 基础字段集合
    private List<String> baseKeyList;

    @Override
    protected void beforeGenContent() {
    }

    @Override
    public String getSource() {
        return "P2P";
    }

    @Override
    public boolean isUploaded() {
        return false;
    }

    @Override
    protected boolean verifySelf() {
        return init; // 校验是否填充过日志内容
    }

    @Override
    public void content(String contentJson) {
        // 初始化基础字段集合，这些字段不从内容中复制
        initBaseList();
        // If the string is not valid JSON, the exception is swallowed, nothing is put and init
        // keeps its value, so a logger whose content never parsed fails verifySelf.
        try {
            JSONObject jsonObject = new JSONObject(contentJson);
            Iterator it = jsonObject.keys();
            while (it.hasNext()){
                String key = (String) it.next();
                // Example: for {"appv":"1","rtt":40}, appv is a base key and is skipped, so only
                // rtt=40 is put.
                if (baseKeyList.contains(key)) continue;
                try {
                    // A failing get skips only this key; the loop goes on with the rest.
                    put(key, jsonObject.get(key));
                } catch (JSONException e) {
                }
            }
            // Set even when the object was empty or every key was skipped, and never cleared
            // afterwards.
            init = true;
        } catch (JSONException e) {
        }
    }

    /**
     * 初始化基础字段集合
     */
    @Override
    public void initBaseList() {
        // A fresh list is built on every call, so content always filters against a list that is
        // filled.
        baseKeyList = new ArrayList<>();
        //应用版本
        baseKeyList.add("appv");
        //操作系统版本
        baseKeyList.add("sysn");
        //手机品牌型号
        baseKeyList.add("pmod");
        //操作系统版本
        baseKeyList.add("sysv");
        //操作系统ID
        baseKeyList.add("sysb");
        //用户ID
        baseKeyList.add("user");
        //应用安装包
        baseKeyList.add("apprb");
        //Mac地址
        baseKeyList.add("pma");
        //网络
        baseKeyList.add("nett");
        //操作机器的Mac地址
        baseKeyList.add("pma");
        //P2P网络
        baseKeyList.add("netp");
        //APP操作行为的 UUID
        baseKeyList.add("behaviorUID");
        //外网IP地址
        baseKeyList.add("ipaddr");
    }
}
