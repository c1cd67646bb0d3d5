package com.dalvafen.device.log.tracker;

import java.util.HashMap;

/**
 * 页面节点的附加信息
 */
public class TrackerParams extends HashMap<String, Object> {
}
