/*
 * Data holder for one ad placement's material set: a placement string, a declared count and a list
 * of MaterialList entries, each carrying an image URL, a jump link and text, with plain getters
 * and setters and no checks.
 */
package com.dalvafen.http.pojo.yrService;

import java.util.List;

public class AlertMessageDetailMaterialInfo {

    private String adPlacement;
    private List<MaterialList> materialList;
    /**
     * Stored separately from materialList; nothing here keeps it equal to the list size, and it
     * stays null until set.
     */
    private Integer materialNum;


    public String getAdPlacement() {
        return adPlacement;
    }

    public List<MaterialList> getMaterialList() {
        return materialList;
    }

    public Integer getMaterialNum() {
        return materialNum;
    }

    public void setAdPlacement(String adPlacement) {
        this.adPlacement = adPlacement;
    }

    public void setMaterialList(List<MaterialList> materialList) {
        // Keeps the caller's list reference as is, so later changes to that list show through the
        // getter.
        this.materialList = materialList;
    }

    public void setMaterialNum(Integer materialNum) {
        this.materialNum = materialNum;
    }

    public static class MaterialList {

        private String imageUrl;
        private String jumpLink;
        private String materialText;


        public String getImageUrl() {
            return imageUrl;
        }

        public String getJumpLink() {
            return jumpLink;
        }

        public String getMaterialText() {
            return materialText;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setJumpLink(String jumpLink) {
            this.jumpLink = jumpLink;
        }

        public void setMaterialText(String materialText) {
            this.materialText = materialText;
        }
    }
}
