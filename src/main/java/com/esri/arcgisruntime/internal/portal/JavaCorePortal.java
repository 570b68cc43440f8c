package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.internal.jni.CoreDoneLoadingCallbackListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Class for JavaCorePortal implementation. It has the semantics of a basic CoreLoadable and additionally
 * notifies done-loading listeners registered by child objects.
 */
public final class JavaCorePortal extends JavaCoreLoadable {
  
  /**
   * Listeners for the done-loading of child JavaCorePortalChild objects.
   */
  private final List<CoreDoneLoadingCallbackListener> mPortalChildDoneListeners
  = new ArrayList<CoreDoneLoadingCallbackListener>();
  
  /**
   * Adds a done loading listener from a child item.
   *
   * @param listener the CoreDoneLoadingCallback
   */
  public final void addDoneLoadingListenerFromChild(CoreDoneLoadingCallbackListener listener) {
    
    // Null listeners are rejected here, so the notify loop never has to check for them.
    if (listener == null) {
      
      throw new NullPointerException("listener must not be null");
    }
    
    synchronized (mPortalChildDoneListeners) {
      
      mPortalChildDoneListeners.add(listener);
    }
  }
  
  /**
   * Removes a done loading listener from a child item.
   */
  public final void removeDoneLoadingListenerFromChild(CoreDoneLoadingCallbackListener listener) {
    
    if (listener == null) {
      
      throw new NullPointerException("listener must not be null");
    }
    
    synchronized (mPortalChildDoneListeners) {
      
      mPortalChildDoneListeners.remove(listener);
    }
  }
  
  @Override
  protected final void startLoading(boolean isRetry) {
    
    // The LOADING status is published first. The request for the portal data follows.
    invokeLoadStatusChanged();
    invokeRequestRequired();
  }
  
  @Override
  protected final void invokeDoneLoading() {
    
    // Notify child items with doneLoading notifications.
    List<CoreDoneLoadingCallbackListener> listeners = new ArrayList<CoreDoneLoadingCallbackListener>();
    
    // Copy the listeners to a local list within the synchronized block and
    // release the lock.  Then use the local list to notify the listeners.  Doing
    // this allows a listener to call this method recursively without causing
    // a deadlock.
    
    synchronized (mPortalChildDoneListeners) {
      
      // Each child listener fires at most once. The list is cleared so that a later load or retry
      // requires the children to register again.
      listeners.addAll(mPortalChildDoneListeners);
      
      mPortalChildDoneListeners.clear();
    }
    
    for (CoreDoneLoadingCallbackListener listener : listeners) {
      
      // Children receive the error before the portal's own done-loading callback runs.
      listener.doneLoading(getLoadError());
    }
    
    super.invokeDoneLoading();
  }
}
