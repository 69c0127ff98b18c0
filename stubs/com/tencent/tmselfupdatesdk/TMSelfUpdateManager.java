/* Stand-in for the app-store self-update SDK (com.tencent.tmselfupdatesdk): no store is asked;
   checkSelfUpdate answers "no update" (status 1) unless a test set an update. Downloads never happen. */
package com.tencent.tmselfupdatesdk;

import android.content.Context;
import android.os.Bundle;

import com.tencent.tmselfupdatesdk.model.TMSelfUpdateUpdateInfo;

public class TMSelfUpdateManager {

    private static final TMSelfUpdateManager INSTANCE = new TMSelfUpdateManager();
    private static TMSelfUpdateUpdateInfo updateForTest;

    private ITMSelfUpdateListener listener;

    public static TMSelfUpdateManager getInstance() {
        return INSTANCE;
    }

    /** Test hook: the answer the next checks give; null restores "no update". */
    public static void setUpdateForTest(TMSelfUpdateUpdateInfo info) {
        updateForTest = info;
    }

    public void init(Context context, String channel, ITMSelfUpdateListener listener,
                     YYBDownloadListener yybDownloadListener, Bundle extra) {
        this.listener = listener;
    }

    /** Answers the listener given to init, at once. */
    public void checkSelfUpdate() {
        if (listener != null) {
            listener.onUpdateInfoReceived(updateForTest != null ? updateForTest : new TMSelfUpdateUpdateInfo(1, 0));
        }
    }
}
