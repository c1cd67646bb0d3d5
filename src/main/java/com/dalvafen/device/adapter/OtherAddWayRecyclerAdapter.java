/*
 * Uses the parent's row layout and binding unchanged; rows whose info has an empty subtitle
 * therefore show only their icon and title.
 */
package com.dalvafen.device.adapter;

import android.content.Context;

import com.dalvafen.device.pojo.DevAddWayInfo;

import java.util.List;

/**
 * 手动添加页“其他添加方式”弹窗中的列表（只有图标与标题）
 */
public class OtherAddWayRecyclerAdapter extends ManualAddTypeRecyclerAdapter {

    public OtherAddWayRecyclerAdapter(Context context, List<DevAddWayInfo> list, OnItemClickListener listener) {
        super(context, list, listener);
    }
}
