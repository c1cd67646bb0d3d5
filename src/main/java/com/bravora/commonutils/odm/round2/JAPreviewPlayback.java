/*
 * A tree of plain data beans that Gson binds to JSON, as the SerializedName annotation on the
 * panorama fields shows. The root class holds flags, numbers and a ratio string, plus four nested
 * option beans; DeviceOptionBean branches into NVR, single-device and gateway settings, and the
 * single-device panorama part descends through 180 and 360 entries, ceiling and wall mounts, down
 * to patrol flags. Every method only reads or writes one field, so there is no shared state, no
 * required call order and no validation. Object fields stay null and primitives stay 0, 0.0 or
 * false until a parser or setter fills them, so any reader walking the tree has to null-check each
 * level.
 */
package com.bravora.commonutils.odm.round2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Only the two panorama fields carry SerializedName, so with Gson's default naming every other
 * field reads and writes the JSON key spelled exactly as the Java field, capital letter included.
 * Renaming Color to color, for example, makes Gson look for a different key, and a key that
 * matches no field leaves that field at its default.
 */
public class JAPreviewPlayback {

    /**
     * The lowercase spelling of this name is the reserved word interface, so a rename to match the
     * lower camel case of the other fields cannot simply drop the capital. The value is stored
     * unchecked; if its key is absent it stays 0.
     */
    private int Interface;
    /**
     * scaleGain and scaleMax are kept exactly as given, with no range check; an absent key leaves
     * 0.0 and 0, so any code that divides by or scales with them must handle zero itself.
     */
    private float scaleGain;
    private int scaleMax;
    /**
     * Each of the four nested option references stays null when its key is absent, so getColor(),
     * getDeviceOption(), getPtzOption() and getPresetOption() can all return null.
     */
    private ColorBean Color;
    private DeviceOptionBean DeviceOption;
    private PtzOptionBean PtzOption;
    /**
     * All the boolean switches default to false, so an absent key and an explicit false read the
     * same through their is-getters.
     */
    private boolean AlarmSwitch;
    private boolean CloudPromotion;
    /**
     * Kept as a raw string and never parsed here; null if absent.
     */
    private String TextureRatio;
    private boolean Abroad4GClose;
    private boolean shareDeviceHideCloudDesk;
    private boolean forceLightCtrl;
    private boolean forcePTZ;
    private boolean forcePlayLocal;
    private PresetOptionBean PresetOption;

    /**
     * Returns the stored reference itself, so changes made to the returned ColorBean show up in
     * this object as well.
     */
    public ColorBean getColor() {
        return Color;
    }

    /**
     * Callers usually chain on from here, e.g. getDeviceOption().getSingleDevice().getPanorama();
     * a null at any step throws NullPointerException unless it is checked.
     */
    public DeviceOptionBean getDeviceOption() {
        return DeviceOption;
    }

    public int getInterface() {
        return Interface;
    }

    public PresetOptionBean getPresetOption() {
        return PresetOption;
    }

    public PtzOptionBean getPtzOption() {
        return PtzOption;
    }

    public float getScaleGain() {
        return scaleGain;
    }

    public int getScaleMax() {
        return scaleMax;
    }

    public String getTextureRatio() {
        return TextureRatio;
    }

    public boolean isAbroad4GClose() {
        return Abroad4GClose;
    }

    public boolean isAlarmSwitch() {
        return AlarmSwitch;
    }

    public boolean isCloudPromotion() {
        return CloudPromotion;
    }

    public boolean isForceLightCtrl() {
        return forceLightCtrl;
    }

    public boolean isForcePTZ() {
        return forcePTZ;
    }

    public boolean isForcePlayLocal() {
        return forcePlayLocal;
    }

    public boolean isShareDeviceHideCloudDesk() {
        return shareDeviceHideCloudDesk;
    }

    public void setAbroad4GClose(boolean abroad4GClose) {
        Abroad4GClose = abroad4GClose;
    }

    public void setAlarmSwitch(boolean alarmSwitch) {
        AlarmSwitch = alarmSwitch;
    }

    public void setCloudPromotion(boolean cloudPromotion) {
        CloudPromotion = cloudPromotion;
    }

    public void setColor(ColorBean color) {
        Color = color;
    }

    public void setDeviceOption(DeviceOptionBean deviceOption) {
        DeviceOption = deviceOption;
    }

    public void setForceLightCtrl(boolean forceLightCtrl) {
        this.forceLightCtrl = forceLightCtrl;
    }

    public void setForcePTZ(boolean forcePTZ) {
        this.forcePTZ = forcePTZ;
    }

    public void setForcePlayLocal(boolean forcePlayLocal) {
        this.forcePlayLocal = forcePlayLocal;
    }

    public void setInterface(int anInterface) {
        Interface = anInterface;
    }

    public void setPresetOption(PresetOptionBean presetOption) {
        PresetOption = presetOption;
    }

    public void setPtzOption(PtzOptionBean ptzOption) {
        PtzOption = ptzOption;
    }

    public void setScaleGain(float scaleGain) {
        this.scaleGain = scaleGain;
    }

    public void setScaleMax(int scaleMax) {
        this.scaleMax = scaleMax;
    }

    public void setShareDeviceHideCloudDesk(boolean shareDeviceHideCloudDesk) {
        this.shareDeviceHideCloudDesk = shareDeviceHideCloudDesk;
    }

    public void setTextureRatio(String textureRatio) {
        TextureRatio = textureRatio;
    }

    /**
     * Seven colour values held as plain strings with no parsing or format check, so any text,
     * including null, is stored and returned unchanged.
     */
    public static class ColorBean {

        private String VideoBorderColor;
        private String BackgroundColor;
        private String ToolBarColor;
        private String ButtonSelectedColor;
        private String NavBarColor;
        private String MoveRecordColor;
        private String TimingRecordColor;

        public String getBackgroundColor() {
            return BackgroundColor;
        }

        public String getButtonSelectedColor() {
            return ButtonSelectedColor;
        }

        public String getMoveRecordColor() {
            return MoveRecordColor;
        }

        public String getNavBarColor() {
            return NavBarColor;
        }

        public String getTimingRecordColor() {
            return TimingRecordColor;
        }

        public String getToolBarColor() {
            return ToolBarColor;
        }

        public String getVideoBorderColor() {
            return VideoBorderColor;
        }

        public void setBackgroundColor(String backgroundColor) {
            BackgroundColor = backgroundColor;
        }

        public void setButtonSelectedColor(String buttonSelectedColor) {
            ButtonSelectedColor = buttonSelectedColor;
        }

        public void setMoveRecordColor(String moveRecordColor) {
            MoveRecordColor = moveRecordColor;
        }

        public void setNavBarColor(String navBarColor) {
            NavBarColor = navBarColor;
        }

        public void setTimingRecordColor(String timingRecordColor) {
            TimingRecordColor = timingRecordColor;
        }

        public void setToolBarColor(String toolBarColor) {
            ToolBarColor = toolBarColor;
        }

        public void setVideoBorderColor(String videoBorderColor) {
            VideoBorderColor = videoBorderColor;
        }
    }

    /**
     * Groups settings for three kinds of device; any of the three may be null independently, and
     * ShowPreviewEnable is false when absent.
     */
    public static class DeviceOptionBean {
        private NVRBean NVR;
        private SingleDeviceBean SingleDevice;
        private GatewayBean Gateway;
        private boolean ShowPreviewEnable;

        public GatewayBean getGateway() {
            return Gateway;
        }

        public NVRBean getNVR() {
            return NVR;
        }

        public SingleDeviceBean getSingleDevice() {
            return SingleDevice;
        }

        public boolean isShowPreviewEnable() {
            return ShowPreviewEnable;
        }

        public void setGateway(GatewayBean gateway) {
            Gateway = gateway;
        }

        /**
         * The parameter shadows the field, so this.NVR is what reaches the field; without this.
         * the line would assign the parameter to itself and leave the stored NVRBean unchanged.
         */
        public void setNVR(NVRBean NVR) {
            this.NVR = NVR;
        }

        public void setShowPreviewEnable(boolean showPreviewEnable) {
            ShowPreviewEnable = showPreviewEnable;
        }

        public void setSingleDevice(SingleDeviceBean singleDevice) {
            SingleDevice = singleDevice;
        }

        /**
         * Holds two raw ints and the shared VideoRatioBean; Ability and ScreenSplit are stored
         * without any range check, and VideoRatio is null when absent.
         */
        public static class NVRBean {

            private int Ability;
            private VideoRatioBean VideoRatio;
            private int ScreenSplit;

            public int getAbility() {
                return Ability;
            }

            public int getScreenSplit() {
                return ScreenSplit;
            }

            public VideoRatioBean getVideoRatio() {
                return VideoRatio;
            }

            public void setAbility(int ability) {
                Ability = ability;
            }

            public void setScreenSplit(int screenSplit) {
                ScreenSplit = screenSplit;
            }

            public void setVideoRatio(VideoRatioBean videoRatio) {
                VideoRatio = videoRatio;
            }
        }

        /**
         * General and Panorama are separate branches; a device document can supply either, both or
         * neither, so both getters may return null.
         */
        public static class SingleDeviceBean {

            private GeneralBean General;
            private PanoramaBean Panorama;

            public GeneralBean getGeneral() {
                return General;
            }

            public PanoramaBean getPanorama() {
                return Panorama;
            }

            public void setGeneral(GeneralBean general) {
                General = general;
            }

            public void setPanorama(PanoramaBean panorama) {
                Panorama = panorama;
            }

            /**
             * Like NVRBean and GatewayBean it holds Ability and a VideoRatioBean, and it adds a
             * VideoClarityBean. Gson fills fields by assigning them directly, not through setters,
             * so VideoClarity is populated from JSON the same way as the other two.
             */
            public static class GeneralBean {

                private int Ability;
                private VideoRatioBean VideoRatio;
                private VideoClarityBean VideoClarity;

                public int getAbility() {
                    return Ability;
                }

                public VideoClarityBean getVideoClarity() {
                    return VideoClarity;
                }

                public VideoRatioBean getVideoRatio() {
                    return VideoRatio;
                }

                public void setAbility(int ability) {
                    Ability = ability;
                }

                public void setVideoRatio(VideoRatioBean videoRatio) {
                    VideoRatio = videoRatio;
                }
            }

            public static class PanoramaBean {

                /**
                 * A Java identifier cannot start with a digit, so this annotation is what ties the
                 * JSON key 180 to panorama180; removing it makes Gson look for a key named
                 * panorama180 instead and leaves this field null.
                 */
                @SerializedName("180")
                private _$180Bean panorama180;
                /**
                 * Same mapping for the key 360; the two entries are independent, so either may be
                 * null while the other is set.
                 */
                @SerializedName("360")
                private _$360Bean panorama360;

                /**
                 * Gson binds by field, not by accessor name, so these get_$ and set_$ method names
                 * can be renamed without changing which JSON keys are read.
                 */
                public _$180Bean get_$180() {
                    return panorama180;
                }

                public _$360Bean get_$360() {
                    return panorama360;
                }

                public void set_$180(_$180Bean panorama180) {
                    this.panorama180 = panorama180;
                }

                public void set_$360(_$360Bean panorama360) {
                    this.panorama360 = panorama360;
                }

                /**
                 * DefaultInstallMode and InstallMode are stored separately; nothing here checks
                 * that the default mode number matches an enabled ceil or wall entry inside
                 * InstallMode.
                 */
                public static class _$180Bean {

                    private int DefaultInstallMode;
                    private int Ability;
                    private InstallModeBean InstallMode;

                    public int getAbility() {
                        return Ability;
                    }

                    public int getDefaultInstallMode() {
                        return DefaultInstallMode;
                    }

                    public InstallModeBean getInstallMode() {
                        return InstallMode;
                    }

                    public void setAbility(int ability) {
                        Ability = ability;
                    }

                    public void setDefaultInstallMode(int defaultInstallMode) {
                        DefaultInstallMode = defaultInstallMode;
                    }

                    public void setInstallMode(InstallModeBean installMode) {
                        InstallMode = installMode;
                    }

                    /**
                     * ceil and wall are the only lowercase object fields in this branch, so under
                     * default naming their JSON keys are lowercase too; either may be null.
                     */
                    public static class InstallModeBean {

                        private CeilBean ceil;
                        private WallBean wall;

                        public CeilBean getCeil() {
                            return ceil;
                        }

                        public WallBean getWall() {
                            return wall;
                        }

                        public void setCeil(CeilBean ceil) {
                            this.ceil = ceil;
                        }

                        public void setWall(WallBean wall) {
                            this.wall = wall;
                        }

                        /**
                         * Enable, DisplayMode and DefaultDisplayMode are independent values with
                         * no rule linking them; a disabled mount still returns whatever display
                         * modes were stored.
                         */
                        public static class CeilBean {

                            private PatrolBean Patrol;
                            private boolean Enable;
                            private int DisplayMode;
                            private int DefaultDisplayMode;

                            public int getDefaultDisplayMode() {
                                return DefaultDisplayMode;
                            }

                            public int getDisplayMode() {
                                return DisplayMode;
                            }

                            public PatrolBean getPatrol() {
                                return Patrol;
                            }

                            public boolean isEnable() {
                                return Enable;
                            }

                            public void setDefaultDisplayMode(int defaultDisplayMode) {
                                DefaultDisplayMode = defaultDisplayMode;
                            }

                            public void setDisplayMode(int displayMode) {
                                DisplayMode = displayMode;
                            }

                            public void setEnable(boolean enable) {
                                Enable = enable;
                            }

                            public void setPatrol(PatrolBean patrol) {
                                Patrol = patrol;
                            }

                            /**
                             * Both flags default to false, so a missing Patrol block and an
                             * explicitly disabled one differ only in whether getPatrol() returns
                             * null.
                             */
                            public static class PatrolBean {

                                private boolean Enable;
                                private boolean DefaultStart;

                                public boolean isDefaultStart() {
                                    return DefaultStart;
                                }

                                public boolean isEnable() {
                                    return Enable;
                                }

                                public void setDefaultStart(boolean defaultStart) {
                                    DefaultStart = defaultStart;
                                }

                                public void setEnable(boolean enable) {
                                    Enable = enable;
                                }
                            }
                        }

                        /**
                         * Has the same fields as CeilBean but is a separate type with its own
                         * patrol type PatrolBeanX, so a CeilBean cannot be passed where a WallBean
                         * is expected, and a field added to one must be added to the other by
                         * hand.
                         */
                        public static class WallBean {

                            private PatrolBeanX Patrol;
                            private boolean Enable;
                            private int DisplayMode;
                            private int DefaultDisplayMode;

                            public int getDefaultDisplayMode() {
                                return DefaultDisplayMode;
                            }

                            public int getDisplayMode() {
                                return DisplayMode;
                            }

                            public PatrolBeanX getPatrol() {
                                return Patrol;
                            }

                            public boolean isEnable() {
                                return Enable;
                            }

                            public void setDefaultDisplayMode(int defaultDisplayMode) {
                                DefaultDisplayMode = defaultDisplayMode;
                            }

                            public void setDisplayMode(int displayMode) {
                                DisplayMode = displayMode;
                            }

                            public void setEnable(boolean enable) {
                                Enable = enable;
                            }

                            public void setPatrol(PatrolBeanX patrol) {
                                Patrol = patrol;
                            }

                            /**
                             * Same two flags as PatrolBean in a distinct class; values must be
                             * copied field by field to move between them.
                             */
                            public static class PatrolBeanX {

                                private boolean Enable;
                                private boolean DefaultStart;

                                public boolean isDefaultStart() {
                                    return DefaultStart;
                                }

                                public boolean isEnable() {
                                    return Enable;
                                }

                                public void setDefaultStart(boolean defaultStart) {
                                    DefaultStart = defaultStart;
                                }

                                public void setEnable(boolean enable) {
                                    Enable = enable;
                                }
                            }
                        }
                    }
                }

                /**
                 * Mirrors _$180Bean field for field, but every nested type is a separate
                 * X-suffixed class, so code that handles both the 180 and the 360 entries needs a
                 * separate path for each or an explicit copy between the types.
                 */
                public static class _$360Bean {

                    private int DefaultInstallMode;
                    private int Ability;
                    private InstallModeBeanX InstallMode;

                    public int getAbility() {
                        return Ability;
                    }

                    public int getDefaultInstallMode() {
                        return DefaultInstallMode;
                    }

                    public InstallModeBeanX getInstallMode() {
                        return InstallMode;
                    }

                    public void setAbility(int ability) {
                        Ability = ability;
                    }

                    public void setDefaultInstallMode(int defaultInstallMode) {
                        DefaultInstallMode = defaultInstallMode;
                    }

                    public void setInstallMode(InstallModeBeanX installMode) {
                        InstallMode = installMode;
                    }

                    /**
                     * Same ceil and wall layout as InstallModeBean, using CeilBeanX and WallBeanX.
                     */
                    public static class InstallModeBeanX {

                        private CeilBeanX ceil;
                        private WallBeanX wall;

                        public CeilBeanX getCeil() {
                            return ceil;
                        }

                        public WallBeanX getWall() {
                            return wall;
                        }

                        public void setCeil(CeilBeanX ceil) {
                            this.ceil = ceil;
                        }

                        public void setWall(WallBeanX wall) {
                            this.wall = wall;
                        }

                        /**
                         * Ceiling-mount settings for the 360 entry; fields and defaults match
                         * CeilBean, with PatrolBeanXX for the patrol flags.
                         */
                        public static class CeilBeanX {

                            private PatrolBeanXX Patrol;
                            private boolean Enable;
                            private int DisplayMode;
                            private int DefaultDisplayMode;

                            public int getDefaultDisplayMode() {
                                return DefaultDisplayMode;
                            }

                            public int getDisplayMode() {
                                return DisplayMode;
                            }

                            public PatrolBeanXX getPatrol() {
                                return Patrol;
                            }

                            public boolean isEnable() {
                                return Enable;
                            }

                            public void setDefaultDisplayMode(int defaultDisplayMode) {
                                DefaultDisplayMode = defaultDisplayMode;
                            }

                            public void setDisplayMode(int displayMode) {
                                DisplayMode = displayMode;
                            }

                            public void setEnable(boolean enable) {
                                Enable = enable;
                            }

                            public void setPatrol(PatrolBeanXX patrol) {
                                Patrol = patrol;
                            }

                            /**
                             * Enable and DefaultStart are false when absent, as in the other
                             * patrol classes.
                             */
                            public static class PatrolBeanXX {

                                private boolean Enable;
                                private boolean DefaultStart;

                                public boolean isDefaultStart() {
                                    return DefaultStart;
                                }

                                public boolean isEnable() {
                                    return Enable;
                                }

                                public void setDefaultStart(boolean defaultStart) {
                                    DefaultStart = defaultStart;
                                }

                                public void setEnable(boolean enable) {
                                    Enable = enable;
                                }
                            }
                        }

                        /**
                         * Wall-mount settings for the 360 entry, matching WallBean, with
                         * PatrolBeanXXX as its own patrol type.
                         */
                        public static class WallBeanX {

                            private PatrolBeanXXX Patrol;
                            private boolean Enable;
                            private int DisplayMode;
                            private int DefaultDisplayMode;

                            public int getDefaultDisplayMode() {
                                return DefaultDisplayMode;
                            }

                            public int getDisplayMode() {
                                return DisplayMode;
                            }

                            public PatrolBeanXXX getPatrol() {
                                return Patrol;
                            }

                            public boolean isEnable() {
                                return Enable;
                            }

                            public void setDefaultDisplayMode(int defaultDisplayMode) {
                                DefaultDisplayMode = defaultDisplayMode;
                            }

                            public void setDisplayMode(int displayMode) {
                                DisplayMode = displayMode;
                            }

                            public void setEnable(boolean enable) {
                                Enable = enable;
                            }

                            public void setPatrol(PatrolBeanXXX patrol) {
                                Patrol = patrol;
                            }

                            /**
                             * The fourth copy of the two patrol flags; a change to the patrol
                             * fields has to be repeated in all four patrol classes.
                             */
                            public static class PatrolBeanXXX {

                                private boolean Enable;
                                private boolean DefaultStart;

                                public boolean isDefaultStart() {
                                    return DefaultStart;
                                }

                                public boolean isEnable() {
                                    return Enable;
                                }

                                public void setDefaultStart(boolean defaultStart) {
                                    DefaultStart = defaultStart;
                                }

                                public void setEnable(boolean enable) {
                                    Enable = enable;
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Holds Ability and VideoRatio like NVRBean but has no ScreenSplit, so a gateway
         * document's screen split value, if sent, is ignored by Gson.
         */
        public static class GatewayBean {

            private int Ability;
            private VideoRatioBean VideoRatio;

            public int getAbility() {
                return Ability;
            }

            public VideoRatioBean getVideoRatio() {
                return VideoRatio;
            }

            public void setAbility(int ability) {
                Ability = ability;
            }

            public void setVideoRatio(VideoRatioBean videoRatio) {
                VideoRatio = videoRatio;
            }
        }

    }

    /**
     * PtzOptionBean and PresetOptionBean each hold one lowercase displayMode, unlike the
     * capitalised DisplayMode in the mount classes, so under default naming their JSON keys differ
     * in case; the value is 0 when absent.
     */
    public static class PtzOptionBean {

        private int displayMode;

        public int getDisplayMode() {
            return displayMode;
        }

        public void setDisplayMode(int displayMode) {
            this.displayMode = displayMode;
        }
    }

    /**
     * Same shape as PtzOptionBean but a separate type, reached through getPresetOption().
     */
    public static class PresetOptionBean {

        private int displayMode;

        public int getDisplayMode() {
            return displayMode;
        }

        public void setDisplayMode(int displayMode) {
            this.displayMode = displayMode;
        }
    }

    /**
     * Shared by NVRBean, GeneralBean and GatewayBean. VideoRatio and the VideoRatioOptions list
     * are stored separately, and nothing here checks that the chosen ratio is one of the options.
     */
    public static class VideoRatioBean {

        private List<String> VideoRatioOptions;
        private boolean Enable;
        private String VideoRatio;

        /**
         * Null when absent.
         */
        public String getVideoRatio() {
            return VideoRatio;
        }

        /**
         * Returns the stored list itself; adding or removing entries through it changes this
         * object, and it is null when the key is absent.
         */
        public List<String> getVideoRatioOptions() {
            return VideoRatioOptions;
        }

        public boolean isEnable() {
            return Enable;
        }

        public void setEnable(boolean enable) {
            Enable = enable;
        }

        public void setVideoRatio(String videoRatio) {
            VideoRatio = videoRatio;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list are
         * seen through getVideoRatioOptions().
         */
        public void setVideoRatioOptions(List<String> videoRatioOptions) {
            VideoRatioOptions = videoRatioOptions;
        }
    }

    /**
     * Holds a clarity string, its option list and an Enable flag. Only Enable has a setter, so
     * code outside this class can change only that value; Gson still fills VideoClarity and
     * VideoClarityOptions by direct field assignment during parsing.
     */
    public static class VideoClarityBean {

        private List<String> VideoClarityOptions;
        private String VideoClarity;
        private boolean Enable;

        public String getVideoClarity() {
            return VideoClarity;
        }

        /**
         * Returns the stored list reference, or null if the key was absent.
         */
        public List<String> getVideoClarityOptions() {
            return VideoClarityOptions;
        }

        public boolean isEnable() {
            return Enable;
        }

        public void setEnable(boolean enable) {
            Enable = enable;
        }
    }
}
