/* Stand-in for the RongCloud IM client (io.rong.imlib.model): a chat user (nothing reads it here). */
package io.rong.imlib.model;

import android.net.Uri;

public class UserInfo {

    public UserInfo(String userId, String name, Uri portraitUri) {
    }
}
