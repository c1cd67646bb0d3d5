package com.bravora.commonutils.adapter.quick.entity;

/**
 * An item of a list with several item layouts: its view type.
 */
public interface MultiItemEntity {
    int getItemType();
}
