// Stands in for the Hyphenate customer-service SDK's ChatClient (com.hyphenate.chat): a plain
// stand-in, not the SDK. Nothing is networked and no chat session is held: login() and logout()
// report onSuccess at once on the caller's thread (the app finishes its own sign-in there), and
// isLoggedInBefore() tells whether login() came last, as the app asks before it opens the chat
// screen (the stand-in ChatActivity). Connection listeners are kept, and never called, since there
// is no connection.
package com.hyphenate.chat;

import com.hyphenate.helpdesk.callback.Callback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChatClient {

    private static final ChatClient INSTANCE = new ChatClient();
    private final List<ConnectionListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean loggedIn;

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    public void login(String userName, String password, Callback callback) {
        loggedIn = true;
        callback.onSuccess();
    }

    public void logout(boolean unbindToken, Callback callback) {
        loggedIn = false;
        callback.onSuccess();
    }

    /**
     * Held in memory only, so it is false after a restart; the SDK remembers earlier logins.
     */
    public boolean isLoggedInBefore() {
        return loggedIn;
    }

    public void addConnectionListener(ConnectionListener listener) {
        listeners.add(listener);
    }

    public void removeConnectionListener(ConnectionListener listener) {
        listeners.remove(listener);
    }

    public interface ConnectionListener {
        void onConnected();

        void onDisconnected(int errorCode);
    }
}
