/*
 * Wraps one greenDAO DaoSession over the local database and offers operations for remembered
 * logins, buffered log entries, cached device details, per-account stored text and locally added
 * devices with their camera rows. A lazily built singleton opens the database once. Every public
 * data method locks the instance, so their read-modify-write steps do not interleave. Each bulk
 * query delete is followed by clearing the session, so cached entities do not outlive their rows.
 */
package com.dalvafen.http.database.request;

import android.content.Context;

import com.dalvafen.http.database.gen.DaoMaster;
import com.dalvafen.http.database.gen.DaoSession;
import com.dalvafen.http.database.gen.GlobalDeviceInfoDao;
import com.dalvafen.http.database.gen.LocalCameraInfoDao;
import com.dalvafen.http.database.gen.LocalDeviceInfoDao;
import com.dalvafen.http.database.gen.LocalPrivateStoreInfoDao;
import com.dalvafen.http.database.gen.LocalUsualLoginUserDao;
import com.dalvafen.http.pojo.device.CacheDeviceInfo;
import com.dalvafen.http.pojo.device.CameraInfo;
import com.dalvafen.http.pojo.device.DeviceInfo;
import com.dalvafen.http.pojo.device.database.LocalCameraInfo;
import com.dalvafen.http.pojo.device.database.LocalDeviceInfo;
import com.dalvafen.http.pojo.device.database.GlobalDeviceInfo;
import com.dalvafen.http.pojo.message.OSSLogInfo;
import com.dalvafen.http.pojo.message.database.LocalLogInfo;
import com.dalvafen.http.pojo.user.LocalPrivateStoreInfo;
import com.dalvafen.http.pojo.user.UsualLoginUserInfo;
import com.dalvafen.http.pojo.user.database.LocalUsualLoginUser;
import com.nordatra.base.encryption.Base64Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地数据库（greenDAO）的门面：常用登录账号、待上传日志、设备全局信息、账号私有存储
 */
public class DeviceDBDataServer {
    private static final String DB_NAME = "esee-local.db";
    /**
     * Declared volatile so that a thread passing the unlocked null check sees a fully constructed
     * instance.
     */
    private static volatile DeviceDBDataServer sInstance;
    private final DaoSession mSession;

    private DeviceDBDataServer(Context context) {
        // Opens the writable database on the thread of the first getInstance call; the session
        // lives as long as the singleton.
        mSession = new DaoMaster(new DaoMaster.DevOpenHelper(context, DB_NAME).getWritableDb()).newSession();
    }

    /**
     * The lock is taken only while sInstance is still null. Only the first call's context is used,
     * reduced to its application context so that no Activity is held; later context arguments are
     * ignored.
     */
    public static DeviceDBDataServer getInstance(Context context) {
        if (sInstance == null) {
            synchronized (DeviceDBDataServer.class) {
                if (sInstance == null) sInstance = new DeviceDBDataServer(context.getApplicationContext());
            }
        }
        return sInstance;
    }

    public DaoSession getSession() {
        return mSession;
    }

    /**
     * 设备校验串：时间、用户名、密码拼接后 Base64
     */
    public static String genDeviceVerify(long time, String user, String pwd) {
        // Builds time:user:password, with a null user or password replaced by an empty string, and
        // then Base64-encodes it; for example, time 100, user admin and password null give the
        // text 100:admin: to encode.
        return Base64Utils.encodeBase64(time + ":" + (user == null ? "" : user) + ":" + (pwd == null ? "" : pwd));
    }

    /**
     * 最近登录的账号排最前（priority 最小）
     */
    public synchronized void addLoginUser(String name, String password, int type) {
        LocalUsualLoginUserDao dao = mSession.getLocalUsualLoginUserDao();
        List<LocalUsualLoginUser> users = dao.loadAll();
        LocalUsualLoginUser found = null;
        // Each row whose name differs has its priority raised by one, and the row with this name
        // is kept aside instead; with stored A at 0 and B at 1, adding B leaves A at 1 and B at 0,
        // while adding a new C gives A 1, B 2 and C 0.
        for (LocalUsualLoginUser user : users) {
            if (user.getName().equals(name)) {
                found = user;
            } else {
                user.setPriority(user.getPriority() + 1);
            }
        }
        dao.updateInTx(users);
        // A new entity has no _id, so insertOrReplace adds a row; a found entity keeps its _id,
        // and its row is replaced with the new password, type and priority 0.
        if (found == null) found = new LocalUsualLoginUser();
        found.setName(name);
        found.setPassword(password);
        found.setType(type);
        found.setPriority(0);
        dao.insertOrReplace(found);
    }

    public synchronized void deleteLoginUser(String name) {
        mSession.getLocalUsualLoginUserDao().queryBuilder()
                .where(LocalUsualLoginUserDao.Properties.Name.eq(name)).buildDelete().executeDeleteWithoutDetachingEntities();
        // The bulk delete runs as SQL without detaching entities the session has already cached,
        // so clearing the session stops later loads from returning the deleted users.
        mSession.clear();
    }

    public synchronized List<UsualLoginUserInfo> getUsualLoginUsers() {
        List<UsualLoginUserInfo> list = new ArrayList<>();
        for (LocalUsualLoginUser user : mSession.getLocalUsualLoginUserDao().queryBuilder()
                .orderAsc(LocalUsualLoginUserDao.Properties.Priority).list()) {
            list.add(new UsualLoginUserInfo(user.getName(), user.getPassword(), user.getType(), user.getPriority()));
        }
        return list;
    }

    public synchronized void saveLog(String tag, String topic, String source, String content, int timeSec) {
        mSession.getLocalLogInfoDao().insert(new LocalLogInfo(null, tag, topic, source, content, timeSec));
    }

    /**
     * 读出并删除所有待上传日志
     */
    public synchronized List<OSSLogInfo> readLogs() {
        List<OSSLogInfo> list = new ArrayList<>();
        // Only tag and content reach the returned OSSLogInfo objects; topic, source and time are
        // not returned.
        List<LocalLogInfo> logs = mSession.getLocalLogInfoDao().loadAll();
        for (LocalLogInfo log : logs) {
            list.add(new OSSLogInfo(log.getTag(), log.getContent()));
        }
        // Deletes exactly the loaded entities, so the entries are gone once this returns, whatever
        // the caller does next; the lock keeps saveLog from adding a row between the load and the
        // delete.
        mSession.getLocalLogInfoDao().deleteInTx(logs);
        return list;
    }

    /**
     * 空值不覆盖已保存的值
     */
    public synchronized void saveGlobalDeviceInfo(String eseeId, String serialId, String model, String firmware, int channelCount, String pushNode) {
        // Looks up by Connectkey; with no match, a new entity holding only that key is built, and
        // its other fields keep their defaults unless set below.
        GlobalDeviceInfo info = findGlobalDeviceInfo(eseeId);
        if (info == null) {
            info = new GlobalDeviceInfo();
            info.setConnectkey(eseeId);
        }
        // A null argument, or a channelCount of 0 or less, keeps the stored value: saving
        // channelCount 0 over a stored 4 leaves 4.
        if (serialId != null) info.setSerial_id(serialId);
        if (model != null) info.setDevicetype(model);
        if (firmware != null) info.setFwversion(firmware);
        if (channelCount > 0) info.setChannelCount(channelCount);
        if (pushNode != null) info.setPushNode(pushNode);
        mSession.getGlobalDeviceInfoDao().insertOrReplace(info);
    }

    private GlobalDeviceInfo findGlobalDeviceInfo(String eseeId) {
        // limit(1) makes unique() return the first matching row or null, rather than failing when
        // several rows share the key; which row comes first is not specified.
        return mSession.getGlobalDeviceInfoDao().queryBuilder()
                .where(GlobalDeviceInfoDao.Properties.Connectkey.eq(eseeId)).limit(1).unique();
    }

    public synchronized CacheDeviceInfo readGlobalDeviceInfo(String eseeId) {
        GlobalDeviceInfo info = findGlobalDeviceInfo(eseeId);
        return info == null ? null : new CacheDeviceInfo(info.getConnectkey(), info.getSerial_id(), info.getDevicetype(),
                info.getFwversion(), info.getChannelCount(), info.getPushNode());
    }

    public synchronized void savePrivateStore(String account, String data) {
        LocalPrivateStoreInfo info = findPrivateStore(account);
        // A new entity starts with a null key, this account and time 0; unlike
        // saveGlobalDeviceInfo, data is always overwritten, even with null.
        if (info == null) info = new LocalPrivateStoreInfo(null, account, null, 0);
        info.setData(data);
        info.setTime(System.currentTimeMillis());
        mSession.getLocalPrivateStoreInfoDao().insertOrReplace(info);
    }

    private LocalPrivateStoreInfo findPrivateStore(String account) {
        return mSession.getLocalPrivateStoreInfoDao().queryBuilder()
                .where(LocalPrivateStoreInfoDao.Properties.Account.eq(account)).limit(1).unique();
    }

    /**
     * 没有保存过时为 null
     */
    public synchronized String readPrivateStore(String account) {
        LocalPrivateStoreInfo info = findPrivateStore(account);
        return info == null ? null : info.getData();
    }

    /**
     * 本地模式（未登录体验）下的设备：设备id取负数，以免与服务器设备混淆
     */
    public synchronized long addLocalDevice(String eseeId, String user, String password, String nickname, int type,
                                            int channelCount, String detail, String serialId, boolean isTemp) {
        LocalDeviceInfoDao dao = mSession.getLocalDeviceInfoDao();
        LocalDeviceInfo old = dao.queryBuilder().where(LocalDeviceInfoDao.Properties.Eseeid.eq(eseeId)).limit(1).unique();
        // An existing row for this eseeId keeps its device id; otherwise the id is the negated
        // current time in milliseconds, so a clock reading of 5000 gives -5000.
        long deviceId = old != null ? old.getDevice_id() : -System.currentTimeMillis();
        // The entity is rebuilt from the arguments, reusing the old _id so that insertOrReplace
        // overwrites that row; fields not taken from the arguments are reset, and the channel
        // count is at least 1, so 0 or a negative count becomes 1.
        LocalDeviceInfo info = new LocalDeviceInfo(old == null ? null : old.get_id(), deviceId, eseeId, serialId, 0, null,
                Math.max(1, channelCount), nickname, null, type, null, detail, user, password, null, 0, 0, null, isTemp,
                null, null, null);
        dao.insertOrReplace(info);
        LocalCameraInfoDao cameraDao = mSession.getLocalCameraInfoDao();
        // Every camera row for this device id is removed, and one row per channel, numbered 0 to
        // channel count minus 1, is inserted; a count of 4 yields channels 0, 1, 2 and 3.
        cameraDao.queryBuilder().where(LocalCameraInfoDao.Properties.Device_id.eq(deviceId)).buildDelete().executeDeleteWithoutDetachingEntities();
        for (int channel = 0; channel < info.getChannel_count(); channel++) {
            cameraDao.insert(new LocalCameraInfo(null, deviceId, eseeId, channel, null, null, null, null));
        }
        // The bulk delete does not detach cached camera entities, so the session is cleared before
        // returning.
        mSession.clear();
        return deviceId;
    }

    /**
     * 空值与负数不修改
     */
    public synchronized boolean modifyLocalDevice(long deviceId, String user, String password, String nickname, int type,
                                                  int channelCount, String serialId, boolean isTemp) {
        LocalDeviceInfo info = findLocalDevice(deviceId);
        if (info == null) return false;
        if (user != null) info.setDevice_user(user);
        if (password != null) info.setDevice_password(password);
        if (nickname != null) info.setNickname(nickname);
        if (type >= 0) info.setDevicetype(type);
        // Computed before the channel count is overwritten, since afterwards the comparison would
        // always be equal; with a stored 4, an argument of 8 rebuilds eight camera rows, and an
        // argument of 4 or 0 rebuilds none.
        boolean rebuildCameras = channelCount > 0 && channelCount != info.getChannel_count();
        if (channelCount > 0) info.setChannel_count(channelCount);
        if (serialId != null) info.setSerial_id(serialId);
        info.setIsTemp(isTemp);
        mSession.getLocalDeviceInfoDao().update(info);
        if (rebuildCameras) {
            LocalCameraInfoDao cameraDao = mSession.getLocalCameraInfoDao();
            cameraDao.queryBuilder().where(LocalCameraInfoDao.Properties.Device_id.eq(deviceId)).buildDelete().executeDeleteWithoutDetachingEntities();
            for (int channel = 0; channel < channelCount; channel++) {
                cameraDao.insert(new LocalCameraInfo(null, deviceId, info.getEseeid(), channel, null, null, null, null));
            }
            mSession.clear();
        }
        return true;
    }

    private LocalDeviceInfo findLocalDevice(long deviceId) {
        return mSession.getLocalDeviceInfoDao().queryBuilder()
                .where(LocalDeviceInfoDao.Properties.Device_id.eq(deviceId)).limit(1).unique();
    }

    public synchronized boolean deleteLocalDevice(long deviceId) {
        LocalDeviceInfo info = findLocalDevice(deviceId);
        if (info == null) return false;
        // Camera rows from the device's camera list are deleted before the device row itself.
        mSession.getLocalCameraInfoDao().deleteInTx(info.getCameralist());
        mSession.getLocalDeviceInfoDao().delete(info);
        return true;
    }

    public synchronized List<DeviceInfo> getLocalDevices() {
        List<DeviceInfo> list = new ArrayList<>();
        // Each stored device is copied into a new DeviceInfo, and each of its camera rows into a
        // CameraInfo with only eseeid and channel set.
        for (LocalDeviceInfo local : mSession.getLocalDeviceInfoDao().loadAll()) {
            DeviceInfo info = new DeviceInfo();
            info.setDevice_id(local.getDevice_id());
            info.setEseeid(local.getEseeid());
            info.setNickname(local.getNickname());
            info.setChannel_count(local.getChannel_count());
            info.setDevicetype(local.getDevicetype());
            info.setDevice_user(local.getDevice_user());
            info.setDevice_password(local.getDevice_password());
            info.setSerial_id(local.getSerial_id());
            info.setDetail(local.getDetail());
            info.setTemp(local.getIsTemp());
            List<CameraInfo> cameras = new ArrayList<>();
            for (LocalCameraInfo camera : local.getCameralist()) {
                CameraInfo c = new CameraInfo();
                c.setEseeid(camera.getEseeid());
                c.setChannel(camera.getChannel());
                cameras.add(c);
            }
            info.setCameralist(cameras);
            list.add(info);
        }
        return list;
    }
}
