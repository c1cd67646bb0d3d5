/*
 * Keeps the phone numbers used to log in as one comma-joined string in a private SharedPreferences
 * file, most recent first and capped at five. getAll parses that string into entities. insert and
 * delete read it back through phones(), edit the list, and rewrite the whole string with save.
 */
package com.dalvafen.modulelogin.business.login.mobile.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录过的手机号记录，最近的在前，最多 MAX_COUNT 条
 */
public class LoginPhoneDao {
    private static final String SP_NAME = "login_phone";
    private static final String KEY_PHONES = "phones";
    private static final int MAX_COUNT = 5;

    private final SharedPreferences mSp;

    public LoginPhoneDao(Context context) {
        mSp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public List<LoginPhoneEntity> getAll() {
        List<LoginPhoneEntity> list = new ArrayList<>();
        // An absent key and an empty stored string both yield an empty list.
        String saved = mSp.getString(KEY_PHONES, "");
        if (!TextUtils.isEmpty(saved)) {
            for (String phone : saved.split(",")) {
                list.add(new LoginPhoneEntity(phone));
            }
        }
        return list;
    }

    public void insert(String phone) {
        List<String> phones = phones();
        // Removing before re-adding turns a repeat login into a move to the front, e.g. [a,b,c]
        // plus b gives [b,a,c].
        phones.remove(phone);
        phones.add(0, phone);
        // Trims from the tail, so with five stored, adding a sixth number drops the oldest.
        while (phones.size() > MAX_COUNT) {
            phones.remove(phones.size() - 1);
        }
        save(phones);
    }

    public void delete(String phone) {
        List<String> phones = phones();
        phones.remove(phone);
        save(phones);
    }

    private List<String> phones() {
        List<String> phones = new ArrayList<>();
        for (LoginPhoneEntity entity : getAll()) {
            phones.add(entity.phone);
        }
        return phones;
    }

    private void save(List<String> phones) {
        // apply writes to disk asynchronously, but later reads through the same SharedPreferences
        // object already see the new value.
        mSp.edit().putString(KEY_PHONES, TextUtils.join(",", phones)).apply();
    }
}
