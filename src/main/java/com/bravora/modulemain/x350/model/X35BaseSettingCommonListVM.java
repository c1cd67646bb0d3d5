/*
 * Keeps a working list of setting rows and publishes copies of it through LiveData. The add*
 * helpers only append and return the new row, so a caller builds a page and then calls postItems
 * once. addItems and the removeItems variants publish straight away.
 */
package com.bravora.modulemain.x350.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.bravora.modulemain.pojo.X35SettingItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Setting view model of a page that is one list of X35SettingItem rows; postItems() hands the
 * rows to the page.
 */
public class X35BaseSettingCommonListVM extends X35BaseSettingVM {

    /**
     * Working list edited by the helpers; the page sees changes only after postItems.
     */
    private final List<X35SettingItem> mSettingItems = new ArrayList<>();
    private final MutableLiveData<List<X35SettingItem>> mSettingItemsData = new MutableLiveData<>();

    public X35BaseSettingCommonListVM(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<X35SettingItem>> getSettingItems() {
        return mSettingItemsData;
    }

    public List<X35SettingItem> getSettingItemsData() {
        return mSettingItems;
    }

    public void postItems() {
        // Posts a new list each time, so an observer never shares the working list. Being
        // postValue, it may run on any thread, and only the latest of several quick posts reaches
        // the observer.
        mSettingItemsData.postValue(new ArrayList<>(mSettingItems));
    }

    /**
     * Null subtitles or right texts are stored as empty strings in the overloads below.
     */
    public X35SettingItem addCommonItem(String title) {
        return addItem(new X35SettingItem(X35SettingItem.TYPE_COMMON_ITEM, title));
    }

    public X35SettingItem addCommonItem(String title, String subtitle) {
        return addItem(new X35SettingItem(X35SettingItem.TYPE_COMMON_ITEM, title, subtitle == null ? "" : subtitle));
    }

    public X35SettingItem addCommonItem(String title, String subtitle, String rightText) {
        return addItem(new X35SettingItem(X35SettingItem.TYPE_COMMON_ITEM, title, subtitle == null ? "" : subtitle,
                rightText == null ? "" : rightText));
    }

    public X35SettingItem addCheckboxItem(String title) {
        return addItem(new X35SettingItem(X35SettingItem.TYPE_CHECKBOX, title));
    }

    public X35SettingItem addCheckboxItem(String title, String subtitle) {
        return addItem(new X35SettingItem(X35SettingItem.TYPE_CHECKBOX, title, subtitle == null ? "" : subtitle));
    }

    public X35SettingItem addSection(String title) {
        return addItem(new X35SettingItem(X35SettingItem.TYPE_SECTION_TITLE, title));
    }

    public X35SettingItem addSectionWithDivider(String title) {
        return addItem(new X35SettingItem(X35SettingItem.TYPE_SECTION_TITLE_WITH_DIVIDER, title));
    }

    public X35SettingItem addItem(X35SettingItem item) {
        mSettingItems.add(item);
        return item;
    }

    public void addItems(int position, List<X35SettingItem> items) {
        // A position beyond the end appends the items rather than failing.
        mSettingItems.addAll(Math.min(position, mSettingItems.size()), items);
        postItems();
    }

    public void removeItems(int position, List<X35SettingItem> items) {
        mSettingItems.removeAll(items);
        postItems();
    }

    public void removeItems(int position, int count) {
        // Removes count rows in a row starting at position, each time at the same index. It stops
        // early at the list's end, so too large a count is harmless.
        for (int i = 0; i < count && position < mSettingItems.size(); i++) {
            mSettingItems.remove(position);
        }
        postItems();
    }

    public void removeItems(List<X35SettingItem> items) {
        mSettingItems.removeAll(items);
        postItems();
    }

    /**
     * Returns the first row whose tag equals tag, or null when tag is null or no row matches.
     */
    public X35SettingItem getItemByTag(String tag) {
        if (tag == null) return null;
        for (X35SettingItem item : mSettingItems) {
            if (tag.equals(item.getItemTag())) {
                return item;
            }
        }
        return null;
    }

    public X35SettingItem getItemByPosition(int position) {
        // Returns null rather than throwing for an index outside the list.
        return position >= 0 && position < mSettingItems.size() ? mSettingItems.get(position) : null;
    }

    public int getItemPosition(X35SettingItem item) {
        return mSettingItems.indexOf(item);
    }
}
