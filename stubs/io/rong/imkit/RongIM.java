/* Stand-in for the RongCloud IM kit (io.rong.imkit.RongIM): no IM server and no chat screens. It
   answers connect at once and records what the app sets and starts, for tests to read. */
package io.rong.imkit;

import android.content.Context;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class RongIM {

    private static final RongIM INSTANCE = new RongIM();
    private static Context appContext;
    private static String connectedToken;

    private boolean newComingMessageIcon;
    private boolean unreadMessageIcon;
    private UserInfo currentUserInfo;
    private boolean messageAttachedUserInfo;
    private Conversation.ConversationType lastConversationType;
    private String lastConversationTargetId;
    private String lastConversationTitle;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /** Before init: onError(NOT_INIT); empty token: onTokenIncorrect(); otherwise onSuccess(token's user id). */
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
        newComingMessageIcon = enable;
    }

    public void enableUnreadMessageIcon(boolean enable) {
        unreadMessageIcon = enable;
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
    }

    public void setMessageAttachedUserInfo(boolean attached) {
        messageAttachedUserInfo = attached;
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        lastConversationType = type;
        lastConversationTargetId = targetId;
        lastConversationTitle = title;
    }

    public boolean isNewComingMessageIconEnabled() {
        return newComingMessageIcon;
    }

    public boolean isUnreadMessageIconEnabled() {
        return unreadMessageIcon;
    }

    public UserInfo getCurrentUserInfo() {
        return currentUserInfo;
    }

    public boolean isMessageAttachedUserInfo() {
        return messageAttachedUserInfo;
    }

    public Conversation.ConversationType getLastConversationType() {
        return lastConversationType;
    }

    public String getLastConversationTargetId() {
        return lastConversationTargetId;
    }

    public String getLastConversationTitle() {
        return lastConversationTitle;
    }
}
