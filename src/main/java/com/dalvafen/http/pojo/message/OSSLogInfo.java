package com.dalvafen.http.pojo.message;

/**
 * 本地保存的一条日志
 */
public class OSSLogInfo {
    private String module;
    private String content;

    public OSSLogInfo(String module, String content) {
        this.module = module;
        this.content = content;
    }

    public String getModule() { return module; }
    public String getContent() { return content; }
}
