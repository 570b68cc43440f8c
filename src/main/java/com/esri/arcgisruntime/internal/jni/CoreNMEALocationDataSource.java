package com.esri.arcgisruntime.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native NMEA data source and forwards satellite updates to a listener. The listener is
 * held only weakly, so the caller must keep its own strong reference or updates stop arriving.
 */
public class CoreNMEALocationDataSource extends CoreLocationDataSource {
  private WeakReference<CoreSatellitesChangedCallbackListener> mSatellitesChangedCallbackListener;
  private long mSatellitesChangedCallbackHandle;
  private final AtomicBoolean mDisposed;

  /**
   * Zero yields null. Any handle created by the no-argument constructor is destroyed before being
   * replaced.
   */
  public static CoreNMEALocationDataSource createCoreNMEALocationDataSourceFromHandle(long handle) {
    CoreNMEALocationDataSource instance = null;
    if (handle != 0) {
      instance = new CoreNMEALocationDataSource();
      // The public constructor has already created a native object through nativeCreate. That
      // handle is destroyed here so that only the adopted one remains.
      if (instance.mHandle != 0) {
        nativeDestroy(instance.mHandle);
      }
      instance.setHandle(handle);
    }
    return instance;
  }

  public CoreNMEALocationDataSource() {
    mDisposed = new AtomicBoolean(false);
    long handle = 0;
    handle = nativeCreate();
    setHandle(handle);
  }

  /**
   * Null arguments are passed to native code as handle 0. The per-parameter contract describes a
   * null datum transformation as meaning no datum transformation.
   */
  public CoreNMEALocationDataSource(CoreSpatialReference receiverSpatialReference,
      CoreSpatialReference outputSpatialReference,
      CoreDatumTransformation outputDatumTransformation) {
    mDisposed = new AtomicBoolean(false);
    long handle = 0;
    long javaInputIn = 0;
    if (receiverSpatialReference != null) {
      javaInputIn = receiverSpatialReference.getHandle();
    }
    long javaCoreOutputIn = 0;
    if (outputSpatialReference != null) {
      javaCoreOutputIn = outputSpatialReference.getHandle();
    }
    long javaDatumIn = 0;
    if (outputDatumTransformation != null) {
      javaDatumIn = outputDatumTransformation.getHandle();
    }
    handle = nativeCreateWithDatumTransformation(javaInputIn, javaCoreOutputIn, javaDatumIn);
    setHandle(handle);
  }

  /**
   * Null spatial references become handle 0 for native code.
   */
  public CoreNMEALocationDataSource(CoreSpatialReference receiverSpatialReference,
      CoreSpatialReference outputSpatialReference) {
    mDisposed = new AtomicBoolean(false);
    long handle = 0;
    long javaInputIn = 0;
    if (receiverSpatialReference != null) {
      javaInputIn = receiverSpatialReference.getHandle();
    }
    long javaCoreOutputIn = 0;
    if (outputSpatialReference != null) {
      javaCoreOutputIn = outputSpatialReference.getHandle();
    }
    handle = nativeCreateWithOutputSpatialReference(javaInputIn, javaCoreOutputIn);
    setHandle(handle);
  }

  /**
   * A null receiver spatial reference becomes handle 0 for native code.
   */
  public CoreNMEALocationDataSource(CoreSpatialReference receiverSpatialReference) {
    mDisposed = new AtomicBoolean(false);
    long handle = 0;
    long javaInputIn = 0;
    if (receiverSpatialReference != null) {
      javaInputIn = receiverSpatialReference.getHandle();
    }
    handle = nativeCreateWithReceiverSpatialReference(javaInputIn);
    setHandle(handle);
  }

  /**
   * Gets the datum transformation object used to transform the location's
   * position coordinates to the requested output spatial reference.<br>
   * A null object is equivalent to transforming geometries without any
   * datum transformation. In this case, it is assumed that the provided
   * spatial reference containing the receiver position and output spatial
   * reference<br>
   * are both WGS84(ellipsoidal).
   *
   * @return CoreDatumTransformation object with the result
   */
  public CoreDatumTransformation getOutputDatumTransformation() {
    CoreDatumTransformation getOutputDatumTransformationResult = null;
    long getOutputDatumTransformationInput = 0;
    getOutputDatumTransformationInput = nativeGetOutputDatumTransformation(getHandle());
    getOutputDatumTransformationResult = CoreDatumTransformation.createFromHandle(getOutputDatumTransformationInput);
    return getOutputDatumTransformationResult;
  }

  /**
   * The spatial reference object that defines the output spatial reference
   * of the location.<br>
   * The location datasource will transform the position and other geometries
   * to the <br>
   * desired output spatial reference. When set to an empty spatialreference
   * it is assumed<br>
   * no transformation is needed.
   *
   * @return CoreSpatialReference object with the result
   */
  public CoreSpatialReference getOutputSpatialReference() {
    CoreSpatialReference getOutputSpatialReferenceResult = null;
    long getOutputSpatialReferenceInput = 0;
    getOutputSpatialReferenceInput = nativeGetOutputSpatialReference(getHandle());
    getOutputSpatialReferenceResult = CoreSpatialReference.createCoreSpatialReferenceFromHandle(getOutputSpatialReferenceInput);
    return getOutputSpatialReferenceResult;
  }

  /**
   * The spatial reference that defines the position of the receiver.<br>
   * This property needs to be set so the location datasource is able to
   * transform<br>
   * the receiver position to the desired output spatial reference.
   *
   * @return CoreSpatialReference object with the result
   */
  public CoreSpatialReference getReceiverSpatialReference() {
    CoreSpatialReference getReceiverSpatialReferenceResult = null;
    long getReceiverSpatialReferenceInput = 0;
    getReceiverSpatialReferenceInput = nativeGetReceiverSpatialReference(getHandle());
    getReceiverSpatialReferenceResult = CoreSpatialReference.createCoreSpatialReferenceFromHandle(getReceiverSpatialReferenceInput);
    return getReceiverSpatialReferenceResult;
  }

  /**
   * Invoked from native code with an array handle. Whoever ends up holding the resulting CoreArray
   * owns it: either the listener receives it, or it is disposed here so the native array is not
   * leaked.
   */
  protected void onSatellitesChanged(long arrayHandle) {
    CoreArray javaArray = CoreArray.createFromHandle(arrayHandle);
    // The weak reference may already be cleared if the listener was garbage collected. That case
    // is handled the same as having no listener.
    CoreSatellitesChangedCallbackListener listener = mSatellitesChangedCallbackListener != null
          ? mSatellitesChangedCallbackListener.get() : null;
    if (listener != null) {
      listener.satellitesChanged(javaArray);
    } else if (javaArray != null) { 
      javaArray.dispose();
    }
    
  }

  /**
   * Pushes data into the location datasource implementation. <br>
   * 
   * @param streamedData byte array of data to push
   */
  public void pushData(byte[] streamedData) {
    nativePushData(getHandle(), streamedData);
  }

  public void setSatellitesChangedCallback(CoreSatellitesChangedCallbackListener satellitesChangedCallbackListener) {
    // Any previous native callback is released first. Setting a new listener, or null, therefore
    // never leaves two native callbacks registered.
    disposeSatellitesChangedCallback();
    if (satellitesChangedCallbackListener != null) {
      mSatellitesChangedCallbackListener = new WeakReference<CoreSatellitesChangedCallbackListener>(satellitesChangedCallbackListener);
      // The native callback calls back into this object, not the listener. The returned handle is
      // needed later to unregister it.
      mSatellitesChangedCallbackHandle = nativeSetSatellitesChangedCallback(mHandle, this);
    }
  }

  /**
   * Gets the datum transformation object used to transform the location's
   * position coordinates to the requested output spatial reference.<br>
   * A null object is equivalent to transforming geometries without any
   * datum transformation. In this case, it is assumed that the provided
   * spatial reference containing the receiver position and output spatial
   * reference<br>
   * are both WGS84(ellipsoidal).
   *
   * @param handle Core handle on which to execute method
   * @return long value of the result
   */
  private static native long nativeGetOutputDatumTransformation(long handle);

  /**
   * The spatial reference object that defines the output spatial reference
   * of the location.<br>
   * The location datasource will transform the position and other geometries
   * to the <br>
   * desired output spatial reference. When set to an empty spatialreference
   * it is assumed<br>
   * no transformation is needed.
   *
   * @param handle Core handle on which to execute method
   * @return long value of the result
   */
  private static native long nativeGetOutputSpatialReference(long handle);

  /**
   * The spatial reference that defines the position of the receiver.<br>
   * This property needs to be set so the location datasource is able to
   * transform<br>
   * the receiver position to the desired output spatial reference.
   *
   * @param handle Core handle on which to execute method
   * @return long value of the result
   */
  private static native long nativeGetReceiverSpatialReference(long handle);

  /**
   * Pushes data into the location datasource implementation. <br>
   * 
   * @param handle Core handle on which to execute method
   * @param streamedData of type byte[] - the data
   */
  private static native void nativePushData(long handle, byte[] streamedData);

  private static native long nativeSetSatellitesChangedCallback(long handle, Object listener);

  /**
   * Destroy a callback
   * 
   * @param handle Core handle on which to execute method
   * @param callbackHandle the callback handle which is being destroyed.
   */
  private static native void nativeDestroyNMEALocationDataSourceSatellitesChangedCallback(long handle, long callbackHandle);

  /**
   * Create an instance
   * 
   * @return long object handle
   */
  private static native long nativeCreate();

  /**
   * Create an instance of a NMEA location data source
   * 
   * @param receiverSpatialReferenceHandle long native handle of a
   * CoreSpatialReference. This is the spatial reference that defines the
   * position of the receiver, <br>
   * which is needed for transforming the received position to the desired
   * output spatial reference
   * @param outputSpatialReferenceHandle long native handle of a
   * CoreSpatialReference. This is the spatial reference for all output
   * locations and geometries.<br>
   * In order to transform measurements to a different spatial reference it
   * must defined during construction<br>
   * @param outputDatumTransformation of type long -
   * CSSDatumTransformationSPtr
   *
   * @return long object handle
   */
  private static native long nativeCreateWithDatumTransformation(long receiverSpatialReferenceHandle,
      long outputSpatialReferenceHandle, long outputDatumTransformation);

  /**
   * 
   * @param receiverSpatialReferenceHandle long native handle of a
   * CoreSpatialReference
   * @param outputSpatialReferenceHandle long native handle of a
   * CoreSpatialReference
   *
   * @return long object handle
   */
  private static native long nativeCreateWithOutputSpatialReference(long receiverSpatialReferenceHandle,
      long outputSpatialReferenceHandle);

  /**
   * 
   * @param receiverSpatialReferenceHandle long native handle of a
   * CoreSpatialReference
   *
   * @return long object handle
   */
  private static native long nativeCreateWithReceiverSpatialReference(long receiverSpatialReferenceHandle);

  /**
   * A safety net for objects that were never disposed. Exceptions are logged so that
   * super.finalize still runs.
   */
  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception ex) {
      System.err.println("Error - exception thrown in finalizer of CoreNMEALocationDataSource.\n" + ex.getMessage());
      ex.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Overridden to store the handle only. Nothing else is done when the handle is set.
   */
  @Override
  protected void setHandle(long handle) {
    mHandle = handle;
  }

  @Override
  public void dispose() {
    // Callbacks are unregistered before super.dispose releases the native object, because
    // destroying a callback needs mHandle to still be valid.
    try {
      disposeInner();
    } finally {
      super.dispose();
    }
  }

  private void disposeInner() {
    // compareAndSet makes this run once, even if dispose and finalize race.
    if (mDisposed.compareAndSet(false, true)) {
      disposeCallbacks();
    }
  }

  private void disposeCallbacks() {
    disposeSatellitesChangedCallback();
  }

  private void disposeSatellitesChangedCallback() {
    // A zero callback handle means nothing is registered, so repeated calls are no-ops.
    if (mSatellitesChangedCallbackHandle != 0) {
      nativeDestroyNMEALocationDataSourceSatellitesChangedCallback(mHandle, mSatellitesChangedCallbackHandle);
      mSatellitesChangedCallbackHandle = 0;
      mSatellitesChangedCallbackListener = null;
    }
  }
}
