// Stand-in for Luban (top.zibin:luban, not served by the registry). Compresses each image on a
// worker thread: files up to ignoreBy KB are passed through, larger ones are decoded with a
// power-of-two sample size (long side about 1280 px) and written as JPEG (quality 60) into the
// target dir. Callbacks arrive on the main thread, one onSuccess or onError per input.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    private final List<String> mPaths;
    private final int mIgnoreKb;
    private final String mTargetDir;
    private final OnCompressListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private Luban(Builder builder) {
        mPaths = builder.mPaths;
        mIgnoreKb = builder.mIgnoreKb;
        mTargetDir = builder.mTargetDir;
        mListener = builder.mListener;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    private void launch(Context context) {
        if (mListener != null) {
            mHandler.post(mListener::onStart);
        }
        new Thread(() -> {
            for (String path : mPaths) {
                try {
                    File result = compress(context, new File(path));
                    if (mListener != null) {
                        mHandler.post(() -> mListener.onSuccess(result));
                    }
                } catch (Exception e) {
                    if (mListener != null) {
                        mHandler.post(() -> mListener.onError(e));
                    }
                }
            }
        }, "luban").start();
    }

    private File compress(Context context, File src) throws IOException {
        if (!src.exists()) {
            throw new IOException("no such file: " + src);
        }
        if (src.length() <= mIgnoreKb * 1024L) {
            return src;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src.getPath(), options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Unlike Luban's own size rule, this doubles the sample size only while the result stays
        // at or above 1280 px: a 4000 px long side gets sample size 2, about 2000 px.
        while (longSide / (options.inSampleSize * 2) >= 1280) {
            options.inSampleSize *= 2;
        }
        // No EXIF rotation is applied, unlike Luban, which turns JPEGs upright before writing
        // them.
        Bitmap bitmap = BitmapFactory.decodeFile(src.getPath(), options);
        if (bitmap == null) {
            throw new IOException("not an image: " + src);
        }
        File dir = new File(mTargetDir != null ? mTargetDir : context.getCacheDir().getPath());
        dir.mkdirs();
        File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
        } finally {
            bitmap.recycle();
        }
        return out;
    }

    public static class Builder {
        private final Context mContext;
        private final List<String> mPaths = new ArrayList<>();
        private int mIgnoreKb = 100;
        private String mTargetDir;
        private OnCompressListener mListener;

        Builder(Context context) {
            mContext = context;
        }

        public Builder load(List<?> list) {
            for (Object o : list) {
                // Unlike Luban, which opens a Uri through the content resolver, a Uri here becomes
                // its string form and then fails the existence check, giving onError.
                mPaths.add(o instanceof File ? ((File) o).getPath() : String.valueOf(o));
            }
            return this;
        }

        public Builder load(String path) {
            mPaths.add(path);
            return this;
        }

        public Builder ignoreBy(int kb) {
            mIgnoreKb = kb;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            mTargetDir = targetDir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            mListener = listener;
            return this;
        }

        public void launch() {
            new Luban(this).launch(mContext);
        }
    }
}
