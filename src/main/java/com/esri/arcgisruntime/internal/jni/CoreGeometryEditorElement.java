/*
 * Base wrapper for a native geometry-editor element held as a long handle, with read-only queries
 * for permissions, extent and native type. createFromHandle reads the native type code and
 * dispatches to the factory of the matching subclass, so callers receive a geometry, part, vertex
 * or mid-vertex wrapper. The subclasses share this class's handle, nativeDestroy and guarded
 * teardown through dispose() or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGeometryEditorElement
{
  protected long mHandle;

  private static native boolean nativeGetCanDelete(long handle);

  private static native boolean nativeGetCanMove(long handle);

  private static native boolean nativeGetCanRotate(long handle);

  private static native boolean nativeGetCanScale(long handle);

  private static native long nativeGetExtent(long handle);

  private static native int nativeGetObjectType(long handle);

  /**
   * Returns null for handle 0; a type code unknown to fromValue throws
   * UnsupportedOperationException before the switch is reached.
   */
  public static CoreGeometryEditorElement createFromHandle(long handle)
  {
    CoreGeometryEditorElement element = null;
    if (handle != 0L)
    {
      // wrap the handle in the subclass matching its native type
      CoreGeometryEditorElementType type = CoreGeometryEditorElementType.fromValue(nativeGetObjectType(handle));
      switch (type)
      {
      case GEOMETRYEDITORGEOMETRY:
        element = CoreGeometryEditorGeometry.createCoreGeometryEditorGeometryFromHandle(handle);
        break;

      case GEOMETRYEDITORMIDVERTEX:
        element = CoreGeometryEditorMidVertex.createCoreGeometryEditorMidVertexFromHandle(handle);
        break;

      case GEOMETRYEDITORPART:
        element = CoreGeometryEditorPart.createCoreGeometryEditorPartFromHandle(handle);
        break;

      case GEOMETRYEDITORVERTEX:
        element = CoreGeometryEditorVertex.createCoreGeometryEditorVertexFromHandle(handle);
        break;

      // Every current enum constant has its own case, so this branch is reached only if a constant
      // is added without one.
      default:
        throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());

      }
    }
    return element;
  }

  /**
   * Builds a plain base-class wrapper without checking the native type; the constructor allocates
   * nothing, so mHandle starts at 0 and only the given handle is adopted.
   */
  public static CoreGeometryEditorElement createCoreGeometryEditorElementFromHandle(long handle)
  {
    CoreGeometryEditorElement element = null;
    if (handle != 0L)
    {
      element = new CoreGeometryEditorElement();
      if (element.mHandle != 0L) {
        nativeDestroy(element.mHandle);
      }
      element.setHandle(handle);
    }
    return element;
  }

  /**
   * Creates no native object; each instance gets its handle from a factory through setHandle.
   */
  protected CoreGeometryEditorElement() {}

  public long getHandle()
  {
    return this.mHandle;
  }

  public boolean getCanDelete()
  {
    return nativeGetCanDelete(getHandle());
  }

  public boolean getCanMove()
  {
    return nativeGetCanMove(getHandle());
  }

  public boolean getCanRotate()
  {
    return nativeGetCanRotate(getHandle());
  }

  public boolean getCanScale()
  {
    return nativeGetCanScale(getHandle());
  }

  public CoreEnvelope getExtent()
  {
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle()));
  }

  public CoreGeometryEditorElementType getObjectType()
  {
    return CoreGeometryEditorElementType.fromValue(nativeGetObjectType(getHandle()));
  }

  /**
   * Class initialization runs this before any static native method here, including the type lookup
   * in createFromHandle.
   */
  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }

  protected static native void nativeDestroy(long handle);

  protected void finalize()
      throws Throwable
  {
    try
    {
      disposeInner();
    }
    catch (Exception exception)
    {
      System.err.println("Error - exception thrown in finalizer of CoreGeometryEditorElement.\n" + exception.getMessage());
      exception.printStackTrace();
    }
    finally
    {
      super.finalize();
    }
  }

  protected void setHandle(long handle)
  {
    this.mHandle = handle;
  }

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public void dispose()
  {
    disposeInner();
  }

  /**
   * compareAndSet on mDisposed lets exactly one caller, dispose() or the finalizer, destroy the
   * handle; mHandle is 0 afterwards.
   */
  private void disposeInner()
  {
    if (this.mDisposed.compareAndSet(false, true))
    {
      if (getHandle() != 0L) {
        nativeDestroy(getHandle());
      }
      setHandle(0L);
    }
  }
}
