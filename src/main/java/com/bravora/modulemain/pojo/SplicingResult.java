/*
 * Wraps one SplicingInfo, which carries two int settings, SplicingDir and iMaxLens, each read and
 * written as given.
 */
package com.bravora.modulemain.pojo;

/**
 * 拼接信息
 *
 */
public class SplicingResult {

    /**
     * Stays null until setSplicing is called, so callers check it before reading the nested
     * values.
     */
    private SplicingInfo Splicing;
    private String len_type;

    public SplicingInfo getSplicing() {
        return Splicing;
    }

    public void setSplicing(SplicingInfo splicing) {
        Splicing = splicing;
    }

    public static class SplicingInfo {

        private int SplicingDir;
        private int iMaxLens;

        public int getSplicingDir() {
            return SplicingDir;
        }

        public int getiMaxLens() {
            return iMaxLens;
        }

        public void setSplicingDir(int splicingDir) {
            SplicingDir = splicingDir;
        }

        public void setiMaxLens(int iMaxLens) {
            this.iMaxLens = iMaxLens;
        }
    }
}
