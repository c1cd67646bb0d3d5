/*
 * Holds a fixed set of audio settings, created only through the nested Builder because the
 * constructor is private. The Builder starts from defaults and clamps each integer setter into its
 * own fixed range. build passes the current values into a new Config, including the Builder's
 * AgcCfg reference. AgcCfg is a separate value object with no setters. Its constructor falls back
 * to its own defaults when given negative inputs.
 */
package com.dalvafen.moduleaudio.core;

public class Config {

    private int mMode;
    private int mSampleRate;
    private AgcCfg mAgcCfg;
    private int mNsMode;
    private int mEchoMode;

    private Config(int mode, int sampleRate, AgcCfg agcCfg, int nsMode, int echoMode) {
        this.mMode = mode;
        this.mSampleRate = sampleRate;
        this.mAgcCfg = agcCfg;
        this.mNsMode = nsMode;
        this.mEchoMode = echoMode;
    }

    public int getMode() {
        return mMode;
    }

    public int getSampleRate() {
        return mSampleRate;
    }

    public AgcCfg getAgcCfg() {
        return mAgcCfg;
    }

    public int getNsMode() {
        return mNsMode;
    }

    public int getEchoMode() {
        return mEchoMode;
    }

    public static class Builder {
        private int mMode;
        private int mSampleRate;
        private AgcCfg mAgcCfg;
        private int mNsMode;
        private int mEchoMode;

        /**
         * mMode is not assigned here, so it keeps the int default of 0. The default AgcCfg
         * arguments are the same fallback values that the AgcCfg constructor itself applies.
         */
        public Builder() {
            mSampleRate = 8000;
            mAgcCfg = new AgcCfg(0, 255, 2, 9, 3);
            mNsMode = 2;
            mEchoMode = 3;
        }

        public Config build() {
            return new Config(mMode, mSampleRate, mAgcCfg, mNsMode, mEchoMode);
        }

        /**
         * Clamps to 0..7, so -1 becomes 0 and 9 becomes 7.
         */
        public Builder setMode(int mode) {
            mMode = mode < 0 ? 0 : mode;
            mMode = mMode > 7 ? 7 : mMode;
            return this;
        }

        /**
         * Clamps to 8000..16000, a lower ceiling than AudConfig's 48000, so 44100 becomes 16000.
         */
        public Builder setSampleRate(int sampleRate) {
            mSampleRate = sampleRate < 8000 ? 8000 : sampleRate;
            mSampleRate = mSampleRate > 16000 ? 16000 : mSampleRate;
            return this;
        }

        /**
         * A null argument is ignored. The previously set AgcCfg is kept, or the Builder's default
         * if none was set.
         */
        public Builder setAgcCfg(AgcCfg agcCfg) {
            if (agcCfg != null) {
                mAgcCfg = agcCfg;
            }
            return this;
        }

        /**
         * Clamps to 0..2, so 5 becomes 2.
         */
        public Builder setNsMode(int nsMode) {
            mNsMode = nsMode < 0 ? 0 : nsMode;
            mNsMode = mNsMode > 2 ? 2 : mNsMode;
            return this;
        }

        /**
         * Clamps to 0..4, so 6 becomes 4 and -3 becomes 0.
         */
        public Builder setEchoMode(int echoMode) {
            mEchoMode = echoMode < 0 ? 0 : echoMode;
            mEchoMode = mEchoMode > 4 ? 4 : mEchoMode;
            return this;
        }

    }

    public static class AgcCfg {
        private int minLevel;
        private int maxLevel;
        private int agcMode;
        private int compressionGaindB;
        private int targetLevelDbfs;

        /**
         * All fields are first given defaults. minLevel, maxLevel, compressionGaindB and
         * targetLevelDbfs then replace their default only when the argument is non-negative.
         * agcMode is instead always clamped to 0..3 and assigned, so its preset 2 never survives.
         * Example: AgcCfg(-1, 300, 5, -2, 6) yields 0, 300, 3, 9, 6.
         */
        public AgcCfg(int minLevel, int maxLevel, int agcMode, int compressionGaindB, int targetLevelDbfs) {
            this.minLevel = 0;
            this.maxLevel = 255;
            this.agcMode = 2;
            this.compressionGaindB = 9;
            this.targetLevelDbfs = 3;
            if (minLevel >= 0) {
                this.minLevel = minLevel;
            }
            if (maxLevel >= 0) {
                this.maxLevel = maxLevel;
            }
            agcMode = agcMode < 0 ? 0 : agcMode;
            agcMode = agcMode > 3 ? 3 : agcMode;
            this.agcMode = agcMode;
            if (compressionGaindB >= 0) {
                this.compressionGaindB = compressionGaindB;
            }
            if (targetLevelDbfs >= 0) {
                this.targetLevelDbfs = targetLevelDbfs;
            }
        }

        public int getMinLevel() {
            return minLevel;
        }

        public int getMaxLevel() {
            return maxLevel;
        }

        public int getAgcMode() {
            return agcMode;
        }

        public int getCompressionGaindB() {
            return compressionGaindB;
        }

        public int getTargetLevelDbfs() {
            return targetLevelDbfs;
        }

    }

}
