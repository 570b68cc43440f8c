/*
 * Wraps a native geometry-editor tool handle as a Java object, reading and writing its style
 * through static native calls keyed by that handle. createFromHandle asks the native side for the
 * tool's type and passes the handle to the matching subclass factory, while
 * createCoreGeometryEditorToolFromHandle wraps it as the base type. The native object is released
 * at most once, by dispose or by the finalizer, both going through disposeInner, which leaves the
 * handle at zero.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGeometryEditorTool
{
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Shared by dispose and the finalizer so that the native object is destroyed only once between
   * them.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long mHandle;

  /**
   * Creates the wrapper of the matching subclass for a handle. Throws if the
   * handle's type has no matching subclass.
   * 
   * @param nativeHandle
   */
  public static CoreGeometryEditorTool createFromHandle(long nativeHandle) 
  {
    CoreGeometryEditorTool javaObject = null;
    if (nativeHandle != 0) 
    {
      // An int from the native side that matches no enum value makes fromValue throw
      // UnsupportedOperationException before the switch. For example, type 2 maps to SHAPETOOL and
      // goes to CoreShapeTool's factory.
      CoreGeometryEditorToolType toolType = CoreGeometryEditorToolType.fromValue(nativeGetObjectType(nativeHandle));

      switch (toolType) {
      case FREEHANDTOOL:
        javaObject = CoreFreehandTool.createCoreFreehandToolFromHandle(nativeHandle);
        break;
      case RETICLEVERTEXTOOL:
        javaObject = CoreReticleVertexTool.createCoreReticleVertexToolFromHandle(nativeHandle);
        break;
      case SHAPETOOL:
        javaObject = CoreShapeTool.createCoreShapeToolFromHandle(nativeHandle);
        break;
      case VERTEXTOOL:
        javaObject = CoreVertexTool.createCoreVertexToolFromHandle(nativeHandle);
        break;
      // Reached only by an enum value that has no case above.
      default:
        throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + toolType.toString());
      }
    }

    // A zero handle returns null without any native call.
    return javaObject;
  }

  /**
   * Allows to wrap a CoreGeometryEditorTool
   *
   * @param handle
   */
  public static CoreGeometryEditorTool createCoreGeometryEditorToolFromHandle(long handle) 
  {
    CoreGeometryEditorTool result = null;

    if (handle != 0) 
    {
      // The protected constructor makes no native object, so mHandle is still zero here and the
      // destroy check below does not fire.
      result = new CoreGeometryEditorTool();

      if (result.mHandle != 0) 
        nativeDestroy(result.mHandle);

      result.setHandle(handle);
    }

    return result;
  }

  /**
   * Hide the constructor
   */
  protected CoreGeometryEditorTool() 
  {
  }

  /**
   * Gets the internal handle to the CoreGeometryEditorTool
   *
   * @returns long handle
   */
  public long getHandle() 
  {
    return mHandle;
  }

  public CoreGeometryEditorToolType getObjectType() 
  {
    long handle = getHandle();
    int elemType = nativeGetObjectType(handle);
    return CoreGeometryEditorToolType.fromValue(elemType);
  }

  public CoreGeometryEditorStyle getStyle() 
  {
    return CoreGeometryEditorStyle.createCoreGeometryEditorStyleFromHandle(nativeGetStyle(getHandle()));
  }

  public void setStyle(CoreGeometryEditorStyle value) 
  {
    // A null style is passed to the native side as handle zero.
    nativeSetStyle(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  @Override
  protected void finalize() throws Throwable 
  {
    try 
    {
      disposeInner();
    } catch (Exception ex) 
    {
      System.err.println("Error - exception thrown in finalizer of CoreGeometryEditorTool.\n" + ex.getMessage());
      ex.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) 
  {
    mHandle = handle;
  }

  public void dispose() 
  {
    disposeInner();
  }

  private void disposeInner() 
  {
    // compareAndSet lets only the first caller through; any later dispose or finalize call does
    // nothing.
    if (mDisposed.compareAndSet(false, true)) 
    {
      if (getHandle() != 0) 
        nativeDestroy(getHandle());

      // After this, getHandle returns 0, and any later native call gets 0 as its handle.
      setHandle(0);
    }
  }

  protected static native void nativeDestroy(long handle);

  private static native int nativeGetObjectType(long handle);

  private static native long nativeGetStyle(long handle);

  private static native void nativeSetStyle(long handle, long value);
}
