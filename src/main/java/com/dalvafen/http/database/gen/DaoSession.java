/*
 * Builds, for one database connection, the greenDAO data-access objects for twenty entity types
 * and ties them to a single session. The constructor takes a template config for each DAO class
 * from the passed map and copies it. It gives each copy an identity cache of the requested kind,
 * then builds each DAO on its copy. It registers each DAO under its entity class so the session's
 * generic entity methods can find it. clear() empties those identity caches, and the getters hand
 * out the fixed DAO instances for typed queries.
 */
package com.dalvafen.http.database.gen;

import com.dalvafen.http.pojo.cloud.database.CloudVideoInfo;
import com.dalvafen.http.pojo.device.database.AlarmMessageInfo;
import com.dalvafen.http.pojo.device.database.GlobalDeviceInfo;
import com.dalvafen.http.pojo.device.database.LocalAudioAnswerInfo;
import com.dalvafen.http.pojo.device.database.LocalCameraInfo;
import com.dalvafen.http.pojo.device.database.LocalDeviceFishParam;
import com.dalvafen.http.pojo.device.database.LocalDeviceInfo;
import com.dalvafen.http.pojo.device.database.LocalGroupInfo;
import com.dalvafen.http.pojo.device.database.LocalGroupJoinCameraInfo;
import com.dalvafen.http.pojo.device.database.LocalListInfo;
import com.dalvafen.http.pojo.device.database.LocalThumbsMapInfo;
import com.dalvafen.http.pojo.device.database.LocalToneInfo;
import com.dalvafen.http.pojo.device.database.PresetInfo;
import com.dalvafen.http.pojo.device.database.ReadSystemMessageInfo;
import com.dalvafen.http.pojo.device.database.SettingTopInfo;
import com.dalvafen.http.pojo.message.database.LocalLogInfo;
import com.dalvafen.http.pojo.message.database.LocalMessageInfo;
import com.dalvafen.http.pojo.message.database.MessageCountInfo;
import com.dalvafen.http.pojo.user.LocalPrivateStoreInfo;
import com.dalvafen.http.pojo.user.database.LocalUsualLoginUser;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Extends greenDAO's base session, which keeps the database and the entity-class-to-DAO registry
 * filled by registerDao; this subclass adds only the wiring and the typed accessors.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the template configs; each DAO below reads its table metadata and
     * identity cache from the matching copy, and clear() works through these fields rather than
     * through the DAOs.
     */
    private final DaoConfig cloudVideoInfoDaoConfig;
    private final DaoConfig alarmMessageInfoDaoConfig;
    private final DaoConfig globalDeviceInfoDaoConfig;
    private final DaoConfig localAudioAnswerInfoDaoConfig;
    private final DaoConfig localCameraInfoDaoConfig;
    private final DaoConfig localDeviceFishParamDaoConfig;
    private final DaoConfig localDeviceInfoDaoConfig;
    private final DaoConfig localGroupInfoDaoConfig;
    private final DaoConfig localGroupJoinCameraInfoDaoConfig;
    private final DaoConfig localListInfoDaoConfig;
    private final DaoConfig localThumbsMapInfoDaoConfig;
    private final DaoConfig localToneInfoDaoConfig;
    private final DaoConfig presetInfoDaoConfig;
    private final DaoConfig readSystemMessageInfoDaoConfig;
    private final DaoConfig settingTopInfoDaoConfig;
    private final DaoConfig localLogInfoDaoConfig;
    private final DaoConfig localMessageInfoDaoConfig;
    private final DaoConfig messageCountInfoDaoConfig;
    private final DaoConfig localPrivateStoreInfoDaoConfig;
    private final DaoConfig localUsualLoginUserDaoConfig;

    /**
     * One DAO per entity type, fixed at construction; each is built with this session as its
     * owner.
     */
    private final CloudVideoInfoDao cloudVideoInfoDao;
    private final AlarmMessageInfoDao alarmMessageInfoDao;
    private final GlobalDeviceInfoDao globalDeviceInfoDao;
    private final LocalAudioAnswerInfoDao localAudioAnswerInfoDao;
    private final LocalCameraInfoDao localCameraInfoDao;
    private final LocalDeviceFishParamDao localDeviceFishParamDao;
    private final LocalDeviceInfoDao localDeviceInfoDao;
    private final LocalGroupInfoDao localGroupInfoDao;
    private final LocalGroupJoinCameraInfoDao localGroupJoinCameraInfoDao;
    private final LocalListInfoDao localListInfoDao;
    private final LocalThumbsMapInfoDao localThumbsMapInfoDao;
    private final LocalToneInfoDao localToneInfoDao;
    private final PresetInfoDao presetInfoDao;
    private final ReadSystemMessageInfoDao readSystemMessageInfoDao;
    private final SettingTopInfoDao settingTopInfoDao;
    private final LocalLogInfoDao localLogInfoDao;
    private final LocalMessageInfoDao localMessageInfoDao;
    private final MessageCountInfoDao messageCountInfoDao;
    private final LocalPrivateStoreInfoDao localPrivateStoreInfoDao;
    private final LocalUsualLoginUserDao localUsualLoginUserDao;

    /**
     * Precondition: daoConfigMap must hold an entry for each of the twenty DAO classes used below.
     * A missing key makes get return null, and the following clone call then throws
     * NullPointerException, so no session is built. The map's own configs are not changed here;
     * only their clones are.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // super(db) must be the first statement of a Java constructor; the base class keeps this
        // connection for its session-level operations.
        super(db);

        // Cloning gives this session its own config object, so the identity cache set up on the
        // next line belongs to this session alone. Another session built from the same map gets
        // separate caches and does not share cached entities with this one.
        cloudVideoInfoDaoConfig = daoConfigMap.get(CloudVideoInfoDao.class).clone();
        // The same type is applied to all twenty configs below, so every DAO in one session
        // follows the same identity caching policy.
        cloudVideoInfoDaoConfig.initIdentityScope(type);

        alarmMessageInfoDaoConfig = daoConfigMap.get(AlarmMessageInfoDao.class).clone();
        alarmMessageInfoDaoConfig.initIdentityScope(type);

        globalDeviceInfoDaoConfig = daoConfigMap.get(GlobalDeviceInfoDao.class).clone();
        globalDeviceInfoDaoConfig.initIdentityScope(type);

        localAudioAnswerInfoDaoConfig = daoConfigMap.get(LocalAudioAnswerInfoDao.class).clone();
        localAudioAnswerInfoDaoConfig.initIdentityScope(type);

        localCameraInfoDaoConfig = daoConfigMap.get(LocalCameraInfoDao.class).clone();
        localCameraInfoDaoConfig.initIdentityScope(type);

        localDeviceFishParamDaoConfig = daoConfigMap.get(LocalDeviceFishParamDao.class).clone();
        localDeviceFishParamDaoConfig.initIdentityScope(type);

        localDeviceInfoDaoConfig = daoConfigMap.get(LocalDeviceInfoDao.class).clone();
        localDeviceInfoDaoConfig.initIdentityScope(type);

        localGroupInfoDaoConfig = daoConfigMap.get(LocalGroupInfoDao.class).clone();
        localGroupInfoDaoConfig.initIdentityScope(type);

        localGroupJoinCameraInfoDaoConfig = daoConfigMap.get(LocalGroupJoinCameraInfoDao.class).clone();
        localGroupJoinCameraInfoDaoConfig.initIdentityScope(type);

        localListInfoDaoConfig = daoConfigMap.get(LocalListInfoDao.class).clone();
        localListInfoDaoConfig.initIdentityScope(type);

        localThumbsMapInfoDaoConfig = daoConfigMap.get(LocalThumbsMapInfoDao.class).clone();
        localThumbsMapInfoDaoConfig.initIdentityScope(type);

        localToneInfoDaoConfig = daoConfigMap.get(LocalToneInfoDao.class).clone();
        localToneInfoDaoConfig.initIdentityScope(type);

        presetInfoDaoConfig = daoConfigMap.get(PresetInfoDao.class).clone();
        presetInfoDaoConfig.initIdentityScope(type);

        readSystemMessageInfoDaoConfig = daoConfigMap.get(ReadSystemMessageInfoDao.class).clone();
        readSystemMessageInfoDaoConfig.initIdentityScope(type);

        settingTopInfoDaoConfig = daoConfigMap.get(SettingTopInfoDao.class).clone();
        settingTopInfoDaoConfig.initIdentityScope(type);

        localLogInfoDaoConfig = daoConfigMap.get(LocalLogInfoDao.class).clone();
        localLogInfoDaoConfig.initIdentityScope(type);

        localMessageInfoDaoConfig = daoConfigMap.get(LocalMessageInfoDao.class).clone();
        localMessageInfoDaoConfig.initIdentityScope(type);

        messageCountInfoDaoConfig = daoConfigMap.get(MessageCountInfoDao.class).clone();
        messageCountInfoDaoConfig.initIdentityScope(type);

        localPrivateStoreInfoDaoConfig = daoConfigMap.get(LocalPrivateStoreInfoDao.class).clone();
        localPrivateStoreInfoDaoConfig.initIdentityScope(type);

        localUsualLoginUserDaoConfig = daoConfigMap.get(LocalUsualLoginUserDao.class).clone();
        localUsualLoginUserDaoConfig.initIdentityScope(type);

        // Each DAO is built on its already prepared config, with the identity scope set, so
        // entities loaded through it are cached under that policy from the first query onward.
        cloudVideoInfoDao = new CloudVideoInfoDao(cloudVideoInfoDaoConfig, this);
        alarmMessageInfoDao = new AlarmMessageInfoDao(alarmMessageInfoDaoConfig, this);
        globalDeviceInfoDao = new GlobalDeviceInfoDao(globalDeviceInfoDaoConfig, this);
        localAudioAnswerInfoDao = new LocalAudioAnswerInfoDao(localAudioAnswerInfoDaoConfig, this);
        localCameraInfoDao = new LocalCameraInfoDao(localCameraInfoDaoConfig, this);
        localDeviceFishParamDao = new LocalDeviceFishParamDao(localDeviceFishParamDaoConfig, this);
        localDeviceInfoDao = new LocalDeviceInfoDao(localDeviceInfoDaoConfig, this);
        localGroupInfoDao = new LocalGroupInfoDao(localGroupInfoDaoConfig, this);
        localGroupJoinCameraInfoDao = new LocalGroupJoinCameraInfoDao(localGroupJoinCameraInfoDaoConfig, this);
        localListInfoDao = new LocalListInfoDao(localListInfoDaoConfig, this);
        localThumbsMapInfoDao = new LocalThumbsMapInfoDao(localThumbsMapInfoDaoConfig, this);
        localToneInfoDao = new LocalToneInfoDao(localToneInfoDaoConfig, this);
        presetInfoDao = new PresetInfoDao(presetInfoDaoConfig, this);
        readSystemMessageInfoDao = new ReadSystemMessageInfoDao(readSystemMessageInfoDaoConfig, this);
        settingTopInfoDao = new SettingTopInfoDao(settingTopInfoDaoConfig, this);
        localLogInfoDao = new LocalLogInfoDao(localLogInfoDaoConfig, this);
        localMessageInfoDao = new LocalMessageInfoDao(localMessageInfoDaoConfig, this);
        messageCountInfoDao = new MessageCountInfoDao(messageCountInfoDaoConfig, this);
        localPrivateStoreInfoDao = new LocalPrivateStoreInfoDao(localPrivateStoreInfoDaoConfig, this);
        localUsualLoginUserDao = new LocalUsualLoginUserDao(localUsualLoginUserDaoConfig, this);

        // Registration maps each entity class to its DAO in the base session. This is how generic
        // calls that take an entity object, such as insert or delete, pick the right DAO and
        // table. An entity class left out here would not be found by those calls, even though its
        // typed getter below would still return a working DAO.
        registerDao(CloudVideoInfo.class, cloudVideoInfoDao);
        registerDao(AlarmMessageInfo.class, alarmMessageInfoDao);
        registerDao(GlobalDeviceInfo.class, globalDeviceInfoDao);
        registerDao(LocalAudioAnswerInfo.class, localAudioAnswerInfoDao);
        registerDao(LocalCameraInfo.class, localCameraInfoDao);
        registerDao(LocalDeviceFishParam.class, localDeviceFishParamDao);
        registerDao(LocalDeviceInfo.class, localDeviceInfoDao);
        registerDao(LocalGroupInfo.class, localGroupInfoDao);
        registerDao(LocalGroupJoinCameraInfo.class, localGroupJoinCameraInfoDao);
        registerDao(LocalListInfo.class, localListInfoDao);
        registerDao(LocalThumbsMapInfo.class, localThumbsMapInfoDao);
        registerDao(LocalToneInfo.class, localToneInfoDao);
        registerDao(PresetInfo.class, presetInfoDao);
        registerDao(ReadSystemMessageInfo.class, readSystemMessageInfoDao);
        registerDao(SettingTopInfo.class, settingTopInfoDao);
        registerDao(LocalLogInfo.class, localLogInfoDao);
        registerDao(LocalMessageInfo.class, localMessageInfoDao);
        registerDao(MessageCountInfo.class, messageCountInfoDao);
        registerDao(LocalPrivateStoreInfo.class, localPrivateStoreInfoDao);
        registerDao(LocalUsualLoginUser.class, localUsualLoginUserDao);
    }

    /**
     * Empties the identity caches of all twenty configs, so later loads build fresh objects from
     * the database instead of returning previously cached ones. Rows in the tables are not
     * touched. Objects already handed out stay valid in memory but are no longer the instances
     * that later loads of the same key return.
     */
    public void clear() {
        cloudVideoInfoDaoConfig.clearIdentityScope();
        alarmMessageInfoDaoConfig.clearIdentityScope();
        globalDeviceInfoDaoConfig.clearIdentityScope();
        localAudioAnswerInfoDaoConfig.clearIdentityScope();
        localCameraInfoDaoConfig.clearIdentityScope();
        localDeviceFishParamDaoConfig.clearIdentityScope();
        localDeviceInfoDaoConfig.clearIdentityScope();
        localGroupInfoDaoConfig.clearIdentityScope();
        localGroupJoinCameraInfoDaoConfig.clearIdentityScope();
        localListInfoDaoConfig.clearIdentityScope();
        localThumbsMapInfoDaoConfig.clearIdentityScope();
        localToneInfoDaoConfig.clearIdentityScope();
        presetInfoDaoConfig.clearIdentityScope();
        readSystemMessageInfoDaoConfig.clearIdentityScope();
        settingTopInfoDaoConfig.clearIdentityScope();
        localLogInfoDaoConfig.clearIdentityScope();
        localMessageInfoDaoConfig.clearIdentityScope();
        messageCountInfoDaoConfig.clearIdentityScope();
        localPrivateStoreInfoDaoConfig.clearIdentityScope();
        localUsualLoginUserDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the same DAO instance on every call for the lifetime of this session;
     * code that needs DAOs for another database connection needs another DaoSession.
     */
    public CloudVideoInfoDao getCloudVideoInfoDao() {
        return cloudVideoInfoDao;
    }

    public AlarmMessageInfoDao getAlarmMessageInfoDao() {
        return alarmMessageInfoDao;
    }

    public GlobalDeviceInfoDao getGlobalDeviceInfoDao() {
        return globalDeviceInfoDao;
    }

    public LocalAudioAnswerInfoDao getLocalAudioAnswerInfoDao() {
        return localAudioAnswerInfoDao;
    }

    public LocalCameraInfoDao getLocalCameraInfoDao() {
        return localCameraInfoDao;
    }

    public LocalDeviceFishParamDao getLocalDeviceFishParamDao() {
        return localDeviceFishParamDao;
    }

    public LocalDeviceInfoDao getLocalDeviceInfoDao() {
        return localDeviceInfoDao;
    }

    public LocalGroupInfoDao getLocalGroupInfoDao() {
        return localGroupInfoDao;
    }

    public LocalGroupJoinCameraInfoDao getLocalGroupJoinCameraInfoDao() {
        return localGroupJoinCameraInfoDao;
    }

    public LocalListInfoDao getLocalListInfoDao() {
        return localListInfoDao;
    }

    public LocalThumbsMapInfoDao getLocalThumbsMapInfoDao() {
        return localThumbsMapInfoDao;
    }

    public LocalToneInfoDao getLocalToneInfoDao() {
        return localToneInfoDao;
    }

    public PresetInfoDao getPresetInfoDao() {
        return presetInfoDao;
    }

    public ReadSystemMessageInfoDao getReadSystemMessageInfoDao() {
        return readSystemMessageInfoDao;
    }

    public SettingTopInfoDao getSettingTopInfoDao() {
        return settingTopInfoDao;
    }

    public LocalLogInfoDao getLocalLogInfoDao() {
        return localLogInfoDao;
    }

    public LocalMessageInfoDao getLocalMessageInfoDao() {
        return localMessageInfoDao;
    }

    public MessageCountInfoDao getMessageCountInfoDao() {
        return messageCountInfoDao;
    }

    public LocalPrivateStoreInfoDao getLocalPrivateStoreInfoDao() {
        return localPrivateStoreInfoDao;
    }

    public LocalUsualLoginUserDao getLocalUsualLoginUserDao() {
        return localUsualLoginUserDao;
    }
}
