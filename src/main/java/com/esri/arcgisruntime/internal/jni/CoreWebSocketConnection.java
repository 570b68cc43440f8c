/*
 * Wraps a native web socket connection that is held as a long handle, and forwards data, strings,
 * connect results and failure reports to static native methods that take that handle first. When a
 * cancel-connect or disconnect listener is registered, the connection object itself is handed to
 * native code and the listener is held only through a weak reference. onCancelConnect and
 * onDisconnect then forward to that listener if it is still reachable. Disposal, either explicit
 * or from the finalizer, runs once: it releases both native callbacks, then destroys the handle
 * and leaves it at 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreWebSocketConnection
{

  static 
  {
      ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Adopts an existing native handle instead of creating a new native object, and the wrapper then
   * owns it. A handle of 0 returns null rather than an empty wrapper.
   */
  public static CoreWebSocketConnection createCoreWebSocketConnectionFromHandle(long handle) 
  {
    CoreWebSocketConnection cPtr = null; 
    if (handle != 0) 
    {
      cPtr = new CoreWebSocketConnection();
      if (cPtr.mHandle != 0) {
        cPtr.nativeDestroy(cPtr.mHandle);
      }
      cPtr.setHandle(handle); 
    } 
    return cPtr; 
  }

  /**
   * Native pointer; 0 means no native object, either because none was ever set or because it has
   * been disposed.
   */
  protected long mHandle;

  protected CoreWebSocketConnection()
  {
    mDisposed = new AtomicBoolean(false);
  }


  public long getHandle() {
      return mHandle;
  }

  /**
   * Native code returns the URI as UTF-8 bytes. A null byte array gives a null string, and a
   * decoding exception is rethrown as an ArcGISRuntimeException.
   */
  public String getURI() {
      String retval = null;
      byte[] byteArr;
      if ( ( byteArr = nativeGetURI(getHandle()) ) != null ) {
          try {
            retval = new String(byteArr, "UTF-8");
          } catch (java.io.UnsupportedEncodingException ex) {
            throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
          }
      }
      return retval;
  }

  protected void onCancelConnect() {
      // The weak reference yields null if no listener was set or if the listener has been
      // garbage-collected, and in both cases the event is dropped.
      CoreCancelCallbackListener weakReferenceListener =  ( mCancelConnectCallbackListener != null ) ? mCancelConnectCallbackListener.get() : null;
      if ( weakReferenceListener != null ) {
          weakReferenceListener.cancel( );
      };
  }

  protected void onDisconnect() {
      CoreDisconnectCallbackListener weakReferenceListener =  ( mDisconnectCallbackListener != null ) ? mDisconnectCallbackListener.get() : null;
      if ( weakReferenceListener != null ) {
          weakReferenceListener.disconnect( );
      };
  }

  public void pushData(byte[] data) {
      nativePushData(getHandle(), data);
  }

  public void pushString(String data) {
      nativePushString(getHandle(), data);
  }

  /**
   * The error code and the opaque context object are passed to native code unchanged.
   */
  public void reportConnectionFailure(long errorCode, Object context)
  {
      nativeReportConnectionFailure(getHandle(), errorCode, context);
  }

  public void setCancelConnectCallback(CoreCancelCallbackListener listener)
  {
      // Any native callback already registered is destroyed first, so at most one cancel callback
      // exists at a time. Passing null only clears it.
      disposeCancelConnectCallback();
      if (listener != null) {
          mCancelConnectCallbackListener = new WeakReference<CoreCancelCallbackListener>(listener);
          // The connection, not the listener, is given to native code, so the caller must keep its
          // own strong reference to the listener or it may stop receiving calls. The returned
          // handle is kept so the callback can be destroyed later.
          mCancelConnectCallbackHandle = nativeSetCancelConnectCallback(mHandle, this);
      }
  }

  public void setConnectCompleted(long errorCode, Object context)
  {
      nativeSetConnectCompleted(getHandle(), errorCode, context);
  }

  public void setDisconnectCallback(CoreDisconnectCallbackListener listener)
  {
      // As with the cancel callback, the previous native disconnect callback is released before a
      // new one is registered, and null just clears it.
      disposeDisconnectCallback();
      if (listener != null) {
          mDisconnectCallbackListener = new WeakReference<CoreDisconnectCallbackListener>(listener);
          mDisconnectCallbackHandle = nativeSetDisconnectCallback(mHandle, this);
      }
  }

  public void setDisconnectCompleted(Object context)
  {
      nativeSetDisconnectCompleted(getHandle(), context);
  }

  /**
   * Fallback cleanup for when dispose was never called. Exceptions are printed instead of
   * propagated, and super.finalize runs in every case.
   */
  protected void finalize() throws Throwable
  {
	  try
	  {
	    disposeInner();
	  }
	  catch (Exception e)
	  {
	    System.err.println("Error - exception thrown in finalizer of CoreWebSocketConnection.\n" + e.getMessage());
	    e.printStackTrace();
	  }
	  finally
	  {
	    super.finalize();
	  }
  }

  protected void setHandle(long handle) {
    mHandle = handle;
  }
  
  protected static native void nativeDestroy(long handle);
  private static native byte[] nativeGetURI(long self);
  private static native void nativePushData(long self, byte[] data);
  private static native void nativePushString(long self, String data);
  private static native void nativeReportConnectionFailure(long self, long errorCode, Object context);
  private static native long nativeSetCancelConnectCallback(long self, Object listener);
  private static native void nativeDestroyWebSocketConnectionCancelConnectCallback(long self, long callback);
  private static native void nativeSetConnectCompleted(long self, long errorCode, Object context);
  private static native long nativeSetDisconnectCallback(long self, Object listener);
  private static native void nativeDestroyWebSocketConnectionDisconnectCallback(long self, long callback);
  private static native void nativeSetDisconnectCompleted(long self, Object context);

  //holding and disposal of callbacks
  private WeakReference<CoreCancelCallbackListener> mCancelConnectCallbackListener;
  /**
   * Native callback handle; 0 means no cancel callback is registered.
   */
  private long mCancelConnectCallbackHandle;
  private WeakReference<CoreDisconnectCallbackListener> mDisconnectCallbackListener;
  /**
   * Native callback handle; 0 means no disconnect callback is registered.
   */
  private long mDisconnectCallbackHandle;
  //disposal flag
  private final AtomicBoolean mDisposed;

  public void dispose()
  {
      disposeInner();
  }
  
  private void disposeInner()
  {
    // compareAndSet lets only the first caller, whether dispose or the finalizer and on any
    // thread, do the teardown, so the handle is never destroyed twice.
    if (mDisposed.compareAndSet(false, true))
    {
        //dispose of any callbacks
        disposeCallbacks();
        // Callbacks are released before the connection is destroyed, because each callback destroy
        // call still needs the connection handle.
        if (getHandle() != 0) {
            nativeDestroy(getHandle());
        }
        setHandle(0);
    }
  }

  private void disposeCallbacks()
  {
      disposeCancelConnectCallback();
      disposeDisconnectCallback();
  }

  private void disposeCancelConnectCallback()
  {
      // Zeroing the handle afterwards makes repeated calls no-ops.
      if (mCancelConnectCallbackHandle != 0) {
          nativeDestroyWebSocketConnectionCancelConnectCallback(mHandle, mCancelConnectCallbackHandle);
          mCancelConnectCallbackHandle = 0;
          mCancelConnectCallbackListener = null;
      }
  }

  private void disposeDisconnectCallback()
  {
      if (mDisconnectCallbackHandle != 0) {
          nativeDestroyWebSocketConnectionDisconnectCallback(mHandle, mDisconnectCallbackHandle);
          mDisconnectCallbackHandle = 0;
          mDisconnectCallbackListener = null;
      }
  }

}
