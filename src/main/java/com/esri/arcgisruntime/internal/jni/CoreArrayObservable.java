/*
 * Extends the array wrapper with native element-added and element-removed notifications delivered
 * to Java listeners. Each setter registers this object with native code, which calls back
 * onElementAdded or onElementRemoved with an index and an element handle. Listeners are held only
 * weakly, and the native callback handles are kept so they can be unregistered. Disposal
 * unregisters both callbacks before the inherited dispose destroys the array handle, because
 * unregistering still needs that handle.
 */
package com.esri.arcgisruntime.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreArrayObservable extends CoreArray {

  private CoreArrayObservable() {
    super();
  }

  /**
   * Handle 0 returns null; CoreArray.createFromHandle routes observable handles here.
   */
  public static CoreArrayObservable createCoreArrayObservableFromHandle(long handle) {
    CoreArrayObservable o = null;

    if (handle != 0) {
      o = new CoreArrayObservable();
      if (o.mHandle != 0) {
        nativeDestroy(o.mHandle);
      }

      o.setHandle(handle);
    }

    return o;
  }

  // region callback handling

  // region CoreElementAddedCallback(s)

  /**
   * Invoked from JNI code when the callback is called.
   */
  protected void onElementAdded(long index, long elementHandle) {
    // The element handle is wrapped before the listener lookup so that, when no listener is
    // reachable, the wrapper can be disposed and the native element released; when a listener
    // exists, the element is handed to it undisposed.
    CoreElement element = CoreElement.createCoreElementFromHandle(elementHandle);
    CoreElementAddedCallbackListener listener = mElementAddedCallbackListener == null ? null
        : mElementAddedCallbackListener.get();

    if (listener != null) {
      listener.elementAdded(index, element);
    } else {
      if (element != null) {
        element.dispose();
      }
    }
  }

  /**
   * Any earlier registration is removed first, so at most one native added-callback is live, and
   * passing null just clears it. Because only a WeakReference is kept, the caller must hold the
   * listener strongly; otherwise it may be collected and later additions are disposed unseen.
   */
  public void setElementAddedCallback(CoreElementAddedCallbackListener listener) {
    disposeElementAddedCallback();
    if (listener != null) {
      mElementAddedCallbackListener = new WeakReference<>(listener);
      mElementAddedCallbackHandle = nativeSetElementAddedCallback(mHandle, this);
    }
  }

  // keep a handle to the CoreElementAddedCallbackListener and handle of the associated
  // native callback.
  private WeakReference<CoreElementAddedCallbackListener> mElementAddedCallbackListener;
  /**
   * Native registration handle for the added callback, 0 when none is registered;
   * disposeElementAddedCallback tests it.
   */
  private long mElementAddedCallbackHandle;

  // endregion

  // region CoreElementRemovedCallback(s)

  /**
   * Invoked from JNI code when the callback is called.
   */
  protected void onElementRemoved(long index, long elementHandle) {
    // Same ownership rule as onElementAdded: an element that no listener receives is disposed at
    // once.
    CoreElement element = CoreElement.createCoreElementFromHandle(elementHandle);
    CoreElementRemovedCallbackListener listener = mElementRemovedCallbackListener == null ? null
        : mElementRemovedCallbackListener.get();
    if (listener != null) {
      listener.elementRemoved(index, element);
    } else {
      if (element != null) {
        element.dispose();
      }
    }
  }

  /**
   * Replaces any earlier removed-callback registration; a null listener leaves none registered.
   */
  public void setElementRemovedCallback(CoreElementRemovedCallbackListener listener) {
    disposeElementRemovedCallback();
    if (listener != null) {
      mElementRemovedCallbackListener = new WeakReference<>(listener);
      mElementRemovedCallbackHandle = nativeSetElementRemovedCallback(mHandle, this);
    }
  }

  // keep a handle to the CoreElementRemovedCallbackListener and handle of the associated
  // native callback.
  private WeakReference<CoreElementRemovedCallbackListener> mElementRemovedCallbackListener;
  /**
   * Native registration handle for the removed callback; 0 means none.
   */
  private long mElementRemovedCallbackHandle;

  // endregion

  // region private static native method(s)

  private static native long nativeSetElementAddedCallback(long handle, Object obj);
  private static native void nativeDestroyArrayObservableElementAddedCallback(long handle, long callbackHandle);
  private static native long nativeSetElementRemovedCallback(long handle, Object obj);
  private static native void nativeDestroyArrayObservableElementRemovedCallback(long handle,
                                                                                long callbackHandle);

  // endregion

  // endregion

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Unregisters the callbacks first, then super.finalize runs the base finalizer, which destroys
   * the array handle; this order keeps mHandle valid while the callbacks are destroyed.
   */
  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreArrayObservable.\n"+e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  @Override
  protected void setHandle(long handle) {
    mHandle = handle;
  }

  /**
   * disposeInner runs before super.dispose so the callback destruction calls still receive a live
   * array handle; the finally block releases the array even if unregistering throws.
   */
  @Override
  public void dispose() {
    try {
      disposeInner();
    } finally {
      super.dispose();
    }
  }

  private void disposeInner() {
    // This flag is separate from the base class's private one, so the callbacks are unregistered
    // once while the base class tracks handle destruction on its own.
    if (mDisposed.compareAndSet(false, true)) {
      disposeCallbacks();
    }
  }

  private void disposeCallbacks() {
    disposeElementAddedCallback();
    disposeElementRemovedCallback();
  }

  private void disposeElementAddedCallback() {
    // Zeroing the handle and dropping the listener makes repeat calls no-ops, which both
    // setElementAddedCallback and disposal rely on.
    if (mElementAddedCallbackHandle != 0) {
      nativeDestroyArrayObservableElementAddedCallback(mHandle, mElementAddedCallbackHandle);
      mElementAddedCallbackHandle = 0;
      mElementAddedCallbackListener = null;
    }
  }

  private void disposeElementRemovedCallback() {
    // Same reset as for the added callback, so re-registering or disposing twice does nothing
    // extra.
    if (mElementRemovedCallbackHandle != 0) {
      nativeDestroyArrayObservableElementRemovedCallback(mHandle, mElementRemovedCallbackHandle);
      mElementRemovedCallbackHandle = 0;
      mElementRemovedCallbackListener = null;
    }
  }
}
