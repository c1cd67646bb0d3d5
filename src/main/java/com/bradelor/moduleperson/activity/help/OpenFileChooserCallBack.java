package com.bradelor.moduleperson.activity.help;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Hands a web page's file-chooser request (Android 5+) to the hosting screen.
 */
public interface OpenFileChooserCallBack {
    void openFileChooser5CallBack(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);
}
