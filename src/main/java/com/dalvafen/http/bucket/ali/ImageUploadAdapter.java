/*
 * Runs one image upload on an IO thread and hands the outcome to the listener on the UI thread.
 * The whole local file is read into memory and written as the PUT body with a JPEG content type.
 * The security token header is added only when one is present. The connection is disconnected on
 * both the normal and the failing path before the result is posted.
 */
package com.dalvafen.http.bucket.ali;

import android.text.TextUtils;

import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.device.UploadFileInfo;
import com.nordatra.base.utils.thread.ThreadUtils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

/**
 * 图片上传到存储桶: 以签名链接 PUT 文件, 带 STS 令牌; 成功回调 1, 否则回调 HTTP 状态码(-1 为异常)
 */
public class ImageUploadAdapter {

    public void upload(UploadFileInfo.DeviceImageUploadSTSBean stsInfo, String signLink, String localPath,
                       JAResultListener<Integer, String> listener) {
        ThreadUtils.runOnIoThread(() -> {
            int result;
            IOException error = null;
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(signLink).openConnection();
                connection.setRequestMethod("PUT");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "image/jpeg");
                // The header is skipped when stsInfo is null or its token is empty, so the request
                // then relies on the signed link alone.
                if (stsInfo != null && !TextUtils.isEmpty(stsInfo.getSecurityToken())) {
                    connection.setRequestProperty("x-oss-security-token", stsInfo.getSecurityToken());
                }
                try (OutputStream out = connection.getOutputStream()) {
                    // readAllBytes loads the whole file at once; a missing or unreadable file
                    // throws IOException and ends in -1.
                    out.write(Files.readAllBytes(new File(localPath).toPath()));
                }
                int code = connection.getResponseCode();
                connection.disconnect();
                // Example: 200 or 204 gives 1, while 403 is reported as 403.
                result = code >= 200 && code < 300 ? 1 : code;
            } catch (IOException e) {
                if (connection != null) {
                    connection.disconnect();
                }
                result = -1;
                error = e;
            }
            // Copied into final locals so the UI-thread lambda can capture them.
            final int r = result;
            final IOException e = error;
            // signLink is echoed back as the second value, and e stays null on every outcome
            // except an IOException.
            ThreadUtils.runOnUiThread(() -> listener.onResultBack(r, signLink, e));
        });
    }
}
