/*
 * Holds a native configuration of which geometry editing interactions are permitted, reached
 * through a long handle that this class creates or adopts and later destroys. Each boolean or
 * scale mode property is read and written straight through static native calls, so no value is
 * cached on the Java side. Four settings can only be written: allow creation, deletion, selection
 * and transformation. Disposal runs at most once, from dispose() or the finalizer, and leaves the
 * handle at 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreInteractionConfiguration {

  /**
   * Set on the first disposal, so later dispose() or finalize() calls skip destroying the native
   * object again.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Native handle; 0 means no native object, as after disposal.
   */
  protected long mHandle;

  static {
    // Initializes the runtime environment when the class loads, ahead of the first native call
    // from this class.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Returns null for handle 0. Otherwise it wraps the handle, and the new wrapper owns it and
   * destroys it on disposal.
   */
  public static CoreInteractionConfiguration createCoreInteractionConfigurationFromHandle(
      long coreInteractionConfigurationHandle) {
    CoreInteractionConfiguration coreInteractionConfiguration = null;

    if (coreInteractionConfigurationHandle != 0) {
      coreInteractionConfiguration = new CoreInteractionConfiguration();

      // The no-argument constructor has just created a fresh native object through nativeCreate(),
      // so that handle is destroyed before the given one replaces it.
      if (coreInteractionConfiguration.mHandle != 0) {
        nativeDestroy(coreInteractionConfiguration.mHandle);
      }

      coreInteractionConfiguration.setHandle(coreInteractionConfigurationHandle);
    }

    return coreInteractionConfiguration;
  }

  /**
   * Creates a new native configuration object and takes ownership of its handle.
   */
  public CoreInteractionConfiguration() {

    setHandle(nativeCreate());
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Each get/set pair below maps one flag to the native getter and setter of the same name.
   */
  public boolean getAllowDeletingSelectedElement() {

    return (nativeGetAllowDeletingSelectedElement(getHandle()));
  }

  public void setAllowDeletingSelectedElement(boolean allowDeletingSelectedElement) {

    nativeSetAllowDeletingSelectedElement(getHandle(), allowDeletingSelectedElement);
  }

  public boolean getAllowGeometrySelection() {

    return (nativeGetAllowGeometrySelection(getHandle()));
  }

  public void setAllowGeometrySelection(boolean allowGeometrySelection) {

    nativeSetAllowGeometrySelection(getHandle(), allowGeometrySelection);
  }

  public boolean getAllowMidVertexSelection() {

    return (nativeGetAllowMidVertexSelection(getHandle()));
  }

  public void setAllowMidVertexSelection(boolean allowMidVertexSelection) {

    nativeSetAllowMidVertexSelection(getHandle(), allowMidVertexSelection);
  }

  public boolean getAllowMovingSelectedElement() {

    return (nativeGetAllowMovingSelectedElement(getHandle()));
  }

  public void setAllowMovingSelectedElement(boolean allowMovingSelectedElement) {

    nativeSetAllowMovingSelectedElement(getHandle(), allowMovingSelectedElement);
  }

  public boolean getAllowPartCreation() {

    return (nativeGetAllowPartCreation(getHandle()));
  }

  public void setAllowPartCreation(boolean allowPartCreation) {

    nativeSetAllowPartCreation(getHandle(), allowPartCreation);
  }

  public boolean getAllowPartSelection() {

    return (nativeGetAllowPartSelection(getHandle()));
  }

  public void setAllowPartSelection(boolean allowPartSelection) {

    nativeSetAllowPartSelection(getHandle(), allowPartSelection);
  }

  public boolean getAllowRotatingSelectedElement() {

    return (nativeGetAllowRotatingSelectedElement(getHandle()));
  }

  public void setAllowRotatingSelectedElement(boolean allowRotatingSelectedElement) {

    nativeSetAllowRotatingSelectedElement(getHandle(), allowRotatingSelectedElement);
  }

  public boolean getAllowScalingSelectedElement() {

    return (nativeGetAllowScalingSelectedElement(getHandle()));
  }

  public void setAllowScalingSelectedElement(boolean allowScalingSelectedElement) {

    nativeSetAllowScalingSelectedElement(getHandle(), allowScalingSelectedElement);
  }

  public boolean getAllowVertexCreation() {

    return (nativeGetAllowVertexCreation(getHandle()));
  }

  public void setAllowVertexCreation(boolean allowVertexCreation) {

    nativeSetAllowVertexCreation(getHandle(), allowVertexCreation);
  }

  public boolean getAllowVertexSelection() {

    return (nativeGetAllowVertexSelection(getHandle()));
  }

  public void setAllowVertexSelection(boolean allowVertexSelection) {

    nativeSetAllowVertexSelection(getHandle(), allowVertexSelection);
  }

  public boolean getRequireSelectionBeforeMove() {

    return (nativeGetRequireSelectionBeforeMove(getHandle()));
  }

  public void setRequireSelectionBeforeMove(boolean requireSelectionBeforeMove) {

    nativeSetRequireSelectionBeforeMove(getHandle(), requireSelectionBeforeMove);
  }

  public CoreGeometryEditorScaleMode getScaleMode() {

    // The stored integer is mapped back to the enum through CoreGeometryEditorScaleMode.fromValue.
    return CoreGeometryEditorScaleMode.fromValue(nativeGetScaleMode(getHandle()));
  }

  public void setScaleMode(CoreGeometryEditorScaleMode scaleMode) {

    // scaleMode must not be null, since its integer value is read before the native call.
    nativeSetScaleMode(getHandle(), scaleMode.getValue());
  }

  public void setAllowCreation(boolean allowCreation) {

    // Like the three setters after it, this passes the flag to the native object with no Java-side
    // check.
    nativeSetAllowCreation(getHandle(), allowCreation);
  }

  public void setAllowDeletion(boolean allowDeletion) {

    nativeSetAllowDeletion(getHandle(), allowDeletion);
  }

  public void setAllowSelection(boolean allowSelection) {

    nativeSetAllowSelection(getHandle(), allowSelection);
  }

  public void setAllowTransformation(boolean allowTransformation) {

    nativeSetAllowTransformation(getHandle(), allowTransformation);
  }

  /**
   * Release path for garbage collection: any exception from disposal is printed and swallowed so
   * super.finalize() still runs.
   */
  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err
          .println("Error - exception thrown in finalizer of CoreInteractionConfiguration.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Only stores the value; it neither creates nor destroys a native object.
   */
  protected void setHandle(long handle) {
    mHandle = handle;
  }

  /**
   * Explicit release; calls after the first do nothing.
   */
  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets only the first caller proceed, whether dispose() or the finalizer, on any
    // thread.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }

      // Clearing the handle makes getHandle() return 0 afterwards, so native calls on a disposed
      // object receive 0.
      setHandle(0);
    }
  }

  /**
   * Returns the handle of a newly created native configuration.
   */
  private static native long nativeCreate();

  private static native boolean nativeGetAllowDeletingSelectedElement(long handle);

  private static native void nativeSetAllowDeletingSelectedElement(long handle, boolean allowDeletingSelectedElement);

  private static native boolean nativeGetAllowGeometrySelection(long handle);

  private static native void nativeSetAllowGeometrySelection(long handle, boolean allowGeometrySelection);

  private static native boolean nativeGetAllowMidVertexSelection(long handle);

  private static native void nativeSetAllowMidVertexSelection(long handle, boolean allowMidVertexSelection);

  private static native boolean nativeGetAllowMovingSelectedElement(long handle);

  private static native void nativeSetAllowMovingSelectedElement(long handle, boolean allowMovingSelectedElement);

  private static native boolean nativeGetAllowPartCreation(long handle);

  private static native void nativeSetAllowPartCreation(long handle, boolean allowPartCreation);

  private static native boolean nativeGetAllowPartSelection(long handle);

  private static native void nativeSetAllowPartSelection(long handle, boolean allowPartSelection);

  private static native boolean nativeGetAllowRotatingSelectedElement(long handle);

  private static native void nativeSetAllowRotatingSelectedElement(long handle, boolean allowRotatingSelectedElement);

  private static native boolean nativeGetAllowScalingSelectedElement(long handle);

  private static native void nativeSetAllowScalingSelectedElement(long handle, boolean allowScalingSelectedElement);

  private static native boolean nativeGetAllowVertexCreation(long handle);

  private static native void nativeSetAllowVertexCreation(long handle, boolean allowVertexCreation);

  private static native boolean nativeGetAllowVertexSelection(long handle);

  private static native void nativeSetAllowVertexSelection(long handle, boolean allowVertexSelection);

  private static native boolean nativeGetRequireSelectionBeforeMove(long handle);

  private static native void nativeSetRequireSelectionBeforeMove(long handle, boolean requireSelectionBeforeMove);

  private static native int nativeGetScaleMode(long handle);

  private static native void nativeSetScaleMode(long handle, int scaleMode);

  private static native void nativeSetAllowCreation(long handle, boolean allowCreation);

  private static native void nativeSetAllowDeletion(long handle, boolean allowDeletion);

  private static native void nativeSetAllowSelection(long handle, boolean allowSelection);

  private static native void nativeSetAllowTransformation(long handle, boolean allowTransformation);

  protected static native void nativeDestroy(long handle);
}
