package com.bravora.commonutils.odm;

import java.util.Arrays;
import java.util.List;

/**
 * ODM config: the device kinds the add-device screens offer.
 */
public class JAAddDeviceKinds {

    /**
     * Without an ODM file the app's own kinds: 4G (config way 3) and wired (4) devices, added by ID.
     */
    private List<KindsBean> kinds = Arrays.asList(new KindsBean(9, 3), new KindsBean(10, 4));

    public List<KindsBean> getKinds() {
        return kinds;
    }

    public static class KindsBean {
        private int type;
        /**
         * 3, 4: the kind may be added by device ID.
         */
        private int configWay;

        public KindsBean() {
        }

        KindsBean(int type, int configWay) {
            this.type = type;
            this.configWay = configWay;
        }

        public int getType() {
            return type;
        }

        public int getConfigWay() {
            return configWay;
        }
    }
}
