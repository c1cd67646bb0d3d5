/*
 * OkHttp interceptor that adds a "sign" entry to the form map of requests tagged with a JARequest
 * of method 2 or 3, the values set by buildPost and buildPostMultipart. The signed input is each
 * key followed by its value, in ParamsValue key order, and EncryptionUtil turns it into the sign
 * using the request's sign key. Requests with no tag, another method, a null or empty form map, or
 * a negative sign key pass through unchanged.
 */
package com.nordatra.base.http.interceptor;

import com.nordatra.base.encryption.EncryptionUtil;
import com.nordatra.base.http.request.base.JARequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class SignInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // A request built without a JARequest tag yields null here.
        JARequest jaRequest = request.tag(JARequest.class);
        if (jaRequest == null){
            return chain.proceed(request);
        }
        int method = jaRequest.getMethod();
        // 只对POST和POST_FORM请求签名
        if (method != 2 && method != 3){
            return chain.proceed(request);
        }
        //1、判断sign的key是否是正确的
        if (jaRequest.getPostFormMap() == null || jaRequest.getPostFormMap().isEmpty()
                || jaRequest.getSignKey() < 0){
            return chain.proceed(request);
        }
        // Changes the JARequest's own form map in place; the same Request object is then passed
        // on.
        generateSign(jaRequest.getPostFormMap(),jaRequest.getSignKey());
        return chain.proceed(request);
    }

    /**
     * 生成签名，并以"sign"放入参数中
     */
    private void generateSign(Map<String,Object> paramsMap,int key) {
        String signStr;
        List<ParamsValue> ts = new ArrayList<>();
        // If the map already holds "sign", that entry is signed too and then replaced. Example:
        // {b=2, a=null} sorts to a, b and gives "ab2", since a null value becomes "".
        for (String key1 : paramsMap.keySet()){
            ts.add(new ParamsValue(key1, paramsMap.get(key1)));
        }
        //对参数进行排序
        Collections.sort(ts);
        signStr = generateSign(ts,key);
        paramsMap.put("sign", signStr);
    }

    private String generateSign(List<ParamsValue> list,int key) {
        StringBuilder sb = new StringBuilder();
        for (ParamsValue paramsValue : list){
            sb.append(paramsValue.key);
            sb.append(paramsValue.value);
        }
        return EncryptionUtil.encodeWithKey(key,sb.toString());
    }

    public static class ParamsValue implements Comparable<ParamsValue>{
        private final String key;
        private final Object value;

        public ParamsValue(String key, Object value) {
            this.key = key;
            this.value = value == null ? "" : value;
        }

        public Object getValue() {
            return value;
        }

        @Override
        public int compareTo(ParamsValue o) {
            return compareStrings(key,o.key);
        }

        /**
         * 按字符编码比较字符串的大小（A<a），前缀相同时短的较小
         * @return stru1>stru2:正数,stru1=stru2:0,stru1<stru2:负数
         */
        private int compareStrings(String stru1, String stru2) {
            // Example: "A" vs "a" returns 65 - 97 = -32, and "ab" vs "abc" finds no differing
            // char, then returns 2 - 3 = -1.
            int minlenth = Math.min(stru1.length(), stru2.length());
            int i,k,j;
            for (i = 0; i < minlenth; i++) {
                k = stru1.charAt(i);
                j = stru2.charAt(i);
                if (k == j) {
                    continue;
                } else {
                    return k - j;
                }
            }
            if (stru1.length() == stru2.length()) {

                return 0;
            } else {
                return stru1.length() - stru2.length();
            }
        }

        public String getKey() {
            return key;
        }
    }

}
