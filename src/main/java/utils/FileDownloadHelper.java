package utils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

public class FileDownloadHelper {
    //单例
    public static FileDownloadHelper instance;

    /**
     * Created on first call.
     */
    public static FileDownloadHelper getInstance() {
        if (instance == null) {
            instance = new FileDownloadHelper();
        }

        return instance;
    }

    /**
     * Only b, d and h reach the caller's listener; f, g and k have empty bodies, so those
     * callbacks are dropped.
     */
    private com.liulishuo.filedownloader.FileDownloadListener createListener(final DownloadListener listener) {
        return new com.liulishuo.filedownloader.FileDownloadListener() {

            @Override
            protected void b(BaseDownloadTask baseDownloadTask) {
                // Each forwarded callback checks for null, so download accepts a null listener.
                if (listener != null) {
                    listener.onCompleted(baseDownloadTask);
                }
            }

            @Override
            protected void d(BaseDownloadTask baseDownloadTask, Throwable e) {
                if (listener != null) {
                    listener.onError(baseDownloadTask, e);
                }
            }

            @Override
            protected void f(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void g(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void h(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                if (listener != null) {
                    listener.onProgress(task, soFarBytes, totalBytes);
                }
            }

            @Override
            protected void k(BaseDownloadTask task) {

            }
        };
    }

    /***
     * 下载文件到指定路径
     */
    public void download(String url, String taskPath, DownloadListener listener) {
        // Every call creates and starts a new task with a new listener from createListener.
        FileDownloader.getImpl().create(url).w(taskPath).r0(createListener(listener)).start();
    }

    public interface DownloadListener {
        void onError(BaseDownloadTask baseDownloadTask, Throwable e);

        void onProgress(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes);

        void onCompleted(BaseDownloadTask baseDownloadTask);
    }

}
