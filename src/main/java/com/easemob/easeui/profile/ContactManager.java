/*
 * Keeps the signed-in user's profile and coordinates contact loading. Profile reads go through a
 * lazily built cached EaseUser seeded from saved preferences. Edits go to the remote user service
 * first and, once accepted, to both the cache and the preferences, while reset clears both.
 * Contact loading is guarded by a flag that ContactListCallback clears when the remote call
 * finishes. init must run before the listener methods, because it creates the listener list.
 */
package com.easemob.easeui.profile;

import android.content.Context;

import com.easemob.EMValueCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.easeui.ChatHelper;
import com.easemob.easeui.domain.EaseUser;
import com.easemob.easeui.utils.UserPreferences;

import java.util.ArrayList;
import java.util.List;

public class ContactManager{

    private EaseUser currentUser;
    protected Context context = null;
    private boolean initialized = false;
    /**
     * Package-visible so ContactListCallback can clear it; true from loadContacts until the remote
     * call reports success or error.
     */
    boolean loadingContacts = false;
    private List<ChatHelper.SyncListener> listeners;

    /**
     * init
     */
    public synchronized boolean init(Context context) {
        // Repeated calls return at once, so the remote manager is initialized and the listener
        // list created only once.
        if(initialized){
            return true;
        }

        RemoteUserManager.getInstance().init(context);
        listeners = new ArrayList<ChatHelper.SyncListener>();
        initialized = true;
        return true;
    }

    /**
     * add sync listener
     */
    public void addListener(ChatHelper.SyncListener listener){
        // Ignores null and already-registered listeners, so each listener is notified at most once
        // per sync.
        if(listener == null || listeners.contains(listener)){
            return;
        }
        listeners.add(listener);
    }

    /**
     * remove sync listener
     */
    public void removeListener(ChatHelper.SyncListener listener){
        if(listener == null || !listeners.contains(listener)){
            return;
        }
        listeners.remove(listener);
    }

    public void loadContacts(final List<String> hxids, final EMValueCallBack<List<EaseUser>> callback){
        // A second request while one is in flight is dropped without calling its callback.
        if (loadingContacts){
            return;
        }

        loadingContacts = true;

        RemoteUserManager.getInstance().getContactInfos(hxids, new ContactListCallback(this, callback));
    }

    /**
     * notify sync result to listeners
     */
    public void notifyListeners(boolean connected){
        for(ChatHelper.SyncListener listener : listeners){
            listener.onSyncComplete(connected);
        }
    }

    public boolean isLoadingContacts(){
        return loadingContacts;
    }

    public synchronized void reset(){
        loadingContacts = false;
        currentUser = null;

        UserPreferences.getInstance().clearCurrentUserInfo(); //clear saved userProperty
    }

    /**
     * get current user
     */
    public synchronized EaseUser getCurrentUser2() {
        // Built on first use, and with no saved nick the username stands in: user "alice" with no
        // stored nick gets nick "alice".
        if(currentUser == null){
            String username = EMChatManager.getInstance().getCurrentUser();
            currentUser = new EaseUser(username);
            String nick = loadSavedNick();
            currentUser.setNick((nick != null) ? nick : username);
            currentUser.setAvatar(loadSavedAvatar());
        }

        return currentUser;
    }

    public boolean updateNickName(String nick){
        // Local state changes only after the remote update reports success, so a failed call
        // leaves cache and preferences untouched.
        boolean succ = RemoteUserManager.getInstance().updateNickName(nick);
        if(succ){
            //update local state
            updateNick(nick);
        }

        return succ;
    }

    public String uploadAvatar(byte[] data){
        String url = RemoteUserManager.getInstance().uploadAvatar(data);
        // A null URL is treated as upload failure and leaves the stored avatar unchanged.
        if(url != null){
            updateAvatar(url);
        }

        return url;
    }

    public void refreshCurrentUser(){
        // CurrentUserCallback later writes the fetched nick and avatar through updateNick and
        // updateAvatar.
        RemoteUserManager.getInstance().getCurrentUserInfo(new CurrentUserCallback(this));
    }

    public void fetchUser(String userId, EMValueCallBack<EaseUser> callback){
        RemoteUserManager.getInstance().getUserInfo(userId, callback);
    }

    public void updateNick(String newNick){
        // Goes through getCurrentUser2 so the cached user is rebuilt if reset cleared it, then
        // persists the value for the next session.
        getCurrentUser2().setNick(newNick);
        UserPreferences.getInstance().setCurrentUserNick(newNick);
    }

    public void updateAvatar(String newAvatar){
        getCurrentUser2().setAvatar(newAvatar);
        UserPreferences.getInstance().setCurrentUserAvatar(newAvatar);
    }

    private String loadSavedNick(){
        return UserPreferences.getInstance().getCurrentUserNick();
    }

    private String loadSavedAvatar(){
        return UserPreferences.getInstance().getCurrentUserAvatar();
    }

}
