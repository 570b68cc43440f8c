package com.esri.arcgisruntime.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native raster layer handle and adds popup and time-aware behaviour on top of the image
 * adjustment layer. Its one native callback registration is released here, before the superclass
 * disposes the layer.
 */
public class CoreRasterLayer extends CoreImageAdjustmentLayer implements CorePopupSource, CoreTimeAware {

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  
  /**
   * Zero means no native full-time-extent callback is registered;
   * disposeFullTimeExtentChangedCallback relies on this to decide whether to unregister.
   */
  private long mFullTimeExtentChangedCallbackHandle;
  /**
   * Held weakly so the native registration does not keep the listener alive. Once the listener is
   * collected, change notifications are dropped silently.
   */
  private WeakReference<CoreFullTimeExtentChangedCallbackListener> mFullTimeExtentChangedCallbackListener;

  /**
   * Adopts an existing native handle without creating a new native layer. A handle of 0 yields
   * null rather than an empty wrapper.
   */
  public static CoreRasterLayer createCoreRasterLayerFromHandle(long handle) {
    CoreRasterLayer value = null;
    if (handle != 0)
    {
      value = new CoreRasterLayer();

      // Check that value's mHandle member is not being used.

      if (value.mHandle != 0)
        CoreRasterLayer.nativeDestroy(value.mHandle);

      // Assign new value to value's mHandle member.

      value.setHandle(handle);
    }
    return value;
  }
  
  private CoreRasterLayer() {
  }

  /**
   * Create a raster layer from a CoreItem object.  Supported modalities are: raster.
   * \param item
   * CoreItem object to use to create layer.
   */
  public CoreRasterLayer(CoreItem item) {
    // Initialize the native objects.
    long nativeHandle = this.nativeCreateWithItem(item != null ? item.getHandle() : 0);
    this.setHandle(nativeHandle);
  }

  /**
   * Creates a CoreRasterLayer object from a CoreRaster object.
   * \param raster
   * A raster object to use to create the layer.
   */
  public CoreRasterLayer(CoreRaster raster) {
    // Initialize the native objects.
    long nativeHandle = this.nativeCreateWithRaster(raster != null ? raster.getHandle() : 0);
    this.setHandle(nativeHandle);
  }

  /**
   * Gets the full extent of the time dimension of the dataset.
   * \return The full extent of the time dimension of the 
   * dataset.
   */
  public CoreTimeExtent getFullTimeExtent() {
    long value;
    value = this.nativeGetFullTimeExtent(this.getHandle());
    return CoreTimeExtent.createCoreTimeExtentFromHandle(value);
  }

  /**
   * Gets whether pop-ups are enabled
   * \return True if pop-ups are enabled, false otherwise.
   */
  public boolean getIsPopupEnabled() {
    return this.nativeGetIsPopupEnabled(this.getHandle());
  }

  /**
   * Sets whether pop-ups are enabled
   * \param value
   * Flag indicating whether pop-ups are enabled.
   */
  public void setIsPopupEnabled(boolean value) {
    this.nativeSetIsPopupEnabled(this.getHandle(), value);
  }

  /**
   * Gets whether time filtering is enabled
   * \return True if time filtering is enabled, false otherwise.
   */
  public boolean getIsTimeFilteringEnabled() {
    return this.nativeGetIsTimeFilteringEnabled(this.getHandle());
  }

  /**
   * Sets whether time filtering is enabled
   * \param value
   * Whether time filtering is enabled
   */
  public void setIsTimeFilteringEnabled(boolean value) {
    this.nativeSetIsTimeFilteringEnabled(this.getHandle(), value);
  }

  /**
   * Returns the PopupDefinition object for the layer.
   * \return The PopupDefinition object for the layer.
   */
  public CorePopupDefinition getPopupDefinition() {
    long value;
    value = this.nativeGetPopupDefinition(this.getHandle());
    return CorePopupDefinition.createCorePopupDefinitionFromHandle(value);
  }

  /**
   * Sets the PopupDefinition for the layer which controls the default user 
   * interface used to display the values of features in the layer.
   * \param value
   * The new PopupDefinition
   */
  public void setPopupDefinition(CorePopupDefinition value) {
    this.nativeSetPopupDefinition(this.getHandle(), value != null ? value.getHandle() : 0);
  }

  /**
   * Gets the raster object used to create the layer.
   * \return The underlying raster object.
   */
  public CoreRaster getRaster() {
    long value;
    value = this.nativeGetRaster(this.getHandle());
    return CoreRaster.createFromHandle(value);
  }

  /**
   * Gets the renderer for this layer.
   * \return The renderer for this layer.
   */
  public CoreRasterRenderer getRenderer() {
    long value;
    value = this.nativeGetRenderer(this.getHandle());
    return CoreRasterRenderer.createFromHandle(value);
  }

  /**
   * Sets the renderer for this layer.
   * \param value
   * The renderer for this layer.
   */
  public void setRenderer(CoreRasterRenderer value) {
    this.nativeSetRenderer(this.getHandle(), value != null ? value.getHandle() : 0);
  }

  /**
   * Gets whether the layer content supports filtering by time
   * \return True if the layer content supports filtering by time, false 
   * otherwise
   */
  public boolean getSupportsTimeFiltering() {
    return this.nativeGetSupportsTimeFiltering(this.getHandle());
  }

  /**
   * Gets the time interval to render.
   * \return the time interval to render.
   */
  public CoreTimeValue getTimeInterval() {
    long value;
    value = this.nativeGetTimeInterval(this.getHandle());
    return CoreTimeValue.createCoreTimeValueFromHandle(value);
  }

  /**
   * Gets the time offset (added to the start and subtracted from the end of the 
   * time extent when querying features).
   * \return The time offset.
   */
  public CoreTimeValue getTimeOffset() {
    long value;
    value = this.nativeGetTimeOffset(this.getHandle());
    return CoreTimeValue.createCoreTimeValueFromHandle(value);
  }

  /**
   * Sets the time offset (added to the start and subtracted from the end of the 
   * time extent when querying features).
   * \param value
   * The time offset.
   */
  public void setTimeOffset(CoreTimeValue value) {
    this.nativeSetTimeOffset(this.getHandle(), value != null ? value.getHandle() : 0);
  }

  /**
   * Reached through the object passed to nativeSetFullTimeExtentChangedCallback. Does nothing if
   * no listener was set or it has been collected.
   */
  protected void onFullTimeExtentChanged() {
    CoreFullTimeExtentChangedCallbackListener l = null;
    if (mFullTimeExtentChangedCallbackListener != null)
      l = mFullTimeExtentChangedCallbackListener.get();
    if (l != null)
      l.fullTimeExtentChanged();
  }
    
  /**
   * At most one native registration exists at a time. Passing null only removes the current one.
   */
  public void setFullTimeExtentChangedCallback(CoreFullTimeExtentChangedCallbackListener value) {

    // The old registration must be destroyed before its handle field is overwritten, or it can no
    // longer be unregistered.
    disposeFullTimeExtentChangedCallback();
    if (value != null) {
      mFullTimeExtentChangedCallbackListener = new WeakReference<CoreFullTimeExtentChangedCallbackListener>(value);
      mFullTimeExtentChangedCallbackHandle = nativeSetFullTimeExtentChangedCallback(mHandle, this);
    }

  }

  /**
   * Only the callback registration is released here; the rest is left to the superclass finalizer.
   * Exceptions are logged rather than rethrown, so super.finalize always runs.
   */
  @Override
  protected void finalize() throws Throwable
  {
    // Ensure resources are freed during finalization.
    
    try {
      disposeInner();
    } catch (Exception ex) {
      System.err.println("Error - exception thrown in finalizer of CoreRasterLayer.\n" + ex.getMessage());
      ex.printStackTrace();
    } finally {
      super.finalize();
    }
  }
  
  @Override
  protected void setHandle(long value) {
    this.mHandle = value;
  }

  /**
   * The callback is destroyed while mHandle still holds the layer, because the destroy call needs
   * the layer handle. The finally block runs super.dispose even if that teardown throws.
   */
  @Override
  public void dispose() {
    try {
      // Ensure disposal is performed.
      disposeInner();
    } finally {
      super.dispose();
    }
  }

  /**
   * compareAndSet makes callback teardown run at most once, even if dispose and finalize race.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      // Free pointers to callbacks.
      disposeCallbacks();
    }
  }
  
  private void disposeCallbacks() {
    disposeFullTimeExtentChangedCallback();
  }

  /**
   * A no-op when nothing is registered. Clearing the handle and the listener turns repeated calls
   * into no-ops.
   */
  private void disposeFullTimeExtentChangedCallback() {
    if (mFullTimeExtentChangedCallbackHandle != 0) {
      nativeDestroyRasterLayerFullTimeExtentChangedCallback(mHandle, mFullTimeExtentChangedCallbackHandle);
      mFullTimeExtentChangedCallbackHandle = 0;
      mFullTimeExtentChangedCallbackListener = null;
    }
  }
    
  private static native long nativeCreateWithItem(long item);
  private static native long nativeCreateWithRaster(long raster);
  private static native long nativeGetFullTimeExtent(long handle);
  private static native boolean nativeGetIsPopupEnabled(long handle);
  private static native boolean nativeGetIsTimeFilteringEnabled(long handle);
  private static native long nativeGetPopupDefinition(long handle);
  private static native long nativeGetRaster(long handle);
  private static native long nativeGetRenderer(long handle);
  private static native boolean nativeGetSupportsTimeFiltering(long handle);
  private static native long nativeGetTimeInterval(long handle);
  private static native long nativeGetTimeOffset(long handle);
  private static native long nativeSetFullTimeExtentChangedCallback(long handle, Object listener);
  private static native void nativeDestroyRasterLayerFullTimeExtentChangedCallback(long handle, long callbackHandle);
  private static native void nativeSetIsPopupEnabled(long handle, boolean value);
  private static native void nativeSetIsTimeFilteringEnabled(long handle, boolean value);
  private static native void nativeSetPopupDefinition(long handle, long value);
  private static native void nativeSetRenderer(long handle, long value);
  private static native void nativeSetTimeOffset(long handle, long value);
}
