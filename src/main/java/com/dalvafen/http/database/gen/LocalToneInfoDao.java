/*
 * Describes the eight-column LOCAL_TONE_INFO table, keyed by _id, with a tone index, an id and two
 * name columns per Eseeid, plus a FromRecorder flag and a channel index, and forwards it to the
 * inherited create and drop helpers.
 */
package com.dalvafen.http.database.gen;

import com.dalvafen.http.pojo.device.database.LocalToneInfo;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOCAL_TONE_INFO".
 */
public class LocalToneInfoDao extends BaseEntityDao<LocalToneInfo> {

    public static final String TABLENAME = "LOCAL_TONE_INFO";

    /**
     * Properties of entity LocalToneInfo.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Eseeid = new Property(1, String.class, "eseeid", false, "ESEEID");
        public final static Property ToneIndex = new Property(2, int.class, "toneIndex", false, "TONE_INDEX");
        public final static Property ToneId = new Property(3, String.class, "toneId", false, "TONE_ID");
        /**
         * ToneNameCN and ToneNameEN are separate String columns, so each row stores two name
         * strings side by side.
         */
        public final static Property ToneNameCN = new Property(4, String.class, "toneNameCN", false, "TONE_NAME_CN");
        public final static Property ToneNameEN = new Property(5, String.class, "toneNameEN", false, "TONE_NAME_EN");
        /**
         * FromRecorder is a primitive boolean, so it always has a value and cannot be null.
         */
        public final static Property FromRecorder = new Property(6, boolean.class, "fromRecorder", false, "FROM_RECORDER");
        public final static Property ChannelIndex = new Property(7, int.class, "channelIndex", false, "CHANNEL_INDEX");
    }

    public LocalToneInfoDao(DaoConfig config) {
        super(config, null, LocalToneInfo.class);
    }

    /**
     * This constructor gives the base class the DaoSession this DAO belongs to.
     */
    public LocalToneInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, LocalToneInfo.class);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // Eight properties, ordinals 0 to 7, are passed in order as the table's column list.
        createTable(db, ifNotExists, TABLENAME, new Property[]{Properties._id, Properties.Eseeid, Properties.ToneIndex, Properties.ToneId, Properties.ToneNameCN, Properties.ToneNameEN, Properties.FromRecorder, Properties.ChannelIndex});
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
