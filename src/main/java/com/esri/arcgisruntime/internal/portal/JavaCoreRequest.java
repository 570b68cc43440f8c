/*
 * Holds the cancel callback for one core request and forwards a cancel to it.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.internal.jni.CoreCancelRequestCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreRequest;

public final class JavaCoreRequest extends CoreRequest {
  
  private volatile CoreCancelRequestCallbackListener mCancelRequestCallbackListener;
  
  @Override
  public final void setCancelRequestCallback(CoreCancelRequestCallbackListener listener) {
    
    mCancelRequestCallbackListener = listener;
  }
  
  @Override
  protected final void onCancelRequest() {
    
    // A local copy keeps the null check and the call on the same listener. With no listener set,
    // cancelling does nothing.
    CoreCancelRequestCallbackListener listener = mCancelRequestCallbackListener;
    if (listener != null) {
      
      listener.cancelRequest();
    }
  }
}
