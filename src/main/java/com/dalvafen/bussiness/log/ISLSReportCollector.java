/*
 * A log that says whether it supports SLS reporting, builds its parameter map and reports it.
 */
package com.dalvafen.bussiness.log;

import java.util.Map;

/**
 * 支持以SLS事件上报的日志
 */
public interface ISLSReportCollector {

    boolean supportSLSReport();

    boolean supportSLSInjectBaseMap();

    void reportSLSLog();

    Map<String, Object> genSLSLogParams();
}
