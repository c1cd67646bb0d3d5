/*
 * Shows a row of third-party login icons plus a badge that marks the method used last time.
 * showView turns a list of item types into icons whose ids are the type plus LOGIN_VIEW_ID. It
 * adds them in an order chosen by region and hides some behind a More checkbox, with each child
 * constrained to the end of the one added before it. Ticking More reveals the hidden icons and
 * re-places the badge. showLastLoginView puts the badge on the icon for the cached login type, or
 * on More while that icon is hidden. onClick decodes a clicked icon back to its type and forwards
 * it to the listener.
 */
package com.dalvafen.modulelogin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.LayoutDirection;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.TextUtilsCompat;

import com.dalvafen.modulelogin.R;
import com.dalvafen.modulelogin.util.DensityUtil;
import com.bravora.commonutils.cache.UserCache;

import java.util.List;
import java.util.Locale;

/**
 * 第三方登陆栏
 */
public class ThirdpartyLoginView extends ConstraintLayout implements View.OnClickListener {
    private static final String TAG = "ThirdpartyLoginView";
    private static final int LOGIN_VIEW_ID = 10000;
    /**
     * Set by showView; decides which icons start hidden and how the badge chooses its anchor.
     */
    private boolean isInChina = true;

    private OnThirdpartyLoginClickListener mLoginClickListener;

    private ImageView mWechatView;
    private ImageView mGoogleView;
    private ImageView mLineView;
    private CheckBox mMoreView;
    private TextView mLastView;

    public ThirdpartyLoginView(Context context) {
        super(context);
    }

    public ThirdpartyLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThirdpartyLoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // item types: 0 = WeChat, 2 = Google, 3 = Line
    public void showView(List<Integer> list, boolean isChina,
                         OnThirdpartyLoginClickListener listener) {
        isInChina = isChina;
        mLoginClickListener = listener;
        boolean hasWechat = false, hasGoogle = false, hasLine = false;
        // Unknown types and duplicates are ignored; an empty list adds no icons and no More box,
        // only the badge.
        for (Integer item : list) {
            if (item == 0) {
                hasWechat = true;
            } else if (item == 2) {
                hasGoogle = true;
            } else if (item == 3) {
                hasLine = true;
            }
        }
        if (isChina) {
            initChinaView(hasWechat, hasGoogle, hasLine);
        } else {
            initForeignView(hasWechat, hasGoogle, hasLine);
        }
        // Inflated without a parent, so its XML layout params are not applied and
        // showLastLoginView supplies them. It is added after every icon, so no icon is chained to
        // it.
        mLastView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.view_thirdparty_login_last, null);
        mLastView.setVisibility(INVISIBLE);
        addView(mLastView);
    }

    private void initForeignView(boolean hasWechat, boolean hasGoogle,
                                 boolean hasLine) {
        // Outside China, Google and Line are shown first, and WeChat sits hidden after them until
        // More is ticked.
        if (hasGoogle) {
            mGoogleView = getItemView(2);
            addView(mGoogleView);
        }
        if (hasLine) {
            mLineView = getItemView(3);
            addView(mLineView);
        }
        if (hasWechat) {
            mWechatView = getItemView(0);
            mWechatView.setVisibility(GONE);
            addView(mWechatView);
        }
        if (hasWechat) {
            mMoreView = getMoreView();
            setChildLayoutParams(mMoreView);
            // Toggling re-places the badge, because the icon it should mark may have just appeared
            // or disappeared.
            mMoreView.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if(mWechatView != null){
                    mWechatView.setVisibility(isChecked ? VISIBLE : GONE);
                }
                showLastLoginView();
            });
            addView(mMoreView);
        }
    }

    private void initChinaView(boolean hasWechat, boolean hasGoogle,
                               boolean hasLine) {
        // In China, WeChat is shown and Google and Line start hidden; the More box exists only if
        // at least one of them does.
        if (hasWechat) {
            mWechatView = getItemView(0);
            addView(mWechatView);
        }
        if (hasGoogle) {
            mGoogleView = getItemView(2);
            mGoogleView.setVisibility(GONE);
            addView(mGoogleView);
        }
        if (hasLine) {
            mLineView = getItemView(3);
            mLineView.setVisibility(GONE);
            addView(mLineView);
        }

        if (hasGoogle || hasLine) {
            mMoreView = getMoreView();
            setChildLayoutParams(mMoreView);
            mMoreView.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (mGoogleView != null) {
                    mGoogleView.setVisibility(isChecked ? VISIBLE : GONE);
                }
                if (mLineView != null) {
                    mLineView.setVisibility(isChecked ? VISIBLE : GONE);
                }
                showLastLoginView();
            });
            addView(mMoreView);
        }

    }

    /**
     * Types other than 0, 2 and 3 leave the view without an image.
     */
    private void setLoginImage(ImageView view, int type) {
        int resId;
        switch (type) {
            case 0:
                resId = R.drawable.login_account_wechat;
                view.setImageResource(resId);
                break;
            case 2:
                resId = R.drawable.login_account_google;
                view.setImageResource(resId);
                break;
            case 3:
                resId = R.drawable.login_account_line;
                view.setImageResource(resId);
                break;
            default:
                break;
        }

    }

    public void showLastLoginView() {
        // Hidden first, so the early return for a negative cached type leaves the badge hidden.
        mLastView.setVisibility(INVISIBLE);

        int type = UserCache.getInstance().getLoginType();
        if (type < 0) {
            return;
        }

        // A fresh params object starts with startToStart unset (-1), and only a matching branch
        // sets it; topToTop 0 ties the badge to the parent's top.
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topToTop = 0;
        // login types: 1 = WeChat, 2 = Google, 3 = Line
        switch (type) {
            case 1:
                if (mWechatView != null) {
                    if (isInChina) {
                        lp.startToStart = mWechatView.getId();
                    } else {
                        // Outside China, WeChat sits behind More, so the badge marks WeChat when
                        // More is ticked and the More box otherwise.
                        if (mMoreView != null && mMoreView.isChecked()) {
                            lp.startToStart = mWechatView.getId();
                        } else if (mMoreView != null) {
                            lp.startToStart = mMoreView.getId();
                        }
                    }
                }
                break;
            case 2:
                if (mGoogleView != null) {
                    if (isInChina) {
                        // For example, cached type 2 in China with More unticked anchors the badge
                        // to More, because the Google icon is hidden.
                        if (mMoreView != null && mMoreView.isChecked()) {
                            lp.startToStart = mGoogleView.getId();
                        } else if (mMoreView != null) {
                            lp.startToStart = mMoreView.getId();
                        }
                    } else {
                        lp.startToStart = mGoogleView.getId();
                    }
                }
                break;
            case 3:
                if (mLineView != null) {
                    if (isInChina) {
                        if (mMoreView != null && mMoreView.isChecked()) {
                            lp.startToStart = mLineView.getId();
                        } else if (mMoreView != null) {
                            lp.startToStart = mMoreView.getId();
                        }
                    } else {
                        lp.startToStart = mLineView.getId();
                    }
                }
                break;
        }

        mLastView.setLayoutParams(lp);
        // Shown only when anchored to a view with a positive id; an unset anchor, or a view
        // without an id (View.NO_ID is -1), keeps it hidden.
        mLastView.setVisibility(lp.startToStart > 0 ? VISIBLE : INVISIBLE);
    }

    private CheckBox getMoreView() {
        CheckBox view = (CheckBox) LayoutInflater.from(getContext()).inflate(R.layout.view_thirdparty_login_more, null);
        // In right-to-left locales the box is rotated 180 degrees so its graphic points the other
        // way.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == LayoutDirection.RTL) {
            // RTL 模式下翻转
            view.setRotation(180f);
        }
        return view;
    }

    private ImageView getItemView(int type) {
        ImageView view = new ImageView(getContext());
        // Offsetting the type by LOGIN_VIEW_ID gives each icon a positive id that onClick can turn
        // back into the type.
        view.setId(type + LOGIN_VIEW_ID);
        view.setOnClickListener(this);
        setChildLayoutParams(view);

        setLoginImage(view, type);
        return view;
    }

    /**
     * Must run before the view is added, because it chains to the current last child, so addView
     * order fixes the row order. The first child starts at the parent (id 0), and later ones get a
     * 12 dp start margin. Every child is constrained to the parent's top and bottom and gets a 32
     * dp top margin.
     */
    private void setChildLayoutParams(View view) {
        int count = getChildCount();
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if (count > 0) {
            lp.startToEnd = getChildAt(getChildCount() - 1).getId();
            lp.setMarginStart(DensityUtil.dpToPx(getContext(), 12.0F));
        } else {
            lp.startToStart = 0;
        }
        lp.topToTop = 0;
        lp.bottomToBottom = 0;
        lp.topMargin = DensityUtil.dpToPx(getContext(), 32.0F);
        view.setLayoutParams(lp);
    }

    @Override
    public void onClick(View v) {
        if (mLoginClickListener == null) {
            return;
        }
        // Subtracting the offset recovers the type: id 10002 gives 2, which is Google. Ids that
        // match no case are ignored, and nothing happens when no listener is set.
        switch (v.getId() - LOGIN_VIEW_ID) {
            case 0:
                mLoginClickListener.onClickWechatLogin();
                break;
            case -1:
                mLoginClickListener.onClickEmailLogin();
                break;
            case 2:
                mLoginClickListener.onClickGoogleLogin();
                break;
            case 3:
                mLoginClickListener.onClickLineLogin();
                break;
        }
    }

    public interface OnThirdpartyLoginClickListener {
        void onClickEmailLogin();

        void onClickWechatLogin();

        void onClickGoogleLogin();

        void onClickLineLogin();
    }
}
