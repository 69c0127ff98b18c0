/* Stand-in for the RongCloud IM kit (io.rong.imkit.RongIM): no IM server and no chat screens. It
   answers connect at once and records the token connected with, the current user and the conversation
   started, for tests to read; the other settings are accepted and unused. */
package io.rong.imkit;

import android.content.Context;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class RongIM {

    private static final RongIM INSTANCE = new RongIM();
    private static Context appContext;
    private static String connectedToken;

    private UserInfo currentUserInfo;
    private String lastConversationTargetId;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /** Before init: onError(NOT_INIT); empty token: onTokenIncorrect(); otherwise onSuccess(token), the token standing as the user id. */
    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        if (appContext == null) {
            callback.onError(RongIMClient.ErrorCode.NOT_INIT);
        } else if (token == null || token.isEmpty()) {
            callback.onTokenIncorrect();
        } else {
            connectedToken = token;
            callback.onSuccess(token);
        }
    }

    /** The token of the last successful connect, null if none. */
    public static String getConnectedToken() {
        return connectedToken;
    }

    public void enableNewComingMessageIcon(boolean enable) {
    }

    public void enableUnreadMessageIcon(boolean enable) {
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
    }

    public UserInfo getCurrentUserInfo() {
        return currentUserInfo;
    }

    public void setMessageAttachedUserInfo(boolean attached) {
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        lastConversationTargetId = targetId;
    }

    public String getLastConversationTargetId() {
        return lastConversationTargetId;
    }
}
