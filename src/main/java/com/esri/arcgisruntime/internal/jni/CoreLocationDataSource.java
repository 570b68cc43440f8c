/*
 * Owns a native location data source behind a long handle and bridges it both ways. Java calls
 * start and stop it (startAsync and stopAsync return CoreTask wrappers), push headings and
 * locations into it, and report back through handleStart and handleStop. Six kinds of native
 * callback (start, stop, location, heading, status and error) are registered by passing this
 * object to the native side, and the on* methods forward each event to a weakly held listener.
 * Each kind keeps a listener reference and a native callback handle, where 0 means none is
 * registered. disposeInner unregisters every callback before it destroys the source.
 */
package com.esri.arcgisruntime.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper around a native location data source. Java code starts and stops it, pushes
 * locations and headings to it, and hears of its status, errors and start or stop requests.
 */
public class CoreLocationDataSource {

  /**
   * The handle of the native object; 0 once disposed.
   */
  protected long mHandle;

  /**
   * compareAndSet on this flag makes disposal a single atomic step, so dispose() on a caller
   * thread and the finalizer thread never both unregister callbacks or destroy the source.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Held through a WeakReference: if the caller keeps no strong reference, the listener can be
   * collected, and onLocationDataSourceStart then does nothing. The other five listener fields
   * work the same way.
   */
  private WeakReference<CoreStartCallbackCallbackListener> mLocationDataSourceStartCallbackListener;
  /**
   * Native registration returned by nativeSetLocationDataSourceStartCallback; 0 means none is
   * registered, and the other five handle fields follow the same rule.
   */
  private long mLocationDataSourceStartCallbackHandle;

  private WeakReference<CoreStopCallbackCallbackListener> mLocationDataSourceStopCallbackListener;
  private long mLocationDataSourceStopCallbackHandle;

  private WeakReference<CoreLocationDataSourceLocationChangedCallbackListener> mLocationChangedCallbackListener;
  private long mLocationChangedCallbackHandle;

  private WeakReference<CoreLocationDataSourceHeadingChangedCallbackListener> mHeadingChangedCallbackListener;
  private long mHeadingChangedCallbackHandle;

  private WeakReference<CoreLocationDataSourceStatusChangedCallbackListener> mStatusChangedCallbackListener;
  private long mStatusChangedCallbackHandle;

  private WeakReference<CoreErrorChangedCallbackListener> mErrorChangedCallbackListener;
  private long mErrorChangedCallbackHandle;

  /**
   * Wraps the handle in the Java class of its native object type; a 0 handle gives null.
   */
  public static CoreLocationDataSource createFromHandle(long handle) {
    CoreLocationDataSource ret = null;
    if (handle != 0) {
      // nativeGetObjectType is static so the type can be read from the bare handle before choosing
      // which class to build; for example, a SIMULATEDLOCATIONDATASOURCE handle is wrapped by
      // CoreSimulatedLocationDataSource, and a type with no case throws
      // UnsupportedOperationException.
      CoreLocationDataSourceType type = CoreLocationDataSourceType.fromValue(nativeGetObjectType(handle));
      switch (type) {
        case LOCATIONDATASOURCE:
          ret = CoreLocationDataSource.createCoreLocationDataSourceFromHandle(handle);
          break;
        case SIMULATEDLOCATIONDATASOURCE:
          ret = CoreSimulatedLocationDataSource.createCoreSimulatedLocationDataSourceFromHandle(handle);
          break;
        case INDOORSLOCATIONDATASOURCE:
          ret = CoreIndoorsLocationDataSource.createCoreIndoorsLocationDataSourceFromHandle(handle);
          break;
        case ROUTETRACKERLOCATIONDATASOURCE:
          ret = CoreRouteTrackerLocationDataSource.createCoreRouteTrackerLocationDataSourceFromHandle(handle);
          break;
        case NMEALOCATIONDATASOURCE:
          ret = CoreNMEALocationDataSource.createCoreNMEALocationDataSourceFromHandle(handle);
          break;
        default:
          throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
      }
    }
    return ret;
  }

  /**
   * Creates an instance of {@code CoreLocationDataSource} from a handle to a native LocationDataSource object; a 0 handle
   * gives null.
   */
  public static CoreLocationDataSource createCoreLocationDataSourceFromHandle(long handle) {
    CoreLocationDataSource ret = null;
    if (handle != 0) {
      ret = new CoreLocationDataSource();
      // The public constructor already made a native source through nativeCreate; it is destroyed
      // here so the adopted handle replaces it without a leak.
      if (ret.mHandle != 0) {
        nativeDestroy(ret.mHandle);
      }
      // From here the wrapper owns the given handle and destroys it on dispose() or finalization.
      ret.setHandle(handle);
    }
    return ret;
  }

  public CoreLocationDataSource() {
    setHandle(nativeCreate());
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreLocationDataSourceType getObjectType() {
    return CoreLocationDataSourceType.fromValue(nativeGetObjectType(getHandle()));
  }

  public CoreError getError() {
    return CoreError.createCoreErrorFromHandle(nativeGetError(getHandle()));
  }

  public boolean getStarted() {
    return nativeGetStarted(getHandle());
  }

  public CoreLocationDataSourceStatus getStatus() {
    return CoreLocationDataSourceStatus.fromValue(nativeGetStatus(getHandle()));
  }

  /**
   * Wraps the native task handle for the start; stopAsync does the same for a stop.
   */
  public CoreTask startAsync() {
    return CoreTask.createCoreTaskFromHandle(nativeStartAsync(getHandle()));
  }

  public CoreTask stopAsync() {
    return CoreTask.createCoreTaskFromHandle(nativeStopAsync(getHandle()));
  }

  /**
   * Notifies the native source that stopping has been handled; unlike handleStart, it carries no
   * error argument.
   */
  public void handleStop() {
    nativeHandleStop(getHandle());
  }

  public void updateHeading(double heading) {
    nativeUpdateHeading(getHandle(), heading);
  }

  public void updateLocation(CoreLocation location) {
    // A null location is sent as handle 0.
    nativeUpdateLocation(getHandle(), location != null ? location.getHandle() : 0L);
  }

  /**
   * Tells the core that the start has finished; a null error means it succeeded.
   */
  public void handleStart(Object error) {
    // The error goes to the native side as a plain Java object, not as a handle.
    nativeHandleStart(getHandle(), error);
  }

  public void setLocationDataSourceStartCallback(CoreStartCallbackCallbackListener listener) {
    // Any earlier start registration is torn down first, so at most one native start callback is
    // live at a time; passing null therefore only clears it.
    disposeLocationDataSourceStartCallback();
    if (listener != null) {
      mLocationDataSourceStartCallbackListener = new WeakReference<CoreStartCallbackCallbackListener>(listener);
      // The native side is given this wrapper, not the listener, so events reach the listener only
      // through onLocationDataSourceStart and the weak reference.
      mLocationDataSourceStartCallbackHandle = nativeSetLocationDataSourceStartCallback(mHandle, this);
    }
  }

  /**
   * Does nothing if no listener was set or if the weak reference has been cleared.
   */
  protected void onLocationDataSourceStart() {
    CoreStartCallbackCallbackListener listener = null;
    if (mLocationDataSourceStartCallbackListener != null) {
      listener = mLocationDataSourceStartCallbackListener.get();
    }
    if (listener != null) {
      listener.startCallback();
    }
  }

  public void setLocationDataSourceStopCallback(CoreStopCallbackCallbackListener listener) {
    disposeLocationDataSourceStopCallback();
    if (listener != null) {
      mLocationDataSourceStopCallbackListener = new WeakReference<CoreStopCallbackCallbackListener>(listener);
      mLocationDataSourceStopCallbackHandle = nativeSetLocationDataSourceStopCallback(mHandle, this);
    }
  }

  protected void onLocationDataSourceStop() {
    CoreStopCallbackCallbackListener listener = null;
    if (mLocationDataSourceStopCallbackListener != null) {
      listener = mLocationDataSourceStopCallbackListener.get();
    }
    if (listener != null) {
      listener.stopCallback();
    }
  }

  public void setLocationChangedCallback(CoreLocationDataSourceLocationChangedCallbackListener listener) {
    disposeLocationChangedCallback();
    if (listener != null) {
      mLocationChangedCallbackListener = new WeakReference<CoreLocationDataSourceLocationChangedCallbackListener>(listener);
      mLocationChangedCallbackHandle = nativeSetLocationChangedCallback(mHandle, this);
    }
  }

  /**
   * The handle is wrapped first, with the class chosen by native type through createFromHandle; a
   * 0 handle gives null.
   */
  protected void onLocationChanged(long location) {
    CoreLocation locationValue = CoreLocation.createFromHandle(location);
    CoreLocationDataSourceLocationChangedCallbackListener listener = null;
    if (mLocationChangedCallbackListener != null) {
      listener = mLocationChangedCallbackListener.get();
    }
    if (listener != null) {
      // The new wrapper is handed to the listener and is not disposed here.
      listener.locationChanged(locationValue);
    } else {
      // With no live listener, nothing else holds the wrapper, so it is disposed at once instead
      // of waiting for finalization.
      if (locationValue != null) {
        locationValue.dispose();
      }
    }
  }

  public void setHeadingChangedCallback(CoreLocationDataSourceHeadingChangedCallbackListener listener) {
    disposeHeadingChangedCallback();
    if (listener != null) {
      mHeadingChangedCallbackListener = new WeakReference<CoreLocationDataSourceHeadingChangedCallbackListener>(listener);
      mHeadingChangedCallbackHandle = nativeSetHeadingChangedCallback(mHandle, this);
    }
  }

  protected void onHeadingChanged(double heading) {
    CoreLocationDataSourceHeadingChangedCallbackListener listener = null;
    if (mHeadingChangedCallbackListener != null) {
      listener = mHeadingChangedCallbackListener.get();
    }
    if (listener != null) {
      listener.headingChanged(heading);
    }
  }

  public void setStatusChangedCallback(CoreLocationDataSourceStatusChangedCallbackListener listener) {
    disposeStatusChangedCallback();
    if (listener != null) {
      mStatusChangedCallbackListener = new WeakReference<CoreLocationDataSourceStatusChangedCallbackListener>(listener);
      mStatusChangedCallbackHandle = nativeSetStatusChangedCallback(mHandle, this);
    }
  }

  protected void onStatusChanged(int status) {
    CoreLocationDataSourceStatusChangedCallbackListener listener = null;
    if (mStatusChangedCallbackListener != null) {
      listener = mStatusChangedCallbackListener.get();
    }
    if (listener != null) {
      // The native int status is mapped to the enum before it is delivered.
      listener.statusChanged(CoreLocationDataSourceStatus.fromValue(status));
    }
  }

  public void setErrorChangedCallback(CoreErrorChangedCallbackListener listener) {
    disposeErrorChangedCallback();
    if (listener != null) {
      mErrorChangedCallbackListener = new WeakReference<CoreErrorChangedCallbackListener>(listener);
      mErrorChangedCallbackHandle = nativeSetErrorChangedCallback(mHandle, this);
    }
  }

  protected void onErrorChanged(long error) {
    // Wrapped before the listener lookup so that, as in onLocationChanged, it can be disposed
    // below if no listener takes it.
    CoreError errorValue = CoreError.createCoreErrorFromHandle(error);
    CoreErrorChangedCallbackListener listener = null;
    if (mErrorChangedCallbackListener != null) {
      listener = mErrorChangedCallbackListener.get();
    }
    if (listener != null) {
      listener.errorChanged(errorValue);
    } else {
      if (errorValue != null) {
        errorValue.dispose();
      }
    }
  }

  @Override
  protected void finalize() throws Throwable {
    // Disposal failures are printed to standard error rather than thrown, and super.finalize()
    // runs regardless.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreLocationDataSource.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Stores the handle without releasing the previous one or any registered callbacks.
   */
  protected void setHandle(long handle) {
    mHandle = handle;
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Only the first of dispose() and the finalizer releases the native object.
    if (mDisposed.compareAndSet(false, true)) {
      // Callbacks are unregistered before nativeDestroy because each dispose*Callback passes
      // mHandle to the native side; after setHandle(0) it would pass 0 instead of the source.
      disposeCallbacks();
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }

  private void disposeCallbacks() {
    disposeLocationDataSourceStartCallback();
    disposeLocationDataSourceStopCallback();
    disposeLocationChangedCallback();
    disposeHeadingChangedCallback();
    disposeStatusChangedCallback();
    disposeErrorChangedCallback();
  }

  private void disposeLocationDataSourceStartCallback() {
    // Skips when nothing is registered; otherwise it unregisters with both the source handle and
    // the callback handle, then clears both fields so that a second call does nothing. The five
    // methods below follow the same pattern.
    if (mLocationDataSourceStartCallbackHandle != 0) {
      nativeDestroyLocationDataSourceLocationDataSourceStartCallback(mHandle, mLocationDataSourceStartCallbackHandle);
      mLocationDataSourceStartCallbackHandle = 0;
      mLocationDataSourceStartCallbackListener = null;
    }
  }

  private void disposeLocationDataSourceStopCallback() {
    if (mLocationDataSourceStopCallbackHandle != 0) {
      nativeDestroyLocationDataSourceLocationDataSourceStopCallback(mHandle, mLocationDataSourceStopCallbackHandle);
      mLocationDataSourceStopCallbackHandle = 0;
      mLocationDataSourceStopCallbackListener = null;
    }
  }

  private void disposeLocationChangedCallback() {
    if (mLocationChangedCallbackHandle != 0) {
      nativeDestroyLocationDataSourceLocationChangedCallback(mHandle, mLocationChangedCallbackHandle);
      mLocationChangedCallbackHandle = 0;
      mLocationChangedCallbackListener = null;
    }
  }

  private void disposeHeadingChangedCallback() {
    if (mHeadingChangedCallbackHandle != 0) {
      nativeDestroyLocationDataSourceHeadingChangedCallback(mHandle, mHeadingChangedCallbackHandle);
      mHeadingChangedCallbackHandle = 0;
      mHeadingChangedCallbackListener = null;
    }
  }

  private void disposeStatusChangedCallback() {
    if (mStatusChangedCallbackHandle != 0) {
      nativeDestroyLocationDataSourceStatusChangedCallback(mHandle, mStatusChangedCallbackHandle);
      mStatusChangedCallbackHandle = 0;
      mStatusChangedCallbackListener = null;
    }
  }

  private void disposeErrorChangedCallback() {
    if (mErrorChangedCallbackHandle != 0) {
      nativeDestroyLocationDataSourceErrorChangedCallback(mHandle, mErrorChangedCallbackHandle);
      mErrorChangedCallbackHandle = 0;
      mErrorChangedCallbackListener = null;
    }
  }

  private static native int nativeGetObjectType(long handle);
  private static native long nativeGetError(long handle);
  private static native boolean nativeGetStarted(long handle);
  private static native int nativeGetStatus(long handle);
  private static native long nativeStartAsync(long handle);
  private static native long nativeStopAsync(long handle);
  private static native void nativeHandleStop(long handle);
  private static native void nativeUpdateHeading(long handle, double heading);
  private static native void nativeUpdateLocation(long handle, long location);
  private static native void nativeHandleStart(long handle, Object error);
  private static native long nativeCreate();
  private static native long nativeSetLocationDataSourceStartCallback(long handle, Object listener);
  private static native void nativeDestroyLocationDataSourceLocationDataSourceStartCallback(long handle, long callbackHandle);
  private static native long nativeSetLocationDataSourceStopCallback(long handle, Object listener);
  private static native void nativeDestroyLocationDataSourceLocationDataSourceStopCallback(long handle, long callbackHandle);
  private static native long nativeSetLocationChangedCallback(long handle, Object listener);
  private static native void nativeDestroyLocationDataSourceLocationChangedCallback(long handle, long callbackHandle);
  private static native long nativeSetHeadingChangedCallback(long handle, Object listener);
  private static native void nativeDestroyLocationDataSourceHeadingChangedCallback(long handle, long callbackHandle);
  private static native long nativeSetStatusChangedCallback(long handle, Object listener);
  private static native void nativeDestroyLocationDataSourceStatusChangedCallback(long handle, long callbackHandle);
  private static native long nativeSetErrorChangedCallback(long handle, Object listener);
  private static native void nativeDestroyLocationDataSourceErrorChangedCallback(long handle, long callbackHandle);
  protected static native void nativeDestroy(long handle);
}
