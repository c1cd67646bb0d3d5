package com.dalvafen.modulelogin.bean;

/**
 * Reply of ip-api.com's /json/{ip}.
 */
public class IPLocationBean {

    private String status;
    private String message;
    private String query;
    private String country;
    private String countryCode;
    private String continentCode;
    private String regionName;
    private String city;
    private String timezone;
    private String isp;
    private double lat;
    private double lon;

    public boolean isSuccess() {
        return "success".equals(status);
    }

    public String getMessage() {
        return message;
    }

    public String getQuery() {
        return query;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getContinentCode() {
        return continentCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getCity() {
        return city;
    }

    public String toDetailedString() {
        return query + " " + country + "(" + countryCode + ") " + regionName + " " + city + " " + timezone
                + " " + isp + " [" + lat + "," + lon + "]";
    }
}
