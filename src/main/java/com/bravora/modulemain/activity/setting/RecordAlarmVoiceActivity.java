/*
 * Produces a custom alarm tone for one device channel, either by recording the microphone while a
 * button is held or by converting a picked WAV file, and uploads it. Both sources yield 8 kHz
 * 16-bit mono PCM, which saveTone encodes with PCMA.linear2alaw into a per-device cache file and
 * names. showTone enables play and done only when that file exists and a name is set. complete
 * sends the file over a VirtualChannel as alarm sound data; on success it posts an ADD_TONE
 * request, returns tone_name as the result and finishes. mRecording is shared between the UI
 * thread, which clears it on release, and the recording thread, which polls it.
 */
package com.bravora.modulemain.activity.setting;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.app.jagles.audio.PCMA;
import com.app.jagles.helper.VirtualChannel;
import com.app.jagles.util.AudioFilePlayUtil;
import com.bravora.commonutils.base.CommonActivity;
import com.bravora.commonutils.dialog.X35LoadingDialog;
import com.bravora.modulemain.R;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.bussiness.bus.DataBus;
import com.dalvafen.http.pojo.device.database.LocalToneInfo;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

import butterknife.ButterKnife;

/**
 * 自定义报警音: 按住录音或选择本地 WAV 音频, 转成 8k G.711A 后经虚拟通道发给设备, 成功后返回 tone_name
 */
public class RecordAlarmVoiceActivity extends CommonActivity {
    /**
     * With 16-bit mono PCM, SAMPLE_RATE * 2 * MAX_SECONDS = 160000 bytes is the 10-second cap used
     * by both recording and saving.
     */
    private static final int SAMPLE_RATE = 8000;
    private static final int MAX_SECONDS = 10;
    private static final int REQUEST_AUDIO = 1;

    TextView mRecordTipTv;
    ImageView mRecordIv;
    FrameLayout mVoiceRecordFl;
    Button mPlayBtn;
    Button mDoneBtn;
    RelativeLayout mSelectAudioRl;
    TextView mSelectLocalAudioTv;
    TextView mDurationTv;

    private DeviceWrapper mWrapper;
    private File mToneFile;
    private String mToneName;
    private boolean mFromRecorder;
    /**
     * Volatile because the UI thread clears it on finger release while the recording thread reads
     * it in its loop.
     */
    private volatile boolean mRecording;
    private AudioFilePlayUtil mPlayer;
    private VirtualChannel mChannel;
    private X35LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWrapper = DeviceListManager.getDefault().findDevice(getIntent().getStringExtra("uid_key"));
        if (mWrapper == null) {
            finish();
            return;
        }
        setContentView(R.layout.main_activity_record_alarm_voice);
        ButterKnife.bind(this);
        // One file per device UID, reused for every recording or import, so a new tone replaces
        // the previous one. Because mToneName starts null, a file left from an earlier visit does
        // not enable play or done until a new tone is saved.
        mToneFile = new File(getCacheDir(), "alarm_tone_" + mWrapper.getUID() + ".g711");
        mLoadingDialog = new X35LoadingDialog(this);
        // A press starts recording; lifting or cancelling only clears the flag, after which the
        // recording thread stops and saves what it captured. Returning true makes this view
        // receive the rest of the gesture, including the release.
        mVoiceRecordFl.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                startRecord();
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                mRecording = false;
            }
            return true;
        });
        showTone();
    }

    private void startRecord() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // Without the permission, the press only asks for it and records nothing.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
            return;
        }
        // The buffer is the device minimum or 1600 bytes, whichever is larger; 1600 bytes is 800
        // samples, or 0.1 s at 8 kHz.
        int size = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), 1600);
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
        mRecording = true;
        mRecordIv.setSelected(true);
        new Thread(() -> {
            ByteArrayOutputStream pcm = new ByteArrayOutputStream();
            byte[] buf = new byte[size];
            try {
                // If the recorder cannot start, it is released and the pressed state is reset
                // without saving anything.
                record.startRecording();
            } catch (IllegalStateException e) {
                record.release();
                mRecording = false;
                runOnUiThread(() -> mRecordIv.setSelected(false));
                return;
            }
            // Stops on release, on a failed read, or once 160000 bytes (10 s) are collected; the
            // last read can pass that total, and saveTone caps the length it passes at the same
            // 160000.
            while (mRecording && pcm.size() < SAMPLE_RATE * 2 * MAX_SECONDS) {
                int n = record.read(buf, 0, buf.length);
                if (n <= 0) break;
                pcm.write(buf, 0, n);
            }
            record.stop();
            record.release();
            byte[] data = pcm.toByteArray();
            // Saving runs on the UI thread because saveTone updates views; a recording is named
            // with the localized Custom string.
            runOnUiThread(() -> {
                mRecordIv.setSelected(false);
                saveTone(data, getString(SrcStringManager.SRC_deviceSetting_tone_Settings_Custom), true);
            });
        }).start();
    }

    void play() {
        if (!mToneFile.exists()) return;
        if (mPlayer == null) mPlayer = new AudioFilePlayUtil(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // A tap during playback stops it instead of restarting it.
        if (mPlayer.isPlaying()) {
            mPlayer.stopPlay();
            return;
        }
        try {
            mPlayer.startPlay(true, new FileInputStream(mToneFile), new AudioFilePlayUtil.OnCompletionListener() {
            });
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 经虚拟通道发送报警音, 成功后记下该通道的报警音名称
     */
    void complete() {
        // Nothing is sent until the tone file exists.
        if (!mToneFile.exists()) return;
        mLoadingDialog.show();
        // A previous channel is released before a new one is built, so repeated taps keep only one
        // channel in the field.
        if (mChannel != null) mChannel.release();
        mChannel = new VirtualChannel.Builder(mWrapper.getDevice(), mToneFile.getPath(), 1024)
                .setDataType(VirtualChannel.NK_VCON_DATA_ALARM_SOUND_1ST).build();
        // The result is moved to the UI thread before the dialog, toast or result are touched.
        mChannel.setCallback(ok -> runOnUiThread(() -> {
            mLoadingDialog.dismiss();
            if (!ok) {
                Toast.makeText(this, SrcStringManager.SRC_devicesetting_setup_fail, Toast.LENGTH_SHORT).show();
                return;
            }
            // The channel extra defaults to 0 and fills both channel positions of LocalToneInfo,
            // and the tone name fills both name positions.
            int channel = getIntent().getIntExtra("channel", 0);
            DataBus.request(DataBus.RequestTag.ADD_TONE, new LocalToneInfo(null, mWrapper.getUID(), channel,
                    mToneFile.getName(), mToneName, mToneName, mFromRecorder, channel));
            setResult(RESULT_OK, new Intent().putExtra("tone_name", mToneName));
            finish();
        }));
        mChannel.send();
    }

    void selectLocalAudio() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("audio/*"), REQUEST_AUDIO);
    }

    void onClickBack(View view) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores results of other requests, cancellations, and results without a content URI.
        if (requestCode != REQUEST_AUDIO || resultCode != RESULT_OK || data == null || data.getData() == null) return;
        Uri uri = data.getData();
        // The whole stream is read into memory before parsing; any read or parse exception shows
        // the same WAV-only message as an unsupported format.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            byte[] pcm = wavToPcm(readAll(in));
            if (pcm == null) {
                Toast.makeText(this, R.string.setting_tone_wav_only, Toast.LENGTH_SHORT).show();
                return;
            }
            // The picked file's display name becomes the tone name.
            saveTone(pcm, displayName(uri), false);
        } catch (Exception e) {
            Toast.makeText(this, R.string.setting_tone_wav_only, Toast.LENGTH_SHORT).show();
        }
    }

    private void saveTone(byte[] pcm, String name, boolean fromRecorder) {
        try (FileOutputStream out = new FileOutputStream(mToneFile)) {
            out.write(PCMA.linear2alaw(pcm, Math.min(pcm.length, SAMPLE_RATE * 2 * MAX_SECONDS)));
        } catch (Exception e) {
            // On a write failure the partial file is deleted and the name cleared, so showTone
            // disables play and done.
            mToneFile.delete();
            mToneName = null;
            showTone();
            Toast.makeText(this, SrcStringManager.SRC_devicesetting_setup_fail, Toast.LENGTH_SHORT).show();
            return;
        }
        mToneName = name;
        mFromRecorder = fromRecorder;
        showTone();
    }

    private void showTone() {
        boolean has = mToneFile.exists() && mToneName != null;
        mPlayBtn.setEnabled(has);
        mDoneBtn.setEnabled(has);
        mSelectLocalAudioTv.setText(has ? mToneName : getString(R.string.setting_tone_select_local));
        // A-law stores one byte per sample, so length / 8000 gives whole seconds, rounded down and
        // at least 1; a 12000-byte file shows 1.
        mDurationTv.setText(has ? getString(R.string.setting_tone_duration, Math.max(1, mToneFile.length() / SAMPLE_RATE)) : "");
    }

    private String displayName(Uri uri) {
        try (Cursor c = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            // Uses the provider's display name; if the query fails or returns no row, the URI's
            // last path segment is used instead.
            if (c != null && c.moveToFirst()) return c.getString(0);
        } catch (Exception ignored) {
        }
        return uri.getLastPathSegment();
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Stops once read returns -1 at the end of the stream, or 0.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /**
     * 16 位 PCM 的 WAV 转 8k 单声道 PCM (取第一声道, 按采样率抽取); 不是这种 WAV 时返回 null
     */
    private static byte[] wavToPcm(byte[] wav) {
        // Requires a RIFF/WAVE header and at least 44 bytes, the size of a minimal file with fmt
        // and data chunk headers.
        if (wav.length < 44 || !new String(wav, 0, 4).equals("RIFF") || !new String(wav, 8, 4).equals("WAVE")) return null;
        // These defaults apply if no fmt chunk comes before the data chunk.
        int channels = 1, rate = SAMPLE_RATE, bits = 16;
        // Walks the chunks from offset 12; each has a 4-byte id and a 4-byte little-endian length,
        // and chunks other than fmt and data are skipped.
        for (int p = 12; p + 8 <= wav.length; ) {
            String id = new String(wav, p, 4);
            int len = le(wav, p + 4, 4);
            if (id.equals("fmt ")) {
                // Channels, sample rate and bits per sample sit 2, 4 and 14 bytes into the fmt
                // body, which starts 8 bytes after the chunk start.
                channels = le(wav, p + 10, 2);
                rate = le(wav, p + 12, 4);
                bits = le(wav, p + 22, 2);
            } else if (id.equals("data")) {
                // Only 16-bit data at 8 kHz or above is accepted; a lower rate returns null rather
                // than being upsampled.
                if (bits != 16 || rate < SAMPLE_RATE) return null;
                // Frames in the data chunk, clamped to the bytes actually present, scaled to 8
                // kHz. Example: 44100 Hz stereo with 176400 data bytes has 44100 frames, giving
                // 44100 * 8000 / 44100 = 8000 output frames.
                int frames = (int) ((long) Math.min(len, wav.length - p - 8) / (2 * channels) * SAMPLE_RATE / rate);
                byte[] out = new byte[frames * 2];
                for (int f = 0; f < frames; f++) {
                    // Takes the nearest earlier source frame and copies only its first channel's
                    // two bytes; at 44100 Hz, f = 1 maps to source frame 5 (5.51 truncated).
                    int src = p + 8 + (int) ((long) f * rate / SAMPLE_RATE) * 2 * channels;
                    out[2 * f] = wav[src];
                    out[2 * f + 1] = wav[src + 1];
                }
                return out;
            }
            // Chunks are padded to an even length, so an odd length skips one extra byte.
            p += 8 + len + (len & 1);
        }
        return null;
    }

    private static int le(byte[] b, int off, int n) {
        int v = 0;
        // Builds the unsigned little-endian value from the last byte down; the bytes 0x40 0x1F
        // give 0x1F40 = 8000.
        for (int i = n - 1; i >= 0; i--) v = (v << 8) | (b[off + i] & 0xFF);
        return v;
    }

    @Override
    protected void onDestroy() {
        // Clearing the flag makes a running recording loop stop reading.
        mRecording = false;
        if (mPlayer != null) mPlayer.stopPlay();
        if (mChannel != null) mChannel.release();
        if (mLoadingDialog != null) mLoadingDialog.dismiss();
        super.onDestroy();
    }
}
