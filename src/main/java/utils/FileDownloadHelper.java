/*
 * Starts FileDownloader tasks that save a URL to a given path and passes completion, error and
 * progress on to a caller's DownloadListener. Callers use getInstance and then download, and each
 * download call wraps its own listener in a new adapter.
 */
package utils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

public class FileDownloadHelper {
    //单例
    public static FileDownloadHelper instance;

    /**
     * Creates the instance on the first call while the field is null and returns the stored one
     * after that; the field is public and can be replaced.
     */
    public static FileDownloadHelper getInstance() {
        if (instance == null) {
            instance = new FileDownloadHelper();
        }

        return instance;
    }

    /**
     * Only completed, error and progress reach the caller's listener; paused, pending and warn have
     * empty bodies, so those callbacks are dropped.
     */
    private com.liulishuo.filedownloader.FileDownloadListener createListener(final DownloadListener listener) {
        return new com.liulishuo.filedownloader.FileDownloadListener() {

            @Override
            protected void completed(BaseDownloadTask baseDownloadTask) {
                // This null check, and the ones in error and progress, let a caller pass a null
                // listener and download with no callbacks.
                if (listener != null) {
                    listener.onCompleted(baseDownloadTask);
                }
            }

            @Override
            protected void error(BaseDownloadTask baseDownloadTask, Throwable e) {
                if (listener != null) {
                    listener.onError(baseDownloadTask, e);
                }
            }

            @Override
            protected void paused(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void pending(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                if (listener != null) {
                    listener.onProgress(task, soFarBytes, totalBytes);
                }
            }

            @Override
            protected void warn(BaseDownloadTask task) {

            }
        };
    }

    /***
     * 下载文件到指定路径
     */
    public void download(String url, String taskPath, DownloadListener listener) {
        // Creates a task for the URL, sets its save path, attaches a new adapter and starts it;
        // the call returns without waiting for the download.
        FileDownloader.getImpl().create(url).setPath(taskPath).setListener(createListener(listener)).start();
    }

    public interface DownloadListener {
        void onError(BaseDownloadTask baseDownloadTask, Throwable e);

        void onProgress(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes);

        void onCompleted(BaseDownloadTask baseDownloadTask);
    }

}
