package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Owns a native network location created by the public constructor, or adopted from a handle. The
 * native object is released once, by dispose or by the finalizer.
 */
public class CoreNetworkLocation {
  private final AtomicBoolean mDisposed;
  protected long mHandle;
  static {
    // Initializes the runtime before any native call in this class.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Zero returns null. The public constructor allocates a native object, which is destroyed here
   * before being replaced by the adopted handle.
   */
  public static CoreNetworkLocation createCoreNetworkLocationFromHandle(long handle) {
    CoreNetworkLocation instance = null;
    if (handle != 0) {
      instance = new CoreNetworkLocation();
      if (instance.mHandle != 0) {
        nativeDestroy(instance.mHandle);
      }
      instance.setHandle(handle);
    }
    return instance;
  }

  public CoreNetworkLocation() {
    mDisposed = new AtomicBoolean(false);
    long handle = 0;
    handle = nativeCreate();
    setHandle(handle);
  }

  /**
   * The native handle of this object.
   * 
   *
   * @return long value of the result
   */
  public long getHandle() {
    return mHandle;
  }

  /**
   * Is on right side of source?
   * 
   *
   * @return boolean value of the result
   */
  public boolean getOnRightSideOfSource() {
    boolean getOnRightSideOfSourceResult;
    getOnRightSideOfSourceResult = nativeGetOnRightSideOfSource(getHandle());
    return getOnRightSideOfSourceResult;
  }

  /**
   * Is on right side of source?
   * 
   *
   * @param newOnRightSideOfSource of type boolean
   */
  public void setOnRightSideOfSource(boolean newOnRightSideOfSource) {
    nativeSetOnRightSideOfSource(getHandle(), newOnRightSideOfSource);
  }

  /**
   * Name of network source.
   * 
   *
   * @return String value of the result
   */
  public String getSourceName() {
    String getSourceNameResult = null;
    byte[] getSourceNameInput;
    getSourceNameInput = nativeGetSourceName(getHandle());
    // A null byte array from native code gives a null name, not an empty string.
    if (getSourceNameInput != null) {
      try {
        getSourceNameResult = new String(getSourceNameInput, "UTF-8");
      } catch (java.io.UnsupportedEncodingException exception) {
        // UTF-8 is always supported by Java, so this branch exists only to satisfy the checked
        // exception.
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, exception);
      }
    }
    return getSourceNameResult;
  }

  /**
   * Name of network source.
   * 
   *
   * @param newSourceName of type String
   */
  public void setSourceName(String newSourceName) {
    nativeSetSourceName(getHandle(), newSourceName);
  }

  /**
   * Source attribute location of this network location. There are either
   * vertices or intermediate points on network with a true offset from a
   * core vertex
   * 
   *
   * @return CoreSourceObjectPosition object with the result
   */
  public CoreSourceObjectPosition getSourceObjectPosition() {
    CoreSourceObjectPosition getSourceObjectPositionResult = null;
    long getSourceObjectPositionInput;
    getSourceObjectPositionInput = nativeGetSourceObjectPosition(getHandle());
    // Returns null when native code hands back a zero handle.
    getSourceObjectPositionResult = CoreSourceObjectPosition.createCoreSourceObjectPositionFromHandle(getSourceObjectPositionInput);
    return getSourceObjectPositionResult;
  }

  /**
   * Source attribute location of this network location. There are either
   * vertices or intermediate points on network with a true offset from a
   * core vertex
   * 
   *
   * @param newSourceObjectPosition of type CoreSourceObjectPosition
   */
  public void setSourceObjectPosition(CoreSourceObjectPosition newSourceObjectPosition) {
    long javaValIn = 0;
    // Null is sent to native code as handle 0.
    if (newSourceObjectPosition != null) {
      javaValIn = newSourceObjectPosition.getHandle();
    }
    nativeSetSourceObjectPosition(getHandle(), javaValIn);
  }

  private static native long nativeCreate();

  /**
   * Destroys the coreObject in core.
   * 
   * @param handle represents the native pointer
   */
  protected static native void nativeDestroy(long handle);

  /**
   * Is on right side of source?
   * 
   * @param handle Core handle on which to execute method
   * @return boolean value of the result
   */
  private static native boolean nativeGetOnRightSideOfSource(long handle);

  /**
   * Name of network source.
   * 
   * @param handle Core handle on which to execute method
   * @return byte[] value of the result
   */
  private static native byte[] nativeGetSourceName(long handle);

  /**
   * Source attribute location of this network location. There are either
   * vertices or intermediate points on network with a true offset from a
   * core vertex
   * 
   * @param handle Core handle on which to execute method
   * @return long value of the result
   */
  private static native long nativeGetSourceObjectPosition(long handle);

  /**
   * Is on right side of source?
   * 
   * @param handle Core handle on which to execute method
   * @param newOnRightSideOfSource of type boolean
   */
  private static native void nativeSetOnRightSideOfSource(long handle, boolean newOnRightSideOfSource);

  /**
   * Name of network source.
   * 
   * @param handle Core handle on which to execute method
   * @param newSourceName of type String
   */
  private static native void nativeSetSourceName(long handle, String newSourceName);

  /**
   * Source attribute location of this network location. There are either
   * vertices or intermediate points on network with a true offset from a
   * core vertex
   * 
   * @param handle Core handle on which to execute method
   * @param newSourceObjectPosition long object handle
   */
  private static native void nativeSetSourceObjectPosition(long handle, long newSourceObjectPosition);

  /**
   * Releases the native object for instances never disposed. A logged exception still lets
   * super.finalize run.
   */
  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception ex) {
      System.err.println("Error - exception thrown in finalizer of CoreNetworkLocation.\n" + ex.getMessage());
      ex.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    mHandle = handle;
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // The flag guarantees a single native destroy, even if dispose and finalize overlap.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }
}
