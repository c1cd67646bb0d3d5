/*
 * Builds a coloured password-strength line. passwordStrong rates the password by regex as 1
 * (weak), 2 (medium) or 3 (strong). getPasswordStrongText joins a title with the matching label,
 * colouring the title black and the label by strength.
 */
package com.dalvafen.modulelogin.business.security.setting;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.dalvafen.modulelogin.R;
import com.bravora.modulesrc.SrcStringManager;

/**
 * 密码安全强度提示语实现工具类
 */
public class PasswordStrongUtil {

    /**
     * 密码安全强度提示语
     *
     * @param context 上下文
     * @param psw     密码
     * @return 提示语
     */
    public static SpannableString getPasswordStrongText(Context context, String psw) {
        int color;
        String strongText;
        Resources resources = context.getResources();
        String title = resources.getString(SrcStringManager.SRC_Registered_password_strength);
        // Any level other than 2 or 3 falls through to weak, including 0.
        switch (passwordStrong(psw)) {
            case 3:
                strongText = resources.getString(SrcStringManager.SRC_strong);
                color = resources.getColor(R.color.src_c46);
                break;
            case 2:
                strongText = resources.getString(SrcStringManager.SRC_centre);
                color = resources.getColor(R.color.src_blue);
                break;
            case 1:
            default:
                strongText = resources.getString(SrcStringManager.SRC_weak);
                color = resources.getColor(R.color.login_module_red);
                break;
        }
        String text = title + strongText;
        SpannableString spannableString;
        spannableString = new SpannableString(text);
        // The spans split at title.length(). For example, a 5-character title with a 4-character
        // label gives ranges 0–5 and 5–9.
        spannableString.setSpan(new ForegroundColorSpan(resources.getColor(R.color.login_module_black)), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(color), title.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 密码安全强度判断
     * 弱,中,强
     * 1,2,3
     *
     * @param psw 密码
     * @return 强度值
     */
    private static int passwordStrong(String psw) {
        // Checks run in order and the first match wins. Weak means digits only, uppercase only,
        // lowercase only, or only non-word characters. "123456" gives 1, and so does the empty
        // string, because \d* matches it. A null psw throws here.
        if (psw.matches("\\d*")
                || psw.matches("[A-Z]+")
                || psw.matches("[a-z]+")
                || psw.matches("\\W+$")) {
            return 1;
        } else if (psw.matches("[a-zA-Z]+")
                || psw.matches("[\\d\\W]*")
                || psw.matches("[a-z0-9]+")
                || psw.matches("[A-Z0-9]+")
                || psw.matches("[a-z\\W]+")
                || psw.matches("[A-Z\\W]+")) {
            // Medium covers letters of both cases, or two of the classes mixed. For example,
            // "abc123" matches [a-z0-9]+ and gives 2.
            return 2;
        } else if (psw.matches("\\D*")
                || psw.matches("\\w*")
                || psw.matches("[\\w\\W]*")) {
            // Strong is reached by anything the earlier checks miss. For example, "Abc123" mixes
            // upper case, lower case and digits and gives 3.
            return 3;
        }
        return 0;
    }
}
