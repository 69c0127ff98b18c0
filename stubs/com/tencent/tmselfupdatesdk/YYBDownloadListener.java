/* Stand-in for the app-store self-update SDK (com.tencent.tmselfupdatesdk): the store app download
   listener (never called here). */
package com.tencent.tmselfupdatesdk;

public interface YYBDownloadListener {

    void onDownloadYYBProgressChanged(String packageName, long bytesDownloaded, long bytesTotal);

    void onDownloadYYBStateChanged(String packageName, int state, int errorCode, String message);

    void onCheckDownloadYYBState(String packageName, int state, long bytesDownloaded, long bytesTotal);
}
