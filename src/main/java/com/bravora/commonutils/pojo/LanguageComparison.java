/*
 * Value object pairing a country with a language abbreviation and a free-text remark, compared by
 * content. equals and hashCode both use all three fields, so two instances holding the same
 * strings match in hash-based collections even when some fields are null.
 */
package com.bravora.commonutils.pojo;

import java.util.Objects;

public class LanguageComparison {

    private String country;//国家
    private String abbreviation; //语种缩写
    private String remark;//语种备注内容

    public String getAbbreviation() {
        return abbreviation;
    }

    public String getCountry() {
        return country;
    }

    public String getRemark() {
        return remark;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes rather than using instanceof keeps a subclass instance from
        // equalling a LanguageComparison.
        if (o == null || getClass() != o.getClass()) return false;
        LanguageComparison that = (LanguageComparison) o;
        // Objects.equals treats two nulls as equal, so unset fields on both sides still match.
        return Objects.equals(country, that.country) &&
                Objects.equals(abbreviation, that.abbreviation) &&
                Objects.equals(remark, that.remark);
    }

    @Override
    public int hashCode() {
        return Objects.hash(country, abbreviation, remark);
    }

    @Override
    public String toString() {
        return "LanguageComparison{" +
                "country='" + country + '\'' +
                ", abbreviation='" + abbreviation + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }
}
