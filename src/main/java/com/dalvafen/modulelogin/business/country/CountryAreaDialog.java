package com.dalvafen.modulelogin.business.country;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 选择手机号的国家/地区区号
 */
public class CountryAreaDialog extends Dialog {
    private static final String[] AREAS = {
            "+86", "CN", "+852", "HK", "+853", "MO", "+886", "TW", "+1", "US", "+1", "CA", "+44", "GB",
            "+49", "DE", "+33", "FR", "+39", "IT", "+34", "ES", "+31", "NL", "+7", "RU", "+81", "JP",
            "+82", "KR", "+91", "IN", "+62", "ID", "+60", "MY", "+65", "SG", "+66", "TH", "+84", "VN",
            "+63", "PH", "+61", "AU", "+64", "NZ", "+55", "BR", "+52", "MX", "+54", "AR", "+90", "TR",
            "+966", "SA", "+971", "AE", "+20", "EG", "+27", "ZA", "+48", "PL", "+351", "PT"};

    private final OnCountryItemClickListener mListener;

    public CountryAreaDialog(@NonNull Context context, OnCountryItemClickListener listener) {
        super(context);
        mListener = listener;
    }

    public static List<CountryAreaBean> getCountryAreaList() {
        List<CountryAreaBean> list = new ArrayList<>();
        for (int i = 0; i < AREAS.length; i += 2) {
            list.add(new CountryAreaBean(AREAS[i], AREAS[i + 1]));
        }
        return list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        CountryAreaAdapter adapter = new CountryAreaAdapter(getCountryAreaList(),
                Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage()));
        adapter.setCountryItemClickListener(bean -> {
            mListener.onItemClick(bean);
            dismiss();
        });
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public interface OnCountryItemClickListener {
        void onItemClick(CountryAreaBean bean);
    }
}
