/*
 * Maps the current locale, read from LocaleUtil as a string such as zh_HK or fr_FR, to language
 * codes for three uses: a three-value LanguageType, a ProductInfoLanguage code, and a
 * CloudLanguage code sent as the locale request parameter. Each mapping is a chain of prefix tests
 * where the first match wins and unmatched locales start out as English. Each result is the chosen
 * constant's name.
 */
package com.dalvafen.http.utils;

import android.util.Log;

import com.bravora.commonutils.utils.LocaleUtil;

import java.util.Set;

/**
 * 语言工具类
 */
public class LanguageUtil {

    /**
     * Same as passing null, so the result is never narrowed by a supported set.
     */
    public static String getCurrentLanguage() {
        return LanguageUtil.getCurrentLanguage(null);
    }

    public static String getCurrentLanguage(Set<LanguageType> set) {
        final String locate = LocaleUtil.getInstance().getLocale().toString();
        LanguageType languageType;
        if (locate.startsWith("zh")) {// 中文
            // Only the TW and HK regions map to zh_TW, so zh_HK gives zh_TW while zh_CN or plain
            // zh gives zh_CN. Every non-Chinese locale, such as fr_FR, becomes en_GB.
            if (locate.contains("zh_TW") || locate.contains("zh_HK")) {//台湾/香港
                languageType = LanguageType.zh_TW;
            } else {//大陆
                languageType = LanguageType.zh_CN;
            }
        } else {//英语
            languageType = LanguageType.en_GB;
        }

        // When a supported set is given and lacks the chosen language, this falls back to en_GB if
        // present, else to the set's first element in iteration order. Example: locale zh_HK with
        // set {zh_CN} gives zh_CN; an empty set makes next() throw, and the catch returns zh_CN.
        if (set != null && !set.contains(languageType)) {//该设备支持的语言列表中没有该语言
            if (set.contains(LanguageType.en_GB)) {//有英语
                languageType = LanguageType.en_GB;
            } else {
                try {
                    languageType = set.iterator().next();
                } catch (Exception e) {
                    languageType = LanguageType.zh_CN;
                }
            }
        }
        return languageType.toString();
    }


    public enum LanguageType {
        zh_CN,
        zh_TW,
        en_GB
    }

    /**
     * Maps prefixes for eight languages only; every Chinese locale, including zh_TW and zh_HK,
     * yields zh, and a locale such as pt_BR falls through to en.
     */
    public static String getProductCurrentLanguage() {
        final String locate = LocaleUtil.getInstance().getLocale().toString();
        ProductInfoLanguage productInfoLanguage = null;
        if (locate.startsWith("zh")) {
            productInfoLanguage = ProductInfoLanguage.zh;
        } else if (locate.startsWith("en")) {
            productInfoLanguage = ProductInfoLanguage.en;
        } else if (locate.startsWith("es")) {
            productInfoLanguage = ProductInfoLanguage.es;
        } else if (locate.startsWith("fr")) {
            productInfoLanguage = ProductInfoLanguage.fr;
        } else if (locate.startsWith("de")) {
            productInfoLanguage = ProductInfoLanguage.de;
        } else if (locate.startsWith("ja")) {
            productInfoLanguage = ProductInfoLanguage.ja;
        } else if (locate.startsWith("ko")) {
            productInfoLanguage = ProductInfoLanguage.ko;
        } else if (locate.startsWith("ru")) {
            productInfoLanguage = ProductInfoLanguage.ru;
        } else {
            productInfoLanguage = ProductInfoLanguage.en;
        }

        return productInfoLanguage.toString();
    }

    /**
     * Constant names are the exact strings sent as the locale parameter, since getCloudLanguage
     * returns the chosen constant's toString.
     */
    public enum CloudLanguage {
        zh_CN,
        it_IT,
        pl_PL,
        en,
        zh_TW,
        ko_KR,
        ja_JP,
        de_DE,
        fr_FR,
        es_ES,
        nl_NL,
        iw_IL,
        nb_NO,
        in_ID,
        cs_CZ,
        fi_FI,
        pt_BR,
        pt_PT,
        ro_RO,
        ru_RU,
        sv_SE,
        tr_TR,
        th_TH,
        vi_VN,
        da_DK,
        ar_AE,
        fa_IR
    }

    /**
     * Reads the locale on every call with no caching, so a language change applies to the next
     * request.
     */
    public static String getCloudLanguage() {
        String language = LocaleUtil.getInstance().getLocale().toString();
        CloudLanguage cloudLanguage;

        if (language.startsWith("zh")) {// 中文
            if (language.contains("zh_TW") || language.contains("zh_HK")) {//台湾/香港
                cloudLanguage = CloudLanguage.zh_TW;
            } else {//大陆
                cloudLanguage = CloudLanguage.zh_CN;
            }
        } else if (language.startsWith("it")) {
            cloudLanguage = CloudLanguage.it_IT;
        } else if (language.contains("pl")) {
            cloudLanguage = CloudLanguage.pl_PL;
        }else if (language.startsWith("en")) {
            cloudLanguage = CloudLanguage.en;
        }else if(language.startsWith("ko")){
            cloudLanguage = CloudLanguage.ko_KR;
        }else if(language.startsWith("ja")){
            cloudLanguage = CloudLanguage.ja_JP;
        }else if(language.startsWith("de")){
            cloudLanguage = CloudLanguage.de_DE;
        }else if(language.startsWith("fr")){
            cloudLanguage = CloudLanguage.fr_FR;
        }else if(language.startsWith("es")){
            cloudLanguage = CloudLanguage.es_ES;
        }else if(language.startsWith("nl")){
            cloudLanguage = CloudLanguage.nl_NL;
        }else if(language.startsWith("iw")){
            cloudLanguage = CloudLanguage.iw_IL;
        }else if(language.startsWith("nb")){
            cloudLanguage = CloudLanguage.nb_NO;
        }else if(language.startsWith("in")){
            cloudLanguage = CloudLanguage.in_ID;
        }else if(language.startsWith("cs")){
            cloudLanguage = CloudLanguage.cs_CZ;
        }else if(language.startsWith("fi")){
            cloudLanguage = CloudLanguage.fi_FI;
        }else if(language.startsWith("pt_BR")){
            cloudLanguage = CloudLanguage.pt_BR;
        }else if(language.startsWith("pt_PT")){
            cloudLanguage = CloudLanguage.pt_PT;
        }else if(language.startsWith("ro")){
            cloudLanguage = CloudLanguage.ro_RO;
        }else if(language.startsWith("ru")){
            cloudLanguage = CloudLanguage.ru_RU;
        }else if(language.startsWith("sv")){
            cloudLanguage = CloudLanguage.sv_SE;
        }else if(language.startsWith("tr")){
            cloudLanguage = CloudLanguage.tr_TR;
        }else if(language.startsWith("th")){
            cloudLanguage = CloudLanguage.th_TH;
        }else if(language.startsWith("vi")){
            cloudLanguage = CloudLanguage.vi_VN;
        }else if(language.startsWith("da")){
            cloudLanguage = CloudLanguage.da_DK;
        }else if(language.startsWith("ar")){
            cloudLanguage = CloudLanguage.ar_AE;
        }else if(language.startsWith("fa")){
            cloudLanguage = CloudLanguage.fa_IR;
        }else{
            cloudLanguage = CloudLanguage.en;
        }

        // Logs the raw locale and the chosen code at debug level on every call.
        Log.d("Gray", "language--->" + language + " CloudLanguage--->" +cloudLanguage);

        return cloudLanguage.toString();
    }

    public enum ProductInfoLanguage{
        zh,
        zh_HK,
        zh_TW,
        en,
        es,
        fr,
        de,
        ja,
        ko,
        no,
        ru,
        pl,
        it,
        he,
        nl,
        id,
        cs,
        fi,
        pt_BR,
        pt,
        ro,
        sv,
        tr,
        th,
        vi,
        ar,
        et
    }


}
