/*
 * Describes one package as Gson reads it from JSON. Each @SerializedName names the JSON key, and
 * the m-prefixed field behind it holds the value, so a field can be renamed freely while the
 * annotation string must keep matching the key. Every numeric field uses a boxed type, so a key
 * missing from the JSON leaves null rather than 0. Getters and setters pass values straight
 * through without checks, and toString prints the Java field names rather than the JSON keys.
 */
package com.dalvafen.http.pojo.device;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PackageDetailInfo implements Serializable {
    @SerializedName("channelType")
    private String mChannelType; //所属运营商
    /**
     * The annotation string, not the field name, decides which JSON key fills this field, so
     * editing "isDefalut" changes which key is read.
     */
    @SerializedName("isDefalut")
    private Integer mIsDefalut; //是否为默认套餐
    @SerializedName("isExperience")
    private Integer mIsExperience; //是否为体验的无线期套餐
    @SerializedName("isPromoSale")
    private Integer mIsPromoSale; //是否为促销套餐
    @SerializedName("isRecommend")
    private Integer mIsRecommend; //是否为推荐套餐
    /**
     * Only the value 1 marks the unlimited case; by its comment, null, 0 or any other number all
     * mean the limited case.
     */
    @SerializedName("isUnlimited")
    private Integer mIsUnlimited; //1为无线流量、无线期的套餐、其他状态为有线期、有线流量套餐
    @SerializedName("packageCountry")
    private String mPackageCountry; //套餐所属国家|地区，英文简称
    /**
     * Being an Integer, it can be null; unboxing it into an int, as in int c =
     * getPackageCurrency(), throws NullPointerException when the key was absent.
     */
    @SerializedName("packageCurrency")
    private Integer mPackageCurrency; //货币种类（0为MOP）
    @SerializedName("packageId")
    private String mPackageId; //套餐ID
    /**
     * Code doing arithmetic with the length must treat -1 separately, since adding 30 to it gives
     * 29 instead of keeping a package with no limit.
     */
    @SerializedName("packageLength")
    private Integer mPackageLength; //套餐长度值,如:365。套餐为无期限时，值为-1
    @SerializedName("packageShowLength")
    private Integer mPackageShowLength; //产品显示的套餐长度，为0时不显示，如享乐保显示【永久有效】
    @SerializedName("packageName")
    private String mPackageName; //套餐名称
    @SerializedName("packageNameEn")
    private String mPackageNameEn;
    @SerializedName("packageOriginalPrice")
    private Float mPackageOriginalPrice; //原始价格
    /**
     * Float is binary, so a price like 9.9 is held as about 9.8999996; display or comparison needs
     * rounding, not exact equality.
     */
    @SerializedName("packagePrice")
    private Float mPackagePrice; //套餐当前价格
    /**
     * Counted in MB per its comment, so 1024.0 stands for 1 GB, and a Float can keep fractional
     * megabytes.
     */
    @SerializedName("packageTotalFlow")
    private Float mPackageTotalFlow; //套餐提供的流量，单位：M
    @SerializedName("packageType")
    private Integer mPackageType; //套餐类型
    /**
     * Null and an empty list mean different things here, so a check must test for null before
     * calling isEmpty(); getRenewalPayChannel returns this same list object, not a copy.
     */
    @SerializedName("renewalPayChannel")
    private List<Integer> mRenewalPayChannel; //支持的支付通道（null为需要获取，[]为不支持，[1]:WeChat [2]:AliPay [3]:CGBPay [4]:WFTPay [5]:IAP [6]:Google）(此字段目前只有在ipc设备中定义了该参数，才代表套餐是扫码支付)
    /**
     * A String, so the "0" case in its comment has to be compared as text, e.g.
     * "0".equals(getWechatRenewalTemplate()), and null must be handled too when the key is absent.
     */
    @SerializedName("wechatRenewalTemplate")
    private String mWechatRenewalTemplate; // wechatRenewalTemplate 是否有此字段(0:没有, 其他值:套餐模板id) (扫码支付的二维码需要动态地去请求generatewxorderhaduserinfo这个接口，有值的话才去调用)

    @Override
    public String toString() {
        return "PackageDetailInfo{" +
                "mChannelType='" + mChannelType + '\'' +
                ", mIsDefalut=" + mIsDefalut +
                ", mIsExperience=" + mIsExperience +
                ", mIsPromoSale=" + mIsPromoSale +
                ", mIsRecommend=" + mIsRecommend +
                ", mIsUnlimited=" + mIsUnlimited +
                ", mPackageCountry='" + mPackageCountry + '\'' +
                ", mPackageCurrency=" + mPackageCurrency +
                ", mPackageId='" + mPackageId + '\'' +
                ", mPackageLength=" + mPackageLength +
                ", mPackageShowLength=" + mPackageShowLength +
                ", mPackageName='" + mPackageName + '\'' +
                ", mPackageNameEn='" + mPackageNameEn + '\'' +
                ", mPackageOriginalPrice=" + mPackageOriginalPrice +
                ", mPackagePrice=" + mPackagePrice +
                ", mPackageTotalFlow=" + mPackageTotalFlow +
                ", mPackageType=" + mPackageType +
                ", mRenewalPayChannel=" + mRenewalPayChannel +
                ", mWechatRenewalTemplate='" + mWechatRenewalTemplate + '\'' +
                '}';
    }

    public String getChannelType() {
        return mChannelType;
    }

    public Integer getIsDefalut() {
        return mIsDefalut;
    }

    public Integer getIsExperience() {
        return mIsExperience;
    }

    public Integer getIsPromoSale() {
        return mIsPromoSale;
    }

    public Integer getIsRecommend() {
        return mIsRecommend;
    }

    public Integer getIsUnlimited() {
        return mIsUnlimited;
    }

    public String getPackageCountry() {
        return mPackageCountry;
    }

    public Integer getPackageCurrency() {
        return mPackageCurrency;
    }

    public String getPackageId() {
        return mPackageId;
    }

    public Integer getPackageLength() {
        return mPackageLength;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public String getPackageNameEn() {
        return mPackageNameEn;
    }

    public Float getPackageOriginalPrice() {
        return mPackageOriginalPrice;
    }

    public Float getPackagePrice() {
        return mPackagePrice;
    }

    public Integer getPackageShowLength() {
        return mPackageShowLength;
    }

    public Float getPackageTotalFlow() {
        return mPackageTotalFlow;
    }

    public Integer getPackageType() {
        return mPackageType;
    }

    public List<Integer> getRenewalPayChannel() {
        return mRenewalPayChannel;
    }

    public String getWechatRenewalTemplate() {
        return mWechatRenewalTemplate;
    }

    public void setChannelType(String mChannelType) {
        this.mChannelType = mChannelType;
    }

    public void setIsDefalut(Integer mIsDefalut) {
        this.mIsDefalut = mIsDefalut;
    }

    public void setIsExperience(Integer mIsExperience) {
        this.mIsExperience = mIsExperience;
    }

    public void setIsPromoSale(Integer mIsPromoSale) {
        this.mIsPromoSale = mIsPromoSale;
    }

    public void setIsRecommend(Integer mIsRecommend) {
        this.mIsRecommend = mIsRecommend;
    }

    public void setIsUnlimited(Integer mIsUnlimited) {
        this.mIsUnlimited = mIsUnlimited;
    }

    public void setPackageCountry(String mPackageCountry) {
        this.mPackageCountry = mPackageCountry;
    }

    public void setPackageCurrency(Integer mPackageCurrency) {
        this.mPackageCurrency = mPackageCurrency;
    }

    public void setPackageId(String mPackageId) {
        this.mPackageId = mPackageId;
    }

    public void setPackageLength(Integer mPackageLength) {
        this.mPackageLength = mPackageLength;
    }

    public void setPackageName(String mPackageName) {
        this.mPackageName = mPackageName;
    }

    public void setPackageNameEn(String mPackageNameEn) {
        this.mPackageNameEn = mPackageNameEn;
    }

    public void setPackageOriginalPrice(Float mPackageOriginalPrice) {
        this.mPackageOriginalPrice = mPackageOriginalPrice;
    }

    public void setPackagePrice(Float mPackagePrice) {
        this.mPackagePrice = mPackagePrice;
    }

    public void setPackageShowLength(Integer mPackageShowLength) {
        this.mPackageShowLength = mPackageShowLength;
    }

    public void setPackageTotalFlow(Float mPackageTotalFlow) {
        this.mPackageTotalFlow = mPackageTotalFlow;
    }

    public void setPackageType(Integer mPackageType) {
        this.mPackageType = mPackageType;
    }

    public void setRenewalPayChannel(List<Integer> mRenewalPayChannel) {
        this.mRenewalPayChannel = mRenewalPayChannel;
    }

    public void setWechatRenewalTemplate(String mWechatRenewalTemplate) {
        this.mWechatRenewalTemplate = mWechatRenewalTemplate;
    }
}
