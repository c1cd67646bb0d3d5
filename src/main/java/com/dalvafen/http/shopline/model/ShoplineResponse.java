package com.dalvafen.http.shopline.model;

import java.util.List;

/**
 * 营销列表响应：code 为 "ok" 表示成功
 */
public class ShoplineResponse {
    private String code;
    private String message;
    private List<ShoplineData> data;

    public String getCode() { return code; }
    public String getMessage() { return message; }
    public List<ShoplineData> getData() { return data; }
}
