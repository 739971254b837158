/*
 * Uploads a local file to an OSS bucket in the background through the Alibaba OSS SDK; the service
 * and bucket are resolved once when the class loads and are shared by every call.
 */
package com.dalritor.firm.net;

import android.app.Activity;

import com.alibaba.sdk.android.oss.OSSService;
import com.alibaba.sdk.android.oss.OSSServiceProvider;
import com.alibaba.sdk.android.oss.callback.SaveCallback;
import com.alibaba.sdk.android.oss.storage.OSSBucket;
import com.alibaba.sdk.android.oss.storage.OSSFile;

import java.io.FileNotFoundException;

public class OSSUploadHelper {

    private static String TAG = "GetAndUploadFileDemo";


    private static OSSService ossService = OSSServiceProvider.getService();

    private static OSSBucket bucket = ossService.getOssBucket("rhttech");

    public OSSUploadHelper(Activity context) {
    }

    public static void uploadFile(String picPath, String fileName, SaveCallback callback) {
        // 需要上传的文件路径和文件名
        String uploadFilePath = picPath;
        String uploadObject = fileName;

        // 获取ossFile对象

        OSSFile ossFile = ossService.getOssFile(bucket, uploadObject);
        // 异步上传
        try {
            // A missing local file throws here; it is only printed and the upload never starts, so
            // the callback is not called and the caller gets no result.
            ossFile.setUploadFilePath(uploadFilePath, "raw/binary");
            ossFile.uploadInBackground(callback);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

    }

}
