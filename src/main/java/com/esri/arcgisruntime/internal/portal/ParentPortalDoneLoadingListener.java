package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.internal.jni.CoreDoneLoadingCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreError;

/**
 * Listener to recognize when loading of the parent portal is complete.
 */
class ParentPortalDoneLoadingListener implements CoreDoneLoadingCallbackListener {
  
  final JavaCorePortalChild portalChild;
  
  ParentPortalDoneLoadingListener(JavaCorePortalChild portalChild) {
    
    this.portalChild = portalChild;
  }
  
  @Override
  public void doneLoading(CoreError error) {
    
    // The getAndSet call makes sure the parent's result is handled only once, and not at all after
    // the child has cancelled.
    if (portalChild.mIsParentCorePortalLoadPending.getAndSet(false)) {
      
      if (error == null) {
        
        // Start loading the item.
        portalChild.loadThis();
      } else {
        
        // Portal loading failed.
        portalChild.handleResponse((Throwable) error.getUserDefinedFailure());
      }
    }
  }
}
