/* Stand-in for the app-store self-update SDK (com.tencent.tmselfupdatesdk.model): the answer to an
   update check. */
package com.tencent.tmselfupdatesdk.model;

public class TMSelfUpdateUpdateInfo {

    /** 0: an update is offered; 1: no update. */
    public int status;
    public int versioncode;

    public TMSelfUpdateUpdateInfo(int status, int versioncode) {
        this.status = status;
        this.versioncode = versioncode;
    }
}
