/*
 * Describes the PRESET_INFO table, whose rows hold a DevicePresetKey string, position and value
 * integers, a name and a double magnification, and forwards that layout to the inherited create
 * and drop helpers.
 */
package com.dalvafen.http.database.gen;

import com.dalvafen.http.pojo.device.database.PresetInfo;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PRESET_INFO".
 */
public class PresetInfoDao extends BaseEntityDao<PresetInfo> {

    public static final String TABLENAME = "PRESET_INFO";

    /**
     * Properties of entity PresetInfo.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property DevicePresetKey = new Property(1, String.class, "devicePresetKey", false, "DEVICE_PRESET_KEY");
        public final static Property PresetPosition = new Property(2, int.class, "presetPosition", false, "PRESET_POSITION");
        public final static Property PresetValue = new Property(3, int.class, "presetValue", false, "PRESET_VALUE");
        public final static Property PresetName = new Property(4, String.class, "presetName", false, "PRESET_NAME");
        /**
         * PresetMagnification is the only double column; it is a primitive, so like the two int
         * columns it cannot be null.
         */
        public final static Property PresetMagnification = new Property(5, double.class, "presetMagnification", false, "PRESET_MAGNIFICATION");
    }

    public PresetInfoDao(DaoConfig config) {
        super(config, null, PresetInfo.class);
    }

    public PresetInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, PresetInfo.class);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // Six properties, ordinals 0 to 5, are passed in order as the column list, so adding a
        // column means a new Property with the next ordinal and an entry here.
        createTable(db, ifNotExists, TABLENAME, new Property[]{Properties._id, Properties.DevicePresetKey, Properties.PresetPosition, Properties.PresetValue, Properties.PresetName, Properties.PresetMagnification});
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
