package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.util.concurrent.atomic.AtomicBoolean;

/**
  * A named configuration object for running a utility network trace. It provides the name, description, tags, and 
  * other metadata, in addition to a default trace configuration.
  */
public class CoreUtilityNamedTraceConfiguration
{
  /**
   * Loads the runtime before any native method of this class can be called, so the static natives
   * below are linked before first use.
   */
  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Wraps an existing native handle and takes ownership of it, so disposing or finalizing the
   * wrapper destroys that native object. A zero handle yields null rather than an empty wrapper.
   */
  public static CoreUtilityNamedTraceConfiguration createCoreUtilityNamedTraceConfigurationFromHandle(long handle)
  {
    CoreUtilityNamedTraceConfiguration _fromHandle = null;
    if (handle != 0)
    {
      // The protected constructor never assigns a handle, so mHandle is still zero here and the
      // destroy branch below does not run on this path.
      _fromHandle = new CoreUtilityNamedTraceConfiguration();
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
   * Leaves the handle at zero; instances only get a native object through
   * createCoreUtilityNamedTraceConfigurationFromHandle.
   */
  protected CoreUtilityNamedTraceConfiguration() { }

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
    * Gets the creator of this trace configuration.
      * @return The creator
    */
  public String getCreator()
  {
    String _result = null;
    // A null array from the native side becomes a null String, not an empty one.
    byte[] _nativeResult = nativeGetCreator(getHandle());
    try
    {
      if (_nativeResult != null)
        _result = new String(_nativeResult, "UTF-8");
    }
    catch (java.io.UnsupportedEncodingException e)
    {
      // UTF-8 is a charset every Java platform must support, so this branch is not expected to
      // run; it only satisfies the checked exception.
      throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
    }
    return _result;
  }

  /**
    * Gets the description of this trace configuration.
      * @return The description
    */
  public String getDescription()
  {
    String _result = null;
    byte[] _nativeResult = nativeGetDescription(getHandle());
    try
    {
      if (_nativeResult != null)
        _result = new String(_nativeResult, "UTF-8");
    }
    catch (java.io.UnsupportedEncodingException e)
    {
      throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
    }
    return _result;
  }

  /**
    * The globalId for the object
      * @return The globalId
    */
  public CoreGUID getGlobalId()
  {
    // Each call returns a new wrapper that owns its own native handle; the caller disposes it, or
    // leaves it to the finalizer.
    return CoreGUID.createCoreGUIDFromHandle(nativeGetGlobalId(getHandle()));
  }

  /**
    * Gets the minimum number of starting locations required to execute the trace configuration.
      * @return The minimumStartingLocations
    */
  public CoreUtilityMinimumStartingLocations getMinimumStartingLocations()
  {
    // fromValue throws UnsupportedOperationException if the native code returns a number with no
    // matching constant.
    return CoreUtilityMinimumStartingLocations.fromValue(nativeGetMinimumStartingLocations(getHandle()));
  }

  /**
    * Gets the name of this trace configuration.
      * @return The name
    */
  public String getName()
  {
    String _result = null;
    byte[] _nativeResult = nativeGetName(getHandle());
    try
    {
      if (_nativeResult != null)
        _result = new String(_nativeResult, "UTF-8");
    }
    catch (java.io.UnsupportedEncodingException e)
    {
      throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
    }
    return _result;
  }

  /**
    * Gets the trace result types that can be generated by this trace configuration.
      * @return The resultTypes
    */
  public CoreArray getResultTypes()
  {
    return CoreArray.createFromHandle(nativeGetResultTypes(getHandle()));
  }

  /**
    * Gets the tags of this trace configuration.
      * @return The tags
    */
  public CoreArray getTags()
  {
    return CoreArray.createFromHandle(nativeGetTags(getHandle()));
  }

  /**
    * The type of trace represented by the trace configuration.
      * @return The traceType
    */
  public CoreUtilityTraceType getTraceType()
  {
    return CoreUtilityTraceType.fromValue(nativeGetTraceType(getHandle()));
  }

  /**
    * Gets the default trace configuration.
      * @return The defaultTraceConfiguration
    */
  public CoreUtilityTraceConfiguration getDefaultTraceConfiguration()
  {
    // Returns null when the native side returns a zero handle.
    return CoreUtilityTraceConfiguration.createCoreUtilityTraceConfigurationFromHandle(nativeGetDefaultTraceConfiguration(getHandle()));
  }

  @Override
  protected void finalize() throws Throwable
  {
    try
    {
      // Frees the native object when the wrapper is collected without dispose() having been
      // called; because of the disposed flag, this does nothing after an explicit dispose().
      disposeInner();
    }
    catch (Exception e)
    {
      System.err.println("Error - exception thrown in finalizer of CoreUtilityNamedTraceConfiguration.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally
    {
      // Runs even if disposal threw, so the superclass finalizer is never skipped.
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
   * compareAndSet makes disposal run at most once even when dispose() and the finalizer race; the
   * handle is zeroed afterwards, so later getters pass zero to native code.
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
 
  protected static native void nativeDestroy(long handle);

  private static native byte[] nativeGetCreator(long handle);
  private static native byte[] nativeGetDescription(long handle);
  private static native long nativeGetGlobalId(long handle);
  private static native int nativeGetMinimumStartingLocations(long handle);
  private static native byte[] nativeGetName(long handle);
  private static native long nativeGetResultTypes(long handle);
  private static native long nativeGetTags(long handle);
  private static native int nativeGetTraceType(long handle);
  private static native long nativeGetDefaultTraceConfiguration(long handle);
}
