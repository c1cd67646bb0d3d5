package com.bravora.commonutils.odm;

import java.util.List;

/**
 * ODM config: the device kinds the add-device screens offer.
 */
public class JAAddDeviceKinds {

    private List<KindsBean> kinds;

    public List<KindsBean> getKinds() {
        return kinds;
    }

    public static class KindsBean {
        private int type;
        /**
         * 3, 4: the kind may be added by device ID.
         */
        private int configWay;

        public int getType() {
            return type;
        }

        public int getConfigWay() {
            return configWay;
        }
    }
}
