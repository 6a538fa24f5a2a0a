/*
 * Uploads a local file to an Alibaba Cloud OSS bucket with the Android OSS SDK's resumable upload,
 * and reports progress and the outcome to optional callbacks. Callers build it with keys, endpoint
 * and bucket, then must call initOSSClient before beginUpload, since beginUpload uses ossClient
 * directly. The running task is kept in the volatile uploadTask so that cancelUpload can cancel
 * it, and both completion handlers clear it. On success the object's public URL is stored in
 * uploadUrl, which getGetdata returns.
 */
package cn.evvitra.ad.inland.util;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;
import com.elvishew.xlog.XLog;

public class OssUploadService {
    public static String TAG = "OssService";
    public String accessKey;
    public String bucketName;
    public String endpoint;
    public ClientConfiguration clientConfig;
    public Context context;
    public OSSPlainTextAKSKCredentialProvider credentialProvider;
    public OSS ossClient;
    public ProgressCallback progressCallback;
    public String secretKey;
    /**
     * Both callbacks are optional and are checked for null before each use. The success callback
     * is set to null after it fires once, so it must be set again before every upload.
     */
    public SuccessCallback successCallback;

    /**
     * Set by beginUpload and cleared by either completion handler or by cancelUpload. It is
     * volatile so that a cancel issued from another thread sees the latest task.
     */
    public volatile OSSAsyncTask<ResumableUploadResult> uploadTask;
    /**
     * Starts empty and changes only when an upload succeeds, so a failure reports the URL left by
     * an earlier success, or the empty string.
     */
    public String uploadUrl = "";

    public interface ProgressCallback {
        void onProgressCallback(double progress);
    }

    public interface SuccessCallback {
        void onSuccess(Boolean isSuccess, String url);
    }

    public OssUploadService(Context context, String accessKey, String secretKey, String endpoint, String bucketName) {
        this.context = context;
        this.endpoint = endpoint;
        this.bucketName = bucketName;
        this.accessKey = accessKey;
        this.secretKey = secretKey;
    }

    /**
     * Creates the credential provider, the configuration and the client only when each is null, so
     * repeated calls reuse the same client. The timeouts of 120000 ms, the limit of 10 concurrent
     * requests and the single retry are applied to the configuration on every call.
     */
    public void initOSSClient() {
        if (this.credentialProvider == null) {
            this.credentialProvider = new OSSPlainTextAKSKCredentialProvider(this.accessKey, this.secretKey);
        }
        if (this.clientConfig == null) {
            this.clientConfig = new ClientConfiguration();
        }
        this.clientConfig.setConnectionTimeout(120000);
        this.clientConfig.setSocketTimeout(120000);
        this.clientConfig.setMaxConcurrentRequest(10);
        this.clientConfig.setMaxErrorRetry(1);
        if (this.ossClient == null) {
            this.ossClient = new OSSClient(this.context, this.endpoint, this.credentialProvider, this.clientConfig);
        }
    }

    public void setIsSuccessCallBack(SuccessCallback callback) {
        this.successCallback = callback;
    }

    public void setProgressCallback(ProgressCallback callback) {
        this.progressCallback = callback;
    }

    /**
     * Returns silently, firing no callback, when filename or filePath is null or empty. filename
     * becomes the object key in the bucket.
     */
    public void beginUpload(final String filename, String filePath) {
        if (filename == null || filename.equals("") || filePath == null || filePath.equals("")) {
            return;
        }
        ResumableUploadRequest resumableUploadRequest = new ResumableUploadRequest(this.bucketName, filename, filePath);
        // When the upload is cancelled, the partial upload is kept rather than deleted.
        resumableUploadRequest.setDeleteUploadOnCancelling(Boolean.FALSE);
        resumableUploadRequest.setProgressCallback(new OSSProgressCallback<ResumableUploadRequest>() {
            @Override
            public void onProgress(ResumableUploadRequest request, long uploadBytes, long totalBytes) {
                // Multiplying by 1.0 forces floating division, so 5242880 of 10485760 bytes gives
                // 50.0. A totalBytes of 0 yields NaN or Infinity, not an exception.
                double percent = ((uploadBytes * 1.0d) / totalBytes) * 100.0d;
                if (progressCallback != null) {
                    progressCallback.onProgressCallback(percent);
                }
                DrivingLog.d(TAG, "progress:" + percent);
            }
        });
        this.uploadTask = this.ossClient.asyncResumableUpload(resumableUploadRequest, new OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult>() {
            @Override
            public void onFailure(ResumableUploadRequest request, ClientException clientException, ServiceException serviceException) {
                // Clears the task before notifying, so a later cancelUpload finds nothing to
                // cancel.
                uploadTask = null;
                if (successCallback != null) {
                    // Reports false with the current uploadUrl, then drops the callback so that it
                    // fires at most once per registration.
                    successCallback.onSuccess(Boolean.FALSE, uploadUrl);
                    successCallback = null;
                }
                // Either exception may be null, and a missing one is logged as empty text.
                String clientMessage = clientException == null ? "" : clientException.getMessage();
                String serviceMessage = serviceException == null ? "" : serviceException.getMessage();
                XLog.e("upload oss onFailure：url" + uploadUrl + "，filename：" + filename + "，bucketName：" + bucketName + "，clientException:" + clientMessage + ",serviceException:" + serviceMessage);
            }

            @Override
            public void onSuccess(ResumableUploadRequest request, ResumableUploadResult result) {
                uploadTask = null;
                // The URL is stored before the callback runs, so getGetdata already returns it
                // inside the callback.
                uploadUrl = ossClient.presignPublicObjectURL(bucketName, filename);
                if (successCallback != null) {
                    successCallback.onSuccess(Boolean.TRUE, uploadUrl);
                    successCallback = null;
                }
                XLog.d("upload oss onSuccess：url" + uploadUrl + "，filename：" + filename + "，bucketName：" + bucketName);
            }
        });
    }

    public void cancelUpload() {
        // Reads the volatile field once, so the null check and the cancel act on the same task
        // even if a completion handler clears the field meanwhile.
        OSSAsyncTask<ResumableUploadResult> task = this.uploadTask;
        if (task != null) {
            task.cancel();
            this.uploadTask = null;
        }
    }

    /**
     * Returns the URL of the last successful upload, or the empty string if none has succeeded.
     */
    public String getGetdata() {
        return this.uploadUrl;
    }

}
