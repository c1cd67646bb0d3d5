/*
 * Observable state of a bottom dialog for data binding: a title, a left button text, a flag hiding
 * the right button, and a list of rows. Each row's title, texts, colours and the visibility of its
 * parts are observable fields, so the dialog updates as soon as they are set.
 */
package com.bravora.modulemain.x350.model;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.bravora.commonutils.adapter.quick.entity.MultiItemEntity;

/**
 * Data of a bottom dialog with a title, a list of checkable rows and its buttons.
 */
public class X35BottomCheckDialogModel {

    public final ObservableField<String> titleName = new ObservableField<>("");
    public final ObservableField<String> leftBtnName = new ObservableField<>("");
    public final ObservableBoolean rightBtnGone = new ObservableBoolean(false);
    /**
     * Observable list, so adding or removing rows updates the bound list.
     */
    public final ObservableArrayList<Item> listData = new ObservableArrayList<>();

    public X35BottomCheckDialogModel(String titleName) {
        this.titleName.set(titleName);
    }

    public X35BottomCheckDialogModel(String titleName, String leftBtnName) {
        this(titleName);
        this.leftBtnName.set(leftBtnName);
    }

    /**
     * A dialog row. itemType is fixed at construction and returned through getItemType, so a
     * multi-type adapter can choose a layout per row. Each longer constructor calls the shorter
     * one, then sets one more field.
     */
    public static class Item implements MultiItemEntity {
        private final int itemType;
        public final ObservableBoolean isChecked = new ObservableBoolean(false);
        /**
         * By default a row shows its checkbox and hides its right text and next icon.
         */
        public final ObservableBoolean checkboxShow = new ObservableBoolean(true);
        public final ObservableBoolean rightTextShow = new ObservableBoolean(false);
        public final ObservableBoolean nextIconShow = new ObservableBoolean(false);
        public final ObservableInt titleColor = new ObservableInt(0xFF2A363E);
        public final ObservableInt rightTextColor = new ObservableInt(0x7F2A363E);
        public final ObservableField<String> key = new ObservableField<>("");
        public final ObservableField<String> titleName = new ObservableField<>("");
        public final ObservableField<String> subtitleText = new ObservableField<>("");
        public final ObservableField<String> rightText = new ObservableField<>("");

        public Item(int itemType) {
            this.itemType = itemType;
        }

        public Item(int itemType, String title) {
            this(itemType);
            titleName.set(title);
        }

        public Item(int itemType, String title, String subtitle) {
            this(itemType, title);
            subtitleText.set(subtitle);
        }

        public Item(int itemType, String title, String subtitle, String key) {
            this(itemType, title, subtitle);
            this.key.set(key);
        }

        public Item(int itemType, String title, String subtitle, String rightText, String key) {
            this(itemType, title, subtitle, key);
            this.rightText.set(rightText);
            // The right text is shown only when it is not null and not empty; the shorter
            // constructors leave it hidden.
            rightTextShow.set(rightText != null && !rightText.isEmpty());
        }

        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
