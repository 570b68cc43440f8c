package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wrapper for a native style. Every symbol getter returns a new wrapper around whatever native
 * handle comes back, and a zero result gives null.
 */
public class CoreGeometryEditorStyle
{
  static {
    // Makes sure the runtime is initialized before any native call made by this class.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Makes disposal idempotent and thread-safe across dispose() and finalize().
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long mHandle;

  /**
   * Allows to wrap a CoreGeometryEditorStyle
   *
   * @param handle
   */
  public static CoreGeometryEditorStyle createCoreGeometryEditorStyleFromHandle(long handle) 
  {
    CoreGeometryEditorStyle result = null;

    // Handle 0 means there is no native object, so no wrapper is built.
    if (handle != 0) 
    {
      // The constructor allocates a native style of its own. It is destroyed right after, so only
      // the adopted handle stays owned.
      result = new CoreGeometryEditorStyle();

      if (result.mHandle != 0) 
        nativeDestroy(result.mHandle);

      result.setHandle(handle);
    }

    return result;
  }

  /**
   * Constructs a CoreGeometryEditorStyle
   */
  public CoreGeometryEditorStyle() 
  {
    long handle = nativeCreate();
    this.setHandle(handle);
  }

  /**
   * Gets the internal handle to the CoreGeometryEditorStyle
   *
   * @returns long handle
   */
  public long getHandle() 
  {
    return mHandle;
  }

  /**
   * The symbol used to display the handle(s) around the bounding box.
   */
  public CoreSymbol getBoundingBoxHandleSymbol() 
  {
      // Each call builds a new CoreSymbol wrapper, so two calls give distinct Java objects even
      // for the same native symbol.
      return CoreSymbol.createFromHandle(nativeGetBoundingBoxHandleSymbol(getHandle()));
  }

  public void setBoundingBoxHandleSymbol(CoreSymbol value) 
  {
      // Passing null clears the symbol by sending handle 0. The same rule holds for every setter
      // below.
      nativeSetBoundingBoxHandleSymbol(getHandle(), (value != null) ? value.getHandle() : 0l);
  }

  /**
   * The symbol used for displaying the bounding box.
   */
  public CoreSymbol getBoundingBoxSymbol() 
  {
      return CoreSymbol.createFromHandle(nativeGetBoundingBoxSymbol(getHandle()));
  }

  public void setBoundingBoxSymbol(CoreSymbol value) 
  {
      nativeSetBoundingBoxSymbol(getHandle(), (value != null) ? value.getHandle() : 0l);
  }

  /**
   * The symbol used to display the feedback line.
   */
  public CoreSymbol getFeedbackLineSymbol() 
  {
      return CoreSymbol.createFromHandle(nativeGetFeedbackLineSymbol(getHandle()));
  }

  public void setFeedbackLineSymbol(CoreSymbol value) 
  {
      nativeSetFeedbackLineSymbol(getHandle(), (value != null) ? value.getHandle() : 0l);
  }

  /**
   * The symbol used to display the feedback vertex.
   */
  public CoreSymbol getFeedbackVertexSymbol() 
  {
      return CoreSymbol.createFromHandle(nativeGetFeedbackVertexSymbol(getHandle()));
  }

  public void setFeedbackVertexSymbol(CoreSymbol value) 
  {
      nativeSetFeedbackVertexSymbol(getHandle(), (value != null) ? value.getHandle() : 0l);
  }

  /**
   * The symbol used for displaying the polygon fill.
   */
  public CoreSymbol getFillSymbol() 
  {
      return CoreSymbol.createFromHandle(nativeGetFillSymbol(getHandle()));
  }

  public void setFillSymbol(CoreSymbol value) 
  {
      nativeSetFillSymbol(getHandle(), (value != null) ? value.getHandle() : 0l);
  }

  /**
   * The symbol used for displaying the line.
   */
  public CoreSymbol getLineSymbol() 
  {
      return CoreSymbol.createFromHandle(nativeGetLineSymbol(getHandle()));
  }

  public void setLineSymbol(CoreSymbol value) 
  {
      nativeSetLineSymbol(getHandle(), (value != null) ? value.getHandle() : 0l);
  }

  /**
   * The symbol used to display the midpoint vertex of the line segment.
   */
  public CoreSymbol getMidVertexSymbol() 
  {
      return CoreSymbol.createFromHandle(nativeGetMidVertexSymbol(getHandle()));
  }

  public void setMidVertexSymbol(CoreSymbol value) 
  {
      nativeSetMidVertexSymbol(getHandle(), (value != null) ? value.getHandle() : 0l);
  }

  /**
   * The symbol used to display the feedback handle when the geometry is snapped to multiple snap candidates.
   */
  public CoreSymbol getMultipleSnapCandidatesSymbol() 
  {
      return CoreSymbol.createFromHandle(nativeGetMultipleSnapCandidatesSymbol(getHandle()));
  }

  public void setMultipleSnapCandidatesSymbol(CoreSymbol value) 
  {
      nativeSetMultipleSnapCandidatesSymbol(getHandle(), (value != null) ? value.getHandle() : 0l);
  }

  /**
   * Opacity of the feedback vertex and feedback line symbols.
   */
  public float getOpacity() 
  {
      // Opacity applies only to the feedback vertex and feedback line symbols, not to the other
      // symbols.
      return nativeGetOpacity(getHandle());
  }

  public void setOpacity(float value) 
  {
      // No range check is done here, and the value goes to native code as given.
      nativeSetOpacity(getHandle(), value);
  }

  /**
   * The symbol used to display the rotate handle which is used to rotate the geometry.
   */
  public CoreSymbol getRotateHandleSymbol() 
  {
      return CoreSymbol.createFromHandle(nativeGetRotateHandleSymbol(getHandle()));
  }

  public void setRotateHandleSymbol(CoreSymbol value) 
  {
      nativeSetRotateHandleSymbol(getHandle(), (value != null) ? value.getHandle() : 0l);
  }

  /**
   * The symbol used to display the selected midpoint vertex of the line segment.
   */
  public CoreSymbol getSelectedMidVertexSymbol() 
  {
      return CoreSymbol.createFromHandle(nativeGetSelectedMidVertexSymbol(getHandle()));
  }

  public void setSelectedMidVertexSymbol(CoreSymbol value) 
  {
      nativeSetSelectedMidVertexSymbol(getHandle(), (value != null) ? value.getHandle() : 0l);
  }

  /**
   * The symbol used to display the selected vertex.
   */
  public CoreSymbol getSelectedVertexSymbol() 
  {
      return CoreSymbol.createFromHandle(nativeGetSelectedVertexSymbol(getHandle()));
  }

  public void setSelectedVertexSymbol(CoreSymbol value) 
  {
      nativeSetSelectedVertexSymbol(getHandle(), (value != null) ? value.getHandle() : 0l);
  }

  /**
   * The symbol used to display the snapped line source.
   */
  public CoreSymbol getSnappedToLineSymbol() 
  {
      return CoreSymbol.createFromHandle(nativeGetSnappedToLineSymbol(getHandle()));
  }

  public void setSnappedToLineSymbol(CoreSymbol value) 
  {
      nativeSetSnappedToLineSymbol(getHandle(), (value != null) ? value.getHandle() : 0l);
  }

  /**
   * The symbol used to display the snapped vertex source.
   */
  public CoreSymbol getSnappedToVertexSymbol() 
  {
      return CoreSymbol.createFromHandle(nativeGetSnappedToVertexSymbol(getHandle()));
  }

  public void setSnappedToVertexSymbol(CoreSymbol value) 
  {
      nativeSetSnappedToVertexSymbol(getHandle(), (value != null) ? value.getHandle() : 0l);
  }

  /**
   * The symbol used for displaying the vertex of the line segment.
   */
  public CoreSymbol getVertexSymbol() 
  {
      return CoreSymbol.createFromHandle(nativeGetVertexSymbol(getHandle()));
  }

  public void setVertexSymbol(CoreSymbol value) 
  {
      nativeSetVertexSymbol(getHandle(), (value != null) ? value.getHandle() : 0l);
  }

  /**
   * The symbol used to display the vertex text.
   */
  public CoreSymbol getVertexTextSymbol() 
  {
      return CoreSymbol.createFromHandle(nativeGetVertexTextSymbol(getHandle()));
  }

  public void setVertexTextSymbol(CoreSymbol value) 
  {
      nativeSetVertexTextSymbol(getHandle(), (value != null) ? value.getHandle() : 0l);
  }

  @Override
  protected void finalize() throws Throwable 
  {
    try 
    {
      disposeInner();
    } catch (Exception ex) 
    {
      // An exception thrown by a finalizer is ignored by the JVM. It is printed so disposal
      // failures stay visible.
      System.err.println("Error - exception thrown in finalizer of CoreGeometryEditorStyle.\n" + ex.getMessage());
      ex.printStackTrace();
    } finally 
    {
      // Runs even when disposal throws, so the superclass finalizer is never skipped.
      super.finalize();
    }
  }

  protected void setHandle(long handle) 
  {
    mHandle = handle;
  }

  /**
   * Call this to explicitly destroy the wrapped native object. After this call completes, the Java wrapper object is
   * no longer
   * usable.
   */
  public void dispose() 
  {
    disposeInner();
  }

  private void disposeInner() 
  {
    // Only the first caller destroys the native style, and every later call does nothing.
    if (mDisposed.compareAndSet(false, true)) 
    {
      if (getHandle() != 0) 
        nativeDestroy(getHandle());

      // Zeroing the handle marks the wrapper as unusable after disposal.
      setHandle(0);
    }
  }

  private static native long nativeCreate();

  protected static native void nativeDestroy(long handle);

  private static native long nativeGetBoundingBoxHandleSymbol(long handle);

  private static native long nativeGetBoundingBoxSymbol(long handle);

  private static native long nativeGetFeedbackLineSymbol(long handle);

  private static native long nativeGetFeedbackVertexSymbol(long handle);

  private static native long nativeGetFillSymbol(long handle);

  private static native long nativeGetLineSymbol(long handle);

  private static native long nativeGetMidVertexSymbol(long handle);

  private static native long nativeGetMultipleSnapCandidatesSymbol(long handle);

  private static native float nativeGetOpacity(long handle);

  private static native long nativeGetRotateHandleSymbol(long handle);

  private static native long nativeGetSelectedMidVertexSymbol(long handle);

  private static native long nativeGetSelectedVertexSymbol(long handle);

  private static native long nativeGetSnappedToLineSymbol(long handle);

  private static native long nativeGetSnappedToVertexSymbol(long handle);

  private static native long nativeGetVertexSymbol(long handle);

  private static native long nativeGetVertexTextSymbol(long handle);

  private static native void nativeSetBoundingBoxHandleSymbol(long handle, long value);

  private static native void nativeSetBoundingBoxSymbol(long handle, long value);

  private static native void nativeSetFeedbackLineSymbol(long handle, long value);

  private static native void nativeSetFeedbackVertexSymbol(long handle, long value);

  private static native void nativeSetFillSymbol(long handle, long value);

  private static native void nativeSetLineSymbol(long handle, long value);

  private static native void nativeSetMidVertexSymbol(long handle, long value);

  private static native void nativeSetMultipleSnapCandidatesSymbol(long handle, long value);

  private static native void nativeSetOpacity(long handle, float value);

  private static native void nativeSetRotateHandleSymbol(long handle, long value);

  private static native void nativeSetSelectedMidVertexSymbol(long handle, long value);

  private static native void nativeSetSelectedVertexSymbol(long handle, long value);

  private static native void nativeSetSnappedToLineSymbol(long handle, long value);

  private static native void nativeSetSnappedToVertexSymbol(long handle, long value);

  private static native void nativeSetVertexSymbol(long handle, long value);

  private static native void nativeSetVertexTextSymbol(long handle, long value);
}
