/*
 * Adds a sign entry to a request parameter map. Entries are sorted by key and joined as key
 * followed by value, and that string is passed with the timestamp to EncryptionUtil.encodeWithKey.
 */
package com.dalvafen.http.utils;

import com.nordatra.base.encryption.EncryptionUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class SignUtils {

    /**
     * Changes params in place, so the map must be writable; a sign key already present is itself
     * included in the signed string before it is overwritten.
     */
    public static void generateSign(HashMap<String, Object> params, int timeLong){
        List<ParamsValue> list = new ArrayList<>();
        final Set<String> keySet = params.keySet();
        for(String key : keySet){
            list.add(new ParamsValue(key,params.get(key)));
        }
        Collections.sort(list);
        final String sign = generateSign(list, timeLong);
        params.put("sign", sign);
    }

    private static String generateSign(List<ParamsValue> list, int timestamp){
        final StringBuilder sb = new StringBuilder();

        for (ParamsValue paramsValue: list){
            // Values are appended through String.valueOf, so a null value becomes the text null;
            // for example {b=2, a=1} gives a1b2.
            sb.append(paramsValue.key).append(paramsValue.value);
        }

        return EncryptionUtil.encodeWithKey(timestamp, sb.toString());

    }

    /**
     * Orders by the first differing char, then by length, so ab comes before abc with result -1.
     * Both strings must be non-null, so a null map key would throw here during sorting.
     */
    public static int compareStrings(String str1, String str2) {
        int minLength = Math.min(str1.length(), str2.length()); // 找出最小长度

        for (int i = 0; i < minLength; i++) {
            char char1 = str1.charAt(i);
            char char2 = str2.charAt(i);

            if (char1 != char2) {
                return char1 - char2; // 返回第一个不同字符的差值
            }
        }

        // 如果所有字符相同，返回长度差值
        return str1.length() - str2.length();
    }



    public static class ParamsValue implements Comparable<ParamsValue>{
        private String key;

        private Object value;

        public ParamsValue(String key, Object value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public Object getValue() {
            return value;
        }

        @Override
        public int compareTo(ParamsValue o) {
            return SignUtils.compareStrings(key,o.key);
        }
    }

}
