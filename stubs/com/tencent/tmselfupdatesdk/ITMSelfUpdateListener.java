/* Stand-in for the app-store self-update SDK (com.tencent.tmselfupdatesdk): the update listener. */
package com.tencent.tmselfupdatesdk;

import com.tencent.tmselfupdatesdk.model.TMSelfUpdateUpdateInfo;

public interface ITMSelfUpdateListener {

    void onUpdateInfoReceived(TMSelfUpdateUpdateInfo info);

    void onDownloadAppStateChanged(int stateCode, int errorCode, String message);

    void onDownloadAppProgressChanged(long bytesDownloaded, long bytesTotal);
}
