/*
 * Plain mutable holder with public fields and only the default constructor, so the ints start at 0
 * and the references at null until set.
 */
package com.bravora.modulemain.pojo;

import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

/**
 * 设备列表逻辑(DeviceListHelper)发给列表界面的命令: 哪台设备、什么结果、命令类型、通道和附加参数
 */
public class ViewCommand {
    public DeviceWrapper wrapper;
    public int result;
    public int type;
    public int channel;
    public Object[] extras;
}
