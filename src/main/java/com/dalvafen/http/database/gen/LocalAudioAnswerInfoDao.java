/*
 * Maps LocalAudioAnswerInfo entities to the five-column LOCAL_AUDIO_ANSWER_INFO table through an
 * ordinal-ordered Properties list that BaseEntityDao resolves by reflection. DaoMaster uses the
 * static table methods.
 */
package com.dalvafen.http.database.gen;

import com.dalvafen.http.pojo.device.database.LocalAudioAnswerInfo;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOCAL_AUDIO_ANSWER_INFO".
 */
public class LocalAudioAnswerInfoDao extends BaseEntityDao<LocalAudioAnswerInfo> {

    public static final String TABLENAME = "LOCAL_AUDIO_ANSWER_INFO";

    /**
     * Properties of entity LocalAudioAnswerInfo.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * String properties become nullable TEXT columns, and a NULL column reads back as a null
         * field.
         */
        public final static Property AudioNameCN = new Property(1, String.class, "audioNameCN", false, "AUDIO_NAME_CN");
        public final static Property AudioNameEN = new Property(2, String.class, "audioNameEN", false, "AUDIO_NAME_EN");
        public final static Property FileName = new Property(3, String.class, "fileName", false, "FILE_NAME");
        /**
         * The boolean becomes FROM_RECORD INTEGER NOT NULL, written as 1 or 0.
         */
        public final static Property FromRecord = new Property(4, boolean.class, "fromRecord", false, "FROM_RECORD");
    }

    public LocalAudioAnswerInfoDao(DaoConfig config) {
        super(config, null, LocalAudioAnswerInfo.class);
    }

    public LocalAudioAnswerInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, LocalAudioAnswerInfo.class);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // Column order follows the ordinals, from 0 to 4.
        createTable(db, ifNotExists, TABLENAME, new Property[]{Properties._id, Properties.AudioNameCN, Properties.AudioNameEN, Properties.FileName, Properties.FromRecord});
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
