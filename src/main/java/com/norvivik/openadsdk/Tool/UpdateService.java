/*
 * Queues an APK download with the system DownloadManager, which shows a notification while it runs
 * and after it completes, and logs the download id.
 */
package com.norvivik.openadsdk.Tool;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.norvivik.openadsdk.Constants;

/** Downloads a new APK of the app through the system's download manager. */
public class UpdateService {

    public void download(String url, Activity activity, String appName, String packageName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(appName);
        // The file is named after the package, e.g. com.telsalia.csty.apk, in the app's external
        // Downloads directory.
        request.setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, packageName + ".apk");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // enqueue returns the system's id for this download, which is only logged here.
        long id = manager.enqueue(request);
        Constants.GameLog("升级下载 " + url + " id = " + id);
    }
}
