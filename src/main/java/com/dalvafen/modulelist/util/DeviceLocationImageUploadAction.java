/*
 * Uploads local images one after another to signed links using shared STS credentials.
 * startUploadAll sets the count to the length of the shorter list and starts loopUpload.
 * loopUpload takes the link and path at the current index, records them in resultMap, and starts
 * an upload whose success callback calls loopUpload again. When every pair has succeeded the
 * listener receives the map; a failed upload ends the chain with status -2.
 */
package com.dalvafen.modulelist.util;

import com.dalvafen.http.bucket.ali.ImageUploadAdapter;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.device.UploadFileInfo;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DeviceLocationImageUploadAction {
    private List<String> signLinks;
    private int actionSize = 0;
    private int actionCount = 0;
    private List<String> targetLocalImagePaths;
    /**
     * LinkedHashMap keeps upload order; a repeated link replaces the earlier path in the map but
     * is still uploaded again.
     */
    private Map<String,String> resultMap = new LinkedHashMap<>();
    private ImageUploadAdapter imageUploadAdapter;
    private IActonStatusListener listener;
    public interface IActonStatusListener{
        void onFail(int status);
        void onDone(Map<String,String> relation);
    }
    private UploadFileInfo.DeviceImageUploadSTSBean stsInfo;

    /**
     * 按顺序将本地图片上传到对应的签名链接，全部完成后回调以签名链接为 key、本地路径为 value 的 map。
     */
    public DeviceLocationImageUploadAction(UploadFileInfo.DeviceImageUploadSTSBean stsInfo, List<String> signLinks, List<String> targetLocalImagePaths, IActonStatusListener listener) {
        this.stsInfo = stsInfo;
        this.signLinks = signLinks;
        this.targetLocalImagePaths = targetLocalImagePaths;
        this.listener= listener;
    }

    public void startUploadAll(){
        imageUploadAdapter = new ImageUploadAdapter();
        // Extra entries in the longer list are ignored, so 3 links and 5 paths upload 3 images;
        // both lists must be non-null.
        actionSize = (signLinks.size() < targetLocalImagePaths.size() ? signLinks.size():targetLocalImagePaths.size());
        loopUpload();
    }

    private void loopUpload() {

        // When actionSize is 0, onDone fires at once with an empty map.
        if(actionCount < actionSize){
            String signLink = signLinks.get(actionCount);
            String targetPath = targetLocalImagePaths.get(actionCount);
            resultMap.put(signLink, targetPath);
            // Advanced before the upload starts, so the success callback reads the next index.
            actionCount ++;
            if(null != imageUploadAdapter){
                imageUploadAdapter.upload(stsInfo,signLink ,targetPath, new JAResultListener<Integer, String>() {
                    @Override
                    public void onResultBack(Integer integer, String s, IOException e) {
                        // Only result code 1 counts as success; any other code reports -2 and the
                        // remaining images are not uploaded.
                        if(1 == integer){
                            loopUpload();
                        }else{
                            if(null != listener){
                                listener.onFail(-2);
                            }
                        }
                    }
                });
            }else{
                if(null != listener){
                    listener.onFail(-1);
                }
            }

        }else {
            // Passes the live field rather than a copy; startUploadAll does not reset actionCount
            // or the map, so a second call on the same object starts from where the first call
            // stopped.
            if(null != listener){
                listener.onDone(resultMap);
            }
        }

    }

}
