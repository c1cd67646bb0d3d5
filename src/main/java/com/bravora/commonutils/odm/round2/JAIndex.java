package com.bravora.commonutils.odm.round2;

/**
 * ODM config: home page (device list).
 */
public class JAIndex {

    private boolean x35ListODMStyle;
    private MyDeviceBean myDevice = new MyDeviceBean();

    public boolean isX35ListODMStyle() {
        return x35ListODMStyle;
    }

    public MyDeviceBean getMyDevice() {
        return myDevice;
    }

    public static class MyDeviceBean {
        /**
         * Right item of the title bar: 2 opens the code scan, otherwise the nearby scan.
         */
        private int navRightItem;

        public int getNavRightItem() {
            return navRightItem;
        }
    }
}
