/*
 * Contract for a collector whose gathered fields are sent by upload.
 */
package com.dalvafen.bussiness.log;

/**
 * 日志收集器：收集字段后上传
 */
public interface IStsLogCollector {

    void upload();
}
