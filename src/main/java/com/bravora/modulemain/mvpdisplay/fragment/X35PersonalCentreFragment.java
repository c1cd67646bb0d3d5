package com.bravora.modulemain.mvpdisplay.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.mvpbase.BaseMVPFragment;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainFragmentX35PersonalCentreBinding;
import com.bravora.modulemain.mvpdisplay.contact.X35PersonalCentreContact;
import com.chenenyu.router.Router;

/**
 * Func : 个人中心 tab: 账号与常用入口
 */
public class X35PersonalCentreFragment extends BaseMVPFragment<MainFragmentX35PersonalCentreBinding> {

    private static final int[][] ITEMS = {
            {X35PersonalCentreContact.KEY_CLOUD, R.string.main_person_cloud},
            {X35PersonalCentreContact.KEY_PIC_VID, R.string.main_person_photos},
            {X35PersonalCentreContact.KEY_SHARE, R.string.main_person_share},
            {X35PersonalCentreContact.KEY_SYS_MESSAGE, R.string.main_person_sys_message},
            {X35PersonalCentreContact.KEY_HELP_CENTRE, R.string.main_person_help},
            {X35PersonalCentreContact.KEY_SETTING, R.string.main_person_setting},
    };

    @Override
    protected MainFragmentX35PersonalCentreBinding bindView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return MainFragmentX35PersonalCentreBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    protected void addPresenters() {
    }

    @Override
    protected void init() {
        mBinding.accountTv.setText(UserCache.getInstance().getUserName());
        mBinding.personRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.personRv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(ITEMS[position][1]);
                holder.itemView.setOnClickListener(v -> onItemClicked(ITEMS[holder.getBindingAdapterPosition()][0]));
            }

            @Override
            public int getItemCount() {
                return ITEMS.length;
            }
        });
    }

    private void onItemClicked(int key) {
        switch (key) {
            case X35PersonalCentreContact.KEY_CLOUD:
                RouterUtil.build("/ModuleDevice/CloudStoreActivity03").withInt("from", 2).navigation(getContext());
                break;
            case X35PersonalCentreContact.KEY_PIC_VID:
                RouterUtil.build("/ModulePerson/NativeResourcesActivity02").navigation(getContext());
                break;
            case X35PersonalCentreContact.KEY_SHARE:
                Router.build("com.bradelor.moduleperson.activity.share.DeviceShareManageActivity").go(getContext());
                break;
            case X35PersonalCentreContact.KEY_SYS_MESSAGE:
                RouterUtil.build("/ModuleMain/X35SystemMessageActivity").navigation(getContext());
                break;
            case X35PersonalCentreContact.KEY_HELP_CENTRE:
                RouterUtil.build("/ModulePerson/HelpAndFeedBackActivity").navigation(getContext());
                break;
            case X35PersonalCentreContact.KEY_SETTING:
                Router.build("com.bradelor.moduleperson.activity.setting.SettingActivity").go(getContext());
                break;
            default:
                break;
        }
    }
}
