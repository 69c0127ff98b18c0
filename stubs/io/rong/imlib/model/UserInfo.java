/* Stand-in for the RongCloud IM client (io.rong.imlib.model): a chat user. */
package io.rong.imlib.model;

import android.net.Uri;

public class UserInfo {

    private final String userId;

    public UserInfo(String userId, String name, Uri portraitUri) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
