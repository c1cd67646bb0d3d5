/*
 * Streams a file to a MonitorDevice in chunks of at most mBufferSize bytes, each preceded by a
 * twelve-int header, and resends single chunks on request. A Builder creates the channel, which at
 * once starts its own HandlerThread. send() either queues MSG_SEND on that thread or, when index 0
 * is not connected, registers a connection callback and connects, queueing MSG_SEND once the
 * device reports STATUS_CONNECTED. sendPackage then reads the file chunk by chunk, retrying each
 * chunk until sendData returns 0, and posts STATUS_DONE back through the same handler. Resends
 * arrive via resend() or dispatchVconResendEvent and run on that same thread, so they wait for a
 * running send; release() stops the loops, drops callbacks and quits the thread.
 */
package com.app.jagles.helper;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.nordatra.base.log.JALog;
import com.dalvafen.bussiness.device.base.MonitorDevice;
import com.dalvafen.bussiness.device.dispatcher.DeviceEventCallback;
import com.dalvafen.bussiness.device.dispatcher.VconEventDispatchEntry;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>虚拟通道：把文件分包发送给设备</p>
 */
public class VirtualChannel implements VconEventDispatchEntry {

    /**
     * TAG also names the worker HandlerThread.
     */
    private static final String TAG = "VirtualChannel";

    //协议头依次为：nMagic, nVersion, nFileType, nPackerType, nCrc, nFileTotalLen,
    //nPackerBufLen, nPackerNum, nType, nReverse, nReverse1, nReverse2
    //nPackerType: 0:首包；1:中间包；2:最后一包或唯一一包；4:重发包
    ////////////////////////////////////////////////////////////////////////////////////////////////
    //                                 协议头部定义                                                //
    ////////////////////////////////////////////////////////////////////////////////////////////////
    //数据包类型
    @Retention(RetentionPolicy.SOURCE)
    @interface NK_VCON_DATA_TYPE {
    }

    //数据包类型取值
    public static final int NK_VCON_DATA_ALARM_SOUND_1ST = 0;
    /**
     * Together with the value 0 above, these cover exactly the 0..2 range that setDataType clamps
     * mDataType into before it goes into header slot 8.
     */
    public static final int NK_VCON_DATA_ALARM_SOUND_2ND = 1;
    public static final int NK_VCON_DATA_ALARM_SOUND_3RD = 2;

    //Virtual Channel状态
    private int mStatus;

    /**
     * Bundle 中存放重发包序号的 key
     */
    private final String MSG_BUFFER_INDEX = "msg_buffer_index";
    /**
     * 发送数据
     */
    private final int MSG_SEND = 0xA;
    /**
     * 重发数据
     */
    private final int MSG_RESEND = 0xB;

    /**
     * 等待状态
     */
    private final int STATUS_WAITING = 100;
    /**
     * 正在发送
     */
    private final int STATUS_SENDING = 101;
    /**
     * 正在重发
     */
    private final int STATUS_RENSENDING = STATUS_SENDING;
    /**
     * 发送完毕
     */
    private final int STATUS_DONE = 102;

    /**
     * 文件路径
     */
    private String mPath;
    /**
     * 发送的设备
     */
    private MonitorDevice mDevice;
    /**
     * 缓存大小
     */
    private int mBufferSize;
    /**
     * 任务执行线程
     */
    private HandlerThread mThread;
    /**
     * 主要用来发送数据进去
     */
    private Handler mSender;
    /**
     * 是否继续发送，release 后置为 false
     */
    private boolean mIsRunning = true;
    /**
     * 事件回调
     */
    private DeviceEventCallback mEventCallback = null;


    ////////////////////////////////////////////////////
    //                 协议头部及标志引用定义
    ////////////////////////////////////////////////////
    //数据包类型，取值 0~2
    private int mDataType;

    //协议头部字段
    private int mMagic = 1986228078;
    /**
     * Defaults for header slots 0 to 2; Builder setters can overwrite them, and every packet
     * header reads them through the getters.
     */
    private int mVersion = 1;
    /**
     * 文件类型
     */
    private int mFileType = 1;
    /**
     * Sent as-is in header slot 4; nothing in this class computes it from the file, so any
     * checksum has to be set through the Builder.
     */
    private int mCrc = 0;
    /**
     * The three reserve fields fill header slots 9 to 11 unchanged.
     */
    private int mReverse = 0;
    private int mReverse_1 = 0;
    private int mReverse_2 = 0;

    /**
     * 发送结束回调
     */
    private SendCallback mCallback;

    /**
     * 私有构造方法，配套 {@link Builder} 类使用
     *
     * @param device     发送数据的设备
     * @param path       文件路径
     * @param bufferSize 缓冲大小
     */
    private VirtualChannel(MonitorDevice device, String path, int bufferSize) {
        mDevice = device;
        mPath = path;
        mBufferSize = bufferSize;
        // The worker thread starts here, so every created channel, even one whose Builder is never
        // built, holds a live thread until release() quits it.
        init();
    }

    /**
     * 启动发送线程并创建对应的 handler
     */
    private void init() {
        // The thread must be started before getLooper(), which returns null for an unstarted
        // thread and otherwise waits until the looper exists.
        mThread = new HandlerThread(TAG);
        mThread.start();
        mSender = new SendHandler(mThread.getLooper());
    }

    /**
     * Runs every message on the single worker thread, so a long sendPackage call holds back later
     * MSG_RESEND and STATUS_DONE messages until it returns.
     */
    private class SendHandler extends Handler {
        public SendHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SEND:
                    sendPackage();
                    break;
                case MSG_RESEND:
                    Bundle bundle = msg.getData();
                    // Yields -1 when the key is absent, which resendPackage ignores as a negative
                    // index.
                    int num = bundle.getInt(MSG_BUFFER_INDEX, -1);
                    resendPackage(num);
                    break;
                // STATUS_DONE (102) doubles as a message code and does not clash with MSG_SEND
                // (0xA) or MSG_RESEND (0xB); after release() mCallback is null, so nothing is
                // reported.
                case STATUS_DONE:
                    if (mCallback != null) {
                        mCallback.onComplete(true);
                    }
                    break;
            }
        }
    }

    private void initEventCallback() {
        // Keeps repeated send() calls made while disconnected from registering a second callback.
        if (mEventCallback != null) {
            return;
        }
        mEventCallback = new DeviceEventCallback() {
            @Override
            public int onRegisterParamGet() {
                // Reports EVENT_CONNECTION as the event kind this callback is registered for.
                return DeviceEventCallback.EVENT_CONNECTION;
            }

            @Override
            public void onConnectChanged(MonitorDevice device, int status, int extra) {
                switch (status) {
                    case MonitorDevice.STATUS_CONNECTED:
                        //连接成功，开始发送并删除回调
                        mSender.sendEmptyMessage(MSG_SEND);
                        mDevice.unregisterEventCallback(this);
                        // Clearing the field lets a later send() register a fresh callback.
                        VirtualChannel.this.mEventCallback = null;
                        break;
                    case MonitorDevice.STATUS_CONNECT_FAILED:
                    case MonitorDevice.STATUS_DISCONNECTED:
                    case MonitorDevice.STATUS_TIMEOUT:
                    case MonitorDevice.STATUS_AUTH_FAILED:
                    case MonitorDevice.STATUS_OFFLINE:
                        //连接失败
                        if (mCallback != null) {
                            mCallback.onComplete(false);
                        }
                        mDevice.unregisterEventCallback(this);
                        VirtualChannel.this.mEventCallback = null;
                        break;
                }
            }

        };
        mDevice.registerEventCallback(mEventCallback);
    }


    /**
     * 发送文件
     */
    public void send() {
        //如果当前正在发送，不响应请求
        if (mStatus == STATUS_SENDING) return;
        // Index 0 is the only one passed to isConnected, isConnecting and connect. Because
        // STATUS_RENSENDING equals STATUS_SENDING, a running resend also makes send() return
        // early.
        if (mDevice.isConnected(0)) {
            mStatus = STATUS_SENDING;
            mSender.sendEmptyMessage(MSG_SEND);
        } else {
            // When disconnected, sending waits for onConnectChanged; connect() is skipped while an
            // attempt is already under way.
            initEventCallback();
            //如果设备不在连接中,开始创建连接
            if (!mDevice.isConnecting(0)) {
                mDevice.connect(0);
            }
        }
    }

    /**
     * 按序号重发指定的包
     *
     * @param packageIndex 重发的缓存位
     */
    public void resend(int packageIndex) {
        // The index travels in a Bundle and is read back in SendHandler; resendPackage then posts
        // the real work again, so it runs after anything already queued.
        Message msg = new Message();
        msg.what = MSG_RESEND;
        Bundle bundle = new Bundle();
        bundle.putInt(MSG_BUFFER_INDEX, packageIndex);
        msg.setData(bundle);
        mSender.sendMessage(msg);
    }

    /**
     * 释放资源操作
     */
    public void release() {
        // Both sendPackage loops check this flag, so an in-progress send stops after its current
        // sendData attempt.
        mIsRunning = false;
        // Cleared first so no completion callback fires once release has started.
        mCallback = null;
        if (mEventCallback != null) {
            mDevice.unregisterEventCallback(mEventCallback);
            mEventCallback = null;
        }
        mDevice.cancelVcon(this);
        if (mThread != null) {
            // quitSafely lets messages already due run before the looper stops; later posts are
            // not handled.
            mThread.quitSafely();
        }
    }

    /**
     * 内部发送包的
     */
    private void sendPackage() {
        final File file = new File(mPath);
        if (!file.exists()) {
            // 不存在
            mStatus = STATUS_WAITING;
            return;
        }
        if (!mIsRunning) return;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file.getAbsoluteFile());
            int packageLength = mBufferSize;
            // The same array is reused for every chunk, so after a short read the bytes past len
            // still hold the previous chunk; slot 6 carries len so the device knows how many are
            // valid.
            byte[] bytes = new byte[packageLength];
            List<Integer> list = new ArrayList<>();
            // Slot order follows the field list above; slots 3 (packet type), 6 (chunk length) and
            // 7 (packet index) are rewritten per chunk.
            list.add(getMagic());
            list.add(getVersion());
            list.add(getFileType());
            list.add(0);//包类型
            list.add(getCrc());
            list.add((int) file.length());
            list.add(0);
            list.add(0);
            list.add(getDataType());
            list.add(getReverse());
            list.add(getReverse1());
            list.add(getReverse2());
            // to is the snapshot of list handed to sendData, refilled before each chunk.
            int[] to = new int[list.size()];
            mStatus = STATUS_SENDING;
            long totle = 0;
            int packageNum = 0;
            int len = -1;
            // mIsRunning is checked after read(), so after release one more chunk may be read but
            // is not sent.
            while ((len = fis.read(bytes)) != -1 && mIsRunning) {
                //修改包类型
                if (totle == 0 && file.length() - totle <= packageLength) {
                    list.set(3, 2);
                } else if (totle == 0) {
                    list.set(3, 0);
                } else if (file.length() - totle <= packageLength) {
                    list.set(3, 2);
                } else {
                    list.set(3, 1);
                }
                //本包数据长度
                list.set(6, len);
                // The lambda needs the effectively final index copy for deferred logging.
                for (int i = 0; i < list.size(); i++) {
                    to[i] = list.get(i);
                    int index = i;
                    JALog.v(TAG, () -> "sendPackage: header " + index + " : " + to[index]);
                }
                // Retries the same chunk until sendData returns 0 or release() clears mIsRunning,
                // sleeping 5 ms after every attempt and another 100 ms after a failure; there is
                // no retry limit.
                while (mIsRunning) {
                    int status = mDevice.sendData(to, bytes, 0, this);
                    try {
                        Thread.sleep(5L);
                    } catch (InterruptedException e) {
                    }
                    if (status == 0) {
                        // 发送成功
                        break;
                    }
                    try {
                        // 发送失败
                        list.set(3, 4);
                        Thread.sleep(100L);
                    } catch (InterruptedException e) {
                    }
                }
                Log.d(TAG, "发送成功:" + packageNum + " packageSize:" + len);
                packageNum++;
                // Slot 7 holds the zero-based number of the next packet, so the first packet goes
                // out as 0, matching the packageNo used by the resend paths.
                list.set(7, packageNum);
                totle += packageLength;
            }
            // onComplete(true) thus runs on the worker thread after this method returns; it is
            // also posted for an empty file, where the loop never runs.
            mSender.sendEmptyMessage(STATUS_DONE);
            fis.close();
        } catch (IOException e) {
            if (mCallback != null) {
                mCallback.onComplete(false);
            }
        } finally {
            mStatus = STATUS_WAITING;
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
        }
    }

    @Override
    public void dispatchVconEvent(String did, int msg) {

    }

    @Override
    public void dispatchVconResendEvent(int event, int param1, int param2, int packageNo, int packageType, int totalNum) {
        // Negative packet numbers and packageType 2 requests are dropped before any file access.
        if (packageNo < 0) {
            return;
        }
        JALog.d(TAG, () -> "dispatchVconResendEvent: " + event + ", " + param1 + ", " + param2 + ", " + packageNo + ", " + packageType + ", " + totalNum);
        if (packageType == 2) {
            return;
        }
        final File file = new File(mPath);
        if (!file.exists()) {
            // 不存在
            return;
        }
        if (mSender == null) {
            // handler为null
            return;
        }
        // 开始重发
        mSender.post(new Runnable() {
            @Override
            public void run() {
                FileInputStream fis = null;
                try {
                    mStatus = STATUS_RENSENDING;
                    fis = new FileInputStream(file);
                    // Example: packageNo 2 with mBufferSize 1024 starts at byte 2048, and a
                    // 2500-byte file yields a 452-byte chunk. An offset equal to the file length
                    // passes this check, but read() then returns -1.
                    int start = packageNo * mBufferSize;
                    if (start > fis.available()) {
                        return;
                    }
                    fis.skip(start);
                    byte[] bytes = new byte[mBufferSize];
                    int len = fis.read(bytes);
                    if (len == -1) {
                        return;
                    }
                    // Packet type 4 marks a resend; slot 7 carries the requested packet number
                    // instead of a running count.
                    int[] to = new int[]{
                            getMagic(),
                            getVersion(),
                            getFileType(),
                            4,
                            getCrc(),
                            (int) file.length(),
                            len,
                            packageNo,
                            getDataType(),
                            getReverse(),
                            getReverse1(),
                            getReverse2(),
                    };

                    // Sent once with no retry, unlike sendPackage, and the returned status is not
                    // checked.
                    mDevice.sendData(to, bytes, 0, VirtualChannel.this);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // This runnable executes on the worker thread, so it never overlaps
                    // sendPackage.
                    mStatus = STATUS_WAITING;
                    if (fis != null) {
                        try {
                            fis.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * 直接发送包的指定位置
     *
     * @param packageIndex 包位
     */
    private void resendPackage(int packageIndex) {
        // Called on the worker thread from MSG_RESEND; it posts the read to that same thread
        // instead of doing it inline, and locates the chunk at packageIndex * mBufferSize like
        // dispatchVconResendEvent.
        if (packageIndex < 0) {
            return;
        }
        final File file = new File(mPath);
        if (!file.exists()) {
            // 不存在
            return;
        }
        if (mSender == null) {
            // handler为null
            return;
        }
        // 开始重发
        Log.d(TAG, "重发---->resendPackage:" + packageIndex);
        mSender.post(new Runnable() {
            @Override
            public void run() {
                FileInputStream fis = null;
                try {
                    mStatus = STATUS_RENSENDING;
                    fis = new FileInputStream(file);
                    int start = packageIndex * mBufferSize;
                    if (start > fis.available()) {
                        return;
                    }
                    fis.skip(start);
                    byte[] bytes = new byte[mBufferSize];
                    int len = fis.read(bytes);
                    if (len == -1) {
                        return;
                    }

                    int[] to = new int[]{
                            getMagic(),
                            getVersion(),
                            getFileType(),
                            4,
                            getCrc(),
                            (int) file.length(),
                            len,
                            packageIndex,
                            getDataType(),
                            getReverse(),
                            getReverse1(),
                            getReverse2(),
                    };

                    mDevice.sendData(to, bytes, 0, VirtualChannel.this);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    mStatus = STATUS_WAITING;
                    if (fis != null) {
                        try {
                            fis.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }


    public int getCrc() {
        return mCrc;
    }

    public int getDataType() {
        return mDataType;
    }

    public int getFileType() {
        return mFileType;
    }

    public int getMagic() {
        return mMagic;
    }

    public int getReverse() {
        return mReverse;
    }

    public int getReverse1() {
        return mReverse_1;
    }

    public int getReverse2() {
        return mReverse_2;
    }

    public int getVersion() {
        return mVersion;
    }

    public void setCallback(SendCallback callback) {
        this.mCallback = callback;
    }

    public void setCrc(int crc) {
        this.mCrc = crc;
    }

    public void setDataType(int dataType) {
        // Clamps into 0..2, the range of the NK_VCON_DATA constants: 5 becomes 2 and -1 becomes 0.
        if (dataType > 2) {
            dataType = 2;
        } else if (dataType < 0) {
            dataType = 0;
        }
        this.mDataType = dataType;
    }

    public void setFileType(int fileType) {
        this.mFileType = fileType;
    }

    public void setMagic(int magic) {
        this.mMagic = magic;
    }

    public void setReverse(int reverse) {
        this.mReverse = reverse;
    }

    public void setReverse1(int reverse_1) {
        this.mReverse_1 = reverse_1;
    }

    public void setReverse2(int reverse_2) {
        this.mReverse_2 = reverse_2;
    }

    public void setVersion(int version) {
        this.mVersion = version;
    }

    /**
     * Wraps one channel created at construction; each setter changes that instance directly and
     * build() returns the same object on every call.
     */
    public static class Builder {
        private VirtualChannel virtualChannel;

        public Builder(MonitorDevice device, String path, int bufferSize) {
            this.virtualChannel = new VirtualChannel(device, path, bufferSize);
        }

        //协议头部字段设置
        public Builder setMagic(int magic) {
            virtualChannel.setMagic(magic);
            return this;
        }

        public Builder setVersion(int version) {
            virtualChannel.setVersion(version);
            return this;
        }

        /**
         * 文件类型
         */
        public Builder setFileType(int fileType) {
            virtualChannel.setFileType(fileType);
            return this;
        }

        public Builder setCrc(int crc) {
            virtualChannel.setCrc(crc);
            return this;
        }

        public Builder setReverse(int reverse) {
            virtualChannel.setReverse(reverse);
            return this;
        }

        public Builder setReverse1(int reverse1) {
            virtualChannel.setReverse1(reverse1);
            return this;
        }

        public Builder setReverse2(int reverse2) {
            virtualChannel.setReverse2(reverse2);
            return this;
        }

        public Builder setDataType(int dataType) {
            virtualChannel.setDataType(dataType);
            return this;
        }

        public VirtualChannel build() {
            return virtualChannel;
        }

    }

    /**
     * Receives true when the read loop ends normally, including for an empty file, and false on a
     * connection failure or I/O error; it can run on the worker thread or on the thread delivering
     * connection events.
     */
    public interface SendCallback {

        void onComplete(boolean result);

    }

}
