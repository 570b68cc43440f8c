package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
  * Contains properties for filtering when running a query for a collection of named utility trace configurations.
  * The filters are given as creators, global IDs, names and tags.
  */
public class CoreUtilityNamedTraceConfigurationQueryParameters
{
  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Takes ownership of the given handle; a zero handle returns null. The constructor used here has
   * already created a native object through nativeCreate, so that object is destroyed before the
   * handle is replaced, which avoids leaking it.
   */
  public static CoreUtilityNamedTraceConfigurationQueryParameters createCoreUtilityNamedTraceConfigurationQueryParametersFromHandle(long handle)
  {
    CoreUtilityNamedTraceConfigurationQueryParameters _fromHandle = null;
    if (handle != 0)
    {
      _fromHandle = new CoreUtilityNamedTraceConfigurationQueryParameters();
      // In the case where we are trying to copy from one native object to another, destroy the original
      // native (java-wrapped) object we are pointing at.
      if (_fromHandle.mHandle != 0)
        nativeDestroy(_fromHandle.mHandle);
      // Update the new object's handle to point at the handle of the copied object.
      _fromHandle.setHandle(handle);
    }
    return _fromHandle;
  }


  /**
   * Creates a fresh native parameters object with no filters set.
   */
  public CoreUtilityNamedTraceConfigurationQueryParameters() { 
    setHandle(nativeCreate());
  }

  // whether the object has been disposed
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  // Internal handle to the underlying C++ object.
  protected long mHandle;

  /**
    * Gets the internal handle of the underlying C++ object.
      * @return the internal handle of the underlying C++ object.
    */
  public long getHandle()
  {
    return mHandle;
  }

  /**
    * Gets the creators of the named trace configurations.
      * @return The creators
    */
  public CoreVector getCreators()
  {
    // Each getter wraps a new native handle that the caller owns and must dispose.
    return CoreVector.createCoreVectorFromHandle(nativeGetCreators(getHandle()));
  }
  
  /**
    * Sets the creators of the named trace configurations.
      * @param value The creators to set
    */
  public void setCreators(CoreVector value)
  {
    // A null vector is passed as handle zero; how the native side treats that (for example,
    // clearing the filter) is decided there. Whether the vector is copied is also decided
    // natively, so the caller keeps ownership of value.
    nativeSetCreators(getHandle(), value != null ? value.getHandle() : 0);
  }

  /**
    * Gets the global IDs of the named trace configurations.
      * @return The globalIds
    */
  public CoreVector getGlobalIds()
  {
    return CoreVector.createCoreVectorFromHandle(nativeGetGlobalIds(getHandle()));
  }
  
  /**
    * Sets the global IDs of the named trace configurations.
      * @param value The global IDs to set
    */
  public void setGlobalIds(CoreVector value)
  {
    nativeSetGlobalIds(getHandle(), value != null ? value.getHandle() : 0);
  }

  /**
    * Gets the names of the named trace configurations.
      * @return The names
    */
  public CoreVector getNames()
  {
    return CoreVector.createCoreVectorFromHandle(nativeGetNames(getHandle()));
  }
  
  /**
    * Sets the names of the named trace configurations.
      * @param value The names to set
    */
  public void setNames(CoreVector value)
  {
    nativeSetNames(getHandle(), value != null ? value.getHandle() : 0);
  }

  /**
    * Gets the tags of the named trace configurations.
      * @return The tags
    */
  public CoreVector getTags()
  {
    return CoreVector.createCoreVectorFromHandle(nativeGetTags(getHandle()));
  }
  
  /**
    * Sets the tags of the named trace configurations.
      * @param value The tags to set
    */
  public void setTags(CoreVector value)
  {
    nativeSetTags(getHandle(), value != null ? value.getHandle() : 0);
  }

  @Override
  protected void finalize() throws Throwable
  {
    try
    {
      // Safe to combine with an explicit dispose(): the atomic flag limits destruction to one
      // call.
      disposeInner();
    }
    catch (Exception e)
    {
      System.err.println("Error - exception thrown in finalizer of CoreUtilityNamedTraceConfigurationQueryParameters.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally
    {
      super.finalize();
    }
  }
  
  /**
   * sets the handle
   */
  protected void setHandle(long handle)
  {
    mHandle = handle;
  }
  
  /**
  * Disposes resources for this instance.
  */
  public void dispose()
  {
    disposeInner();
  }
  
  /**
   * Runs the native destroy at most once per instance, whichever thread gets here first.
   */
  private void disposeInner()
  {
    // If we haven't already disposed of this object.
    if (mDisposed.compareAndSet(false, true))
    {
      // If this is a valid object, then lets destroy it.
      if (getHandle() != 0)
      {
        nativeDestroy(getHandle());
      }
      // clear the handle so it can't be used double-free
      setHandle(0);
    }
  }
 
  private static native long nativeCreate();
  protected static native void nativeDestroy(long handle);

  private static native long nativeGetCreators(long handle);
  private static native long nativeGetGlobalIds(long handle);
  private static native long nativeGetNames(long handle);
  private static native long nativeGetTags(long handle);
  private static native void nativeSetCreators(long handle, long value);
  private static native void nativeSetGlobalIds(long handle, long value);
  private static native void nativeSetNames(long handle, long value);
  private static native void nativeSetTags(long handle, long value);
}
