/*
 * Wraps a native location display object that is reached through a long handle. Property reads and
 * writes go to static native methods that take that handle, and symbols, data sources, locations
 * and the auto-pan mode are converted between handles or int codes and Java wrappers. There are
 * three event channels (auto-pan mode, location and status). Each keeps a weakly held Java
 * listener and a native registration handle, and the protected on* methods pass events to those
 * listeners. dispose and the finalizer both call disposeInner, which an AtomicBoolean limits to
 * one run: it removes the registered callbacks while mHandle is still valid, then destroys the
 * native object and sets the handle to 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreLocationDisplay implements CoreInstanceId {
  /**
   * Set by disposeInner through compareAndSet, so teardown runs at most once even if dispose is
   * called repeatedly or races with the finalizer.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Pointer to the native object, where 0 means there is none; it is 0 before a handle is adopted
   * and again after disposal, and it is passed as is to the native methods.
   */
  protected long mHandle;

  /**
   * Held weakly: once the caller drops its own reference, get() returns null and auto-pan events
   * are no longer delivered, so callers must keep the listener reachable.
   */
  private WeakReference<CoreAutoPanModeChangedCallbackListener> mAutoPanModeChangedCallbackListener;

  /**
   * Registration handle returned by nativeSetAutoPanModeChangedCallback; a non-zero value means a
   * registration exists that disposeAutoPanModeChangedCallback must destroy while mHandle is still
   * set.
   */
  private long mAutoPanModeChangedCallbackHandle;

  /**
   * Location events use the same pairing of a weakly held listener and a registration handle as
   * the auto-pan fields.
   */
  private WeakReference<CoreLocationDisplayLocationChangedCallbackListener> mLocationChangedCallbackListener;

  private long mLocationChangedCallbackHandle;

  /**
   * Status events use the same pairing of a weakly held listener and a registration handle.
   */
  private WeakReference<CoreLocationDisplayStatusChangedCallbackListener> mStatusChangedCallbackListener;

  private long mStatusChangedCallbackHandle;
  
  /**
   * Filled lazily by getInstanceId; volatile, so a value stored by one thread is visible to the
   * others.
   */
  private volatile Long mInstanceId;

  protected void setHandle(long h) {
    mHandle = h;
  }

  static {
    // Runs once, when the class is initialized and before any static method or constructor here
    // executes, so the runtime environment is initialized before any native call from this class.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Returns null for handle 0; otherwise the new wrapper adopts h, so disposing it later passes h
   * to nativeDestroy.
   */
  public static CoreLocationDisplay createCoreLocationDisplayFromHandle(
      long h) {

    CoreLocationDisplay result = null;
    if (h != 0) {
      result = new CoreLocationDisplay();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(h);
    }

    return result;
  }

  /**
   * Leaves mHandle at 0; an instance gets a handle only through the factory or setHandle.
   */
  protected CoreLocationDisplay() {
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreSymbol getAccuracySymbol() {
    return CoreSymbol.createFromHandle(nativeGetAccuracySymbol(getHandle()));
  }

  public void setAccuracySymbol(CoreSymbol value) {
    // A null symbol is passed to native code as handle 0, and the other symbol and data source
    // setters do the same.
    nativeSetAccuracySymbol(getHandle(), value != null ? value.getHandle() : 0);
  }

  public CoreSymbol getAcquiringSymbol() {
    return CoreSymbol.createFromHandle(nativeGetAcquiringSymbol(getHandle()));
  }

  public void setAcquiringSymbol(CoreSymbol value) {
    nativeSetAcquiringSymbol(getHandle(), value != null ? value.getHandle() : 0);
  }

  public CoreLocationDisplayAutoPanMode getAutoPanMode() {
    // Converts the native int through fromValue, which throws UnsupportedOperationException for
    // any code other than 0 to 3.
    return CoreLocationDisplayAutoPanMode.fromValue(nativeGetAutoPanMode(getHandle()));
  }

  public void setAutoPanMode(CoreLocationDisplayAutoPanMode value) {
    // value must not be null: value.getValue() would throw NullPointerException before the native
    // call.
    nativeSetAutoPanMode(getHandle(), value.getValue());
  }

  public CoreSymbol getCourseSymbol() {
    return CoreSymbol.createFromHandle(nativeGetCourseSymbol(getHandle()));
  }

  public void setCourseSymbol(CoreSymbol value) {
    nativeSetCourseSymbol(getHandle(), value != null ? value.getHandle() : 0);
  }

  public CoreLocationDataSource getDataSource() {
    return CoreLocationDataSource.createFromHandle(nativeGetDataSource(getHandle()));
  }

  public void setDataSource(CoreLocationDataSource value) {
    nativeSetDataSource(getHandle(), value != null ? value.getHandle() : 0);
  }

  public CoreSymbol getDefaultSymbol() {
    return CoreSymbol.createFromHandle(nativeGetDefaultSymbol(getHandle()));
  }

  public void setDefaultSymbol(CoreSymbol value) {
    nativeSetDefaultSymbol(getHandle(), value != null ? value.getHandle() : 0);
  }

  public double getHeading() {
    return nativeGetHeading(getHandle());
  }

  public CoreSymbol getHeadingSymbol() {
    return CoreSymbol.createFromHandle(nativeGetHeadingSymbol(getHandle()));
  }

  public void setHeadingSymbol(CoreSymbol value) {
    nativeSetHeadingSymbol(getHandle(), value != null ? value.getHandle() : 0);
  }

  public double getInitialZoomScale() {
    return nativeGetInitialZoomScale(getHandle());
  }

  public void setInitialZoomScale(double value) {
    nativeSetInitialZoomScale(getHandle(), value);
  }
  
  @Override
  public Long getInstanceId() {
    // Cache the instance ID
    if(mInstanceId == null) {
      // The first call fetches the ID from native code and later calls return this cached Long;
      // the cache is never cleared, so dispose does not reset it.
      mInstanceId = new Long(nativeGetInstanceId(getHandle()));
    }
    
    return mInstanceId;
  }

  public CoreLocation getLocation() {
    return CoreLocation.createFromHandle(nativeGetLocation(getHandle()));
  }

  public CorePoint getMapLocation() {
    return CorePoint.createCorePointFromHandle(nativeGetMapLocation(getHandle()));
  }

  public float getNavigationPointHeightFactor() {
    return nativeGetNavigationPointHeightFactor(getHandle());
  }

  public void setNavigationPointHeightFactor(float value) {
    nativeSetNavigationPointHeightFactor(getHandle(), value);
  }

  public float getOpacity() {
    return nativeGetOpacity(getHandle());
  }

  public void setOpacity(float value) {
    nativeSetOpacity(getHandle(), value);
  }

  public CoreSymbol getPingAnimationSymbol() {
    return CoreSymbol.createFromHandle(nativeGetPingAnimationSymbol(getHandle()));
  }

  public void setPingAnimationSymbol(CoreSymbol value) {
    nativeSetPingAnimationSymbol(getHandle(), value != null ? value.getHandle() : 0);
  }

  public boolean getShowAccuracy() {
    return nativeGetShowAccuracy(getHandle());
  }

  public void setShowAccuracy(boolean value) {
    nativeSetShowAccuracy(getHandle(), value);
  }

  public boolean getShowLocation() {
    return nativeGetShowLocation(getHandle());
  }

  public void setShowLocation(boolean value) {
    nativeSetShowLocation(getHandle(), value);
  }

  public boolean getShowPingAnimationSymbol() {
    return nativeGetShowPingAnimationSymbol(getHandle());
  }

  public void setShowPingAnimationSymbol(boolean value) {
    nativeSetShowPingAnimationSymbol(getHandle(), value);
  }

  public boolean getStarted() {
    return nativeGetStarted(getHandle());
  }

  public boolean getUseCourseSymbolOnMovement() {
    return nativeGetUseCourseSymbolOnMovement(getHandle());
  }

  public void setUseCourseSymbolOnMovement(boolean value) {
    nativeSetUseCourseSymbolOnMovement(getHandle(), value);
  }

  public float getWanderExtentFactor() {
    return nativeGetWanderExtentFactor(getHandle());
  }

  public void setWanderExtentFactor(float value) {
    nativeSetWanderExtentFactor(getHandle(), value);
  }

  /**
   * The parameter named handle carries the mode code, and fromValue is applied only when a
   * listener is present, so an unknown code throws only in that case.
   */
  protected void onAutoPanModeChanged(int handle) {
    CoreAutoPanModeChangedCallbackListener listener = null;
    listener = (this.mAutoPanModeChangedCallbackListener != null) ? this.mAutoPanModeChangedCallbackListener
        .get() : null;
    if (listener != null) {
      listener
          .autoPanModeChanged(CoreLocationDisplayAutoPanMode.fromValue(handle));
    }
  }

  /**
   * The handle is wrapped before the listener check. With a listener, the CoreLocation goes to it
   * and is not disposed here; without one, it is disposed here because nothing else holds it.
   */
  protected void onLocationChanged(long handle) {
    CoreLocation returnValue = CoreLocation.createFromHandle(handle);

    CoreLocationDisplayLocationChangedCallbackListener listener = null;
    listener = (this.mLocationChangedCallbackListener != null) ? this.mLocationChangedCallbackListener
        .get() : null;
    if (listener != null) {
      listener.locationChanged(returnValue);
    } else {
      if (returnValue != null) {
        (returnValue).dispose();
      }
    }
  }

  /**
   * The boolean named handle is forwarded unchanged; if no listener is reachable, the event is
   * dropped.
   */
  protected void onStatusChanged(boolean handle) {
    CoreLocationDisplayStatusChangedCallbackListener listener = null;
    listener = (this.mStatusChangedCallbackListener != null) ? this.mStatusChangedCallbackListener
        .get() : null;
    if (listener != null) {
      listener.statusChanged(handle);
    }
  }

  /**
   * Removes any earlier registration first, so each event has at most one native registration, and
   * passing null only unregisters. Native code receives this display, not the listener; the
   * listener is reached only through the weak reference in onAutoPanModeChanged.
   */
  public void setAutoPanModeChangedCallback(
      CoreAutoPanModeChangedCallbackListener listener) {
    disposeAutoPanModeChangedCallback();

    if (listener != null) {
      mAutoPanModeChangedCallbackListener = new WeakReference<CoreAutoPanModeChangedCallbackListener>(
          listener);
      mAutoPanModeChangedCallbackHandle = nativeSetAutoPanModeChangedCallback(
          mHandle, this);
    }
  }

  /**
   * Follows the same order as setAutoPanModeChangedCallback, removing the old registration before
   * adding the new one, for location events.
   */
  public void setLocationChangedCallback(
      CoreLocationDisplayLocationChangedCallbackListener listener) {
    disposeLocationChangedCallback();

    if (listener != null) {
      mLocationChangedCallbackListener = new WeakReference<CoreLocationDisplayLocationChangedCallbackListener>(
          listener);
      mLocationChangedCallbackHandle = nativeSetLocationChangedCallback(
          mHandle, this);
    }
  }

  /**
   * Follows the same order of removing the old registration and then registering this display, for
   * status events.
   */
  public void setStatusChangedCallback(
      CoreLocationDisplayStatusChangedCallbackListener listener) {
    disposeStatusChangedCallback();

    if (listener != null) {
      mStatusChangedCallbackListener = new WeakReference<CoreLocationDisplayStatusChangedCallbackListener>(
          listener);
      mStatusChangedCallbackHandle = nativeSetStatusChangedCallback(mHandle,
          this);
    }
  }

  public void start() {
    nativeStart(getHandle());
  }

  public void stop() {
    nativeStop(getHandle());
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err
          .println("Error - exception thrown in finalizer of CoreLocationDisplay.\n"
              + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public void dispose() {
    disposeInner();
  }

  /**
   * Callbacks are removed before nativeDestroy because their destroy calls pass mHandle, which
   * must still name the live object; setHandle(0) afterwards makes getHandle() return 0.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      disposeCallbacks();

      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }

      setHandle(0);
    }
  }

  private void disposeCallbacks() {
    disposeAutoPanModeChangedCallback();
    disposeLocationChangedCallback();
    disposeStatusChangedCallback();
  }

  /**
   * Does nothing unless a registration exists; it clears both the handle and the listener, so a
   * second call changes nothing and a later setter starts from an empty state.
   */
  private void disposeAutoPanModeChangedCallback() {
    if (mAutoPanModeChangedCallbackHandle != 0) {
      nativeDestroyLocationDisplayAutoPanModeChangedCallback(mHandle, mAutoPanModeChangedCallbackHandle);
      mAutoPanModeChangedCallbackHandle = 0;
      mAutoPanModeChangedCallbackListener = null;
    }
  }

  private void disposeLocationChangedCallback() {
    if (mLocationChangedCallbackHandle != 0) {
      nativeDestroyLocationDisplayLocationChangedCallback(mHandle, mLocationChangedCallbackHandle);
      mLocationChangedCallbackHandle = 0;
      mLocationChangedCallbackListener = null;
    }
  }

  private void disposeStatusChangedCallback() {
    if (mStatusChangedCallbackHandle != 0) {
      nativeDestroyLocationDisplayStatusChangedCallback(mHandle, mStatusChangedCallbackHandle);
      mStatusChangedCallbackHandle = 0;
      mStatusChangedCallbackListener = null;
    }
  }

  protected native static void nativeDestroy(long handle);

  private native static long nativeGetAccuracySymbol(long h);

  private native static void nativeSetAccuracySymbol(long h, long value);

  private native static long nativeGetAcquiringSymbol(long h);

  private native static void nativeSetAcquiringSymbol(long h, long value);

  private native static int nativeGetAutoPanMode(long h);

  private native static void nativeSetAutoPanMode(long h, int value);

  private native static long nativeGetCourseSymbol(long h);

  private native static void nativeSetCourseSymbol(long h, long value);

  private native static long nativeGetDataSource(long h);

  private native static void nativeSetDataSource(long h, long value);

  private native static long nativeGetDefaultSymbol(long h);

  private native static void nativeSetDefaultSymbol(long h, long value);

  private native static double nativeGetHeading(long h);

  private native static long nativeGetHeadingSymbol(long h);

  private native static void nativeSetHeadingSymbol(long h, long value);

  private native static double nativeGetInitialZoomScale(long h);

  private native static void nativeSetInitialZoomScale(long h, double value);

  private native static long nativeGetInstanceId(long h);
  
  private native static long nativeGetLocation(long h);

  private native static long nativeGetMapLocation(long h);

  private native static float nativeGetNavigationPointHeightFactor(long h);

  private native static void nativeSetNavigationPointHeightFactor(long h, float value);

  private native static float nativeGetOpacity(long h);

  private native static void nativeSetOpacity(long h, float value);

  private native static long nativeGetPingAnimationSymbol(long h);

  private native static void nativeSetPingAnimationSymbol(long h, long value);

  private native static boolean nativeGetShowAccuracy(long h);

  private native static void nativeSetShowAccuracy(long h, boolean value);

  private native static boolean nativeGetShowLocation(long h);

  private native static void nativeSetShowLocation(long h, boolean value);

  private native static boolean nativeGetShowPingAnimationSymbol(long h);

  private native static void nativeSetShowPingAnimationSymbol(long h, boolean value);

  private native static boolean nativeGetStarted(long h);

  private native static boolean nativeGetUseCourseSymbolOnMovement(long h);

  private native static void nativeSetUseCourseSymbolOnMovement(long h, boolean value);

  private native static float nativeGetWanderExtentFactor(long h);

  private native static void nativeSetWanderExtentFactor(long h, float value);

  /**
   * Returns the registration handle kept in the matching callback-handle field; the Object
   * argument is the display itself.
   */
  private native static long nativeSetAutoPanModeChangedCallback(long h, Object listener);

  private native static void nativeDestroyLocationDisplayAutoPanModeChangedCallback(long h, long handle);

  private native static long nativeSetLocationChangedCallback(long h, Object listener);

  private native static void nativeDestroyLocationDisplayLocationChangedCallback(long h, long handle);

  private native static long nativeSetStatusChangedCallback(long h, Object listener);

  private native static void nativeDestroyLocationDisplayStatusChangedCallback(long h, long handle);

  private native static void nativeStart(long h);

  private native static void nativeStop(long h);
}
