/*
 * Models a spliced-display layout read from data shaped like the sample in the class comment: a
 * channel count plus a full-screen and a split-screen layout, each a list of channel rectangles
 * with a display scale. The capitalised field names mirror that sample's keys one for one. All
 * numbers are boxed Integers, so any key absent from the input leaves null, and unboxing such a
 * field into an int throws NullPointerException. The two layouts use separate but identically
 * shaped nested classes, so a channel from one cannot go into the other's list.
 */
package com.bravora.commonutils.pojo;

import java.util.List;

public class VirtualSplicingInfo {


    /**
     * FullScreen : {"Channel":[{"X":0,"Y":0,"W":1,"H":1,"DisplayScale":{"W":2,"H":1}}]}
     * SplicingChannel : 2
     * SplitScreen : {"Channel":[{"X":0,"Y":0,"W":1,"H":2,"DisplayScale":{"W":8,"H":1}},{"X":4,"Y":0,"W":3,"H":1,"DisplayScale":{"W":8,"H":1}},{"X":4,"Y":1,"W":3,"H":1,"DisplayScale":{"W":8,"H":1}}]}
     */

    private FullScreenDTO FullScreen;
    /**
     * Null when the key is missing. In the sample it is 2 while SplitScreen lists three channels
     * and FullScreen one, so it should not be read as either list's size.
     */
    private Integer SplicingChannel;
    private SplitScreenDTO SplitScreen;

    public FullScreenDTO getFullScreen() {
        return FullScreen;
    }

    public Integer getSplicingChannel() {
        return SplicingChannel;
    }

    public SplitScreenDTO getSplitScreen() {
        return SplitScreen;
    }

    public void setFullScreen(FullScreenDTO fullScreen) {
        FullScreen = fullScreen;
    }

    public void setSplicingChannel(Integer splicingChannel) {
        SplicingChannel = splicingChannel;
    }

    public void setSplitScreen(SplitScreenDTO splitScreen) {
        SplitScreen = splitScreen;
    }

    /**
     * Full-screen layout; in the sample its single channel sits at X 0, Y 0 with W 1 and H 1 and a
     * DisplayScale of 2 by 1.
     */
    public static class FullScreenDTO {
        /**
         * Channel : [{"X":0,"Y":0,"W":1,"H":1,"DisplayScale":{"W":2,"H":1}}]
         */

        private List<ChannelDTO> Channel;

        /**
         * Returns the list reference as stored; null when the input had no Channel key.
         */
        public List<ChannelDTO> getChannel() {
            return Channel;
        }

        public void setChannel(List<ChannelDTO> channel) {
            Channel = channel;
        }

        public static class ChannelDTO {
            /**
             * X : 0
             * Y : 0
             * W : 1
             * H : 1
             * DisplayScale : {"W":2,"H":1}
             */

            private Integer X;
            private Integer Y;
            private Integer W;
            private Integer H;
            /**
             * Null if the channel entry had no DisplayScale, so check it before calling getW or
             * getH on it.
             */
            private DisplayScaleDTO DisplayScale;

            public Integer getX() {
                return X;
            }

            public Integer getY() {
                return Y;
            }

            public Integer getW() {
                return W;
            }

            public Integer getH() {
                return H;
            }

            public DisplayScaleDTO getDisplayScale() {
                return DisplayScale;
            }

            public void setX(Integer x) {
                X = x;
            }

            public void setY(Integer y) {
                Y = y;
            }

            public void setW(Integer w) {
                W = w;
            }

            public void setH(Integer h) {
                H = h;
            }

            public void setDisplayScale(DisplayScaleDTO displayScale) {
                DisplayScale = displayScale;
            }

            /**
             * W and H are kept as two separate integers, not reduced to one ratio; the sample's 2
             * and 1 stay as given.
             */
            public static class DisplayScaleDTO {
                /**
                 * W : 2
                 * H : 1
                 */

                private Integer W;
                private Integer H;

                public Integer getW() {
                    return W;
                }

                public Integer getH() {
                    return H;
                }

                public void setW(Integer w) {
                    W = w;
                }

                public void setH(Integer h) {
                    H = h;
                }
            }
        }
    }

    /**
     * Split-screen layout; in the sample three channels share a DisplayScale of 8 by 1, the first
     * at X 0 with W 1 and H 2, the other two at X 4 with W 3 and H 1 on rows Y 0 and Y 1.
     */
    public static class SplitScreenDTO {
        /**
         * Channel : [{"X":0,"Y":0,"W":1,"H":2,"DisplayScale":{"W":8,"H":1}},{"X":4,"Y":0,"W":3,"H":1,"DisplayScale":{"W":8,"H":1}},{"X":4,"Y":1,"W":3,"H":1,"DisplayScale":{"W":8,"H":1}}]
         */

        private List<ChannelDTO> Channel;

        public List<ChannelDTO> getChannel() {
            return Channel;
        }

        public void setChannel(List<ChannelDTO> channel) {
            Channel = channel;
        }

        /**
         * Same fields and accessors as FullScreenDTO.ChannelDTO but a distinct type, so any change
         * to the channel shape has to be made in both classes.
         */
        public static class ChannelDTO {
            /**
             * X : 0
             * Y : 0
             * W : 1
             * H : 2
             * DisplayScale : {"W":8,"H":1}
             */

            private Integer X;
            private Integer Y;
            private Integer W;
            private Integer H;
            /**
             * Null when the entry has no DisplayScale key, as with the full-screen channel.
             */
            private DisplayScaleDTO DisplayScale;

            public Integer getX() {
                return X;
            }

            public Integer getY() {
                return Y;
            }

            public Integer getW() {
                return W;
            }

            public Integer getH() {
                return H;
            }

            public DisplayScaleDTO getDisplayScale() {
                return DisplayScale;
            }

            public void setX(Integer x) {
                X = x;
            }

            public void setY(Integer y) {
                Y = y;
            }

            public void setW(Integer w) {
                W = w;
            }

            public void setH(Integer h) {
                H = h;
            }

            public void setDisplayScale(DisplayScaleDTO displayScale) {
                DisplayScale = displayScale;
            }

            /**
             * Distinct from the full-screen DisplayScaleDTO even though the fields match; the
             * sample gives W 8 and H 1 for every split channel.
             */
            public static class DisplayScaleDTO {
                /**
                 * W : 8
                 * H : 1
                 */

                private Integer W;
                private Integer H;

                public Integer getW() {
                    return W;
                }

                public Integer getH() {
                    return H;
                }

                public void setW(Integer w) {
                    W = w;
                }

                public void setH(Integer h) {
                    H = h;
                }
            }
        }
    }
}
