package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Represents an ENC Dataset.
 * 
 * @see CoreENCExchangeSet
 */
public class CoreENCDataset {
  /**
   * A boolean flag to indicate whether this dispose() has been called and executed.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  static {
    // Loads the runtime before any native method of this class can be bound or called.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Wraps an existing native handle; a zero handle yields null rather than an empty wrapper.
   */
  public static CoreENCDataset createCoreENCDatasetFromHandle(long handle) {
    CoreENCDataset result = null;
    if (handle != 0) {
      result = new CoreENCDataset();
      // The public constructor has already made a native object of its own, so it is destroyed
      // before the wrapper takes over the given handle, or it would leak.
      if (result.getHandle() != 0) {
        nativeDestroy(result.getHandle());
      }
      // The wrapper now owns this handle and destroys it on dispose or finalize.
      result.setHandle(handle);
    }
    return result;
  }

  private static native long nativeCreate();

  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public CoreENCDataset() {
    // Each instance made this way owns a newly created native object.
    setHandle(nativeCreate());
  }

  private static native boolean nativeGetAuthorized(long handle);

  public boolean getAuthorized() {
    return nativeGetAuthorized(getHandle());
  }

  private static native byte[] nativeGetDescription(long handle);

  public String getDescription() {
    String result = null;
    byte[] strBytes;
    // A null byte array from native code gives a null string, not an empty one.
    if ((strBytes = nativeGetDescription(getHandle())) != null) {
      try {
        result = new String(strBytes, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
        // UTF-8 is always supported by the platform, so this is reached only if the charset lookup
        // itself fails.
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null,
            null, ex);
      }
    }
    return result;
  }

  private static native long nativeGetExtent(long handle);

  public CoreEnvelope getExtent() {
    // A zero handle from native code gives a null envelope.
    return CoreEnvelope.createCoreEnvelopeFromHandle(
        nativeGetExtent(getHandle()));
  }

  private static native byte[] nativeGetName(long handle);

  public String getName() {
    String result = null;
    byte[] strBytes;
    // Null bytes give a null name.
    if ((strBytes = nativeGetName(getHandle())) != null) {
      try {
        result = new String(strBytes, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null,
            null, ex);
      }
    }
    return result;
  }

  private static native byte[] nativeGetVolumeName(long handle);
  
  public String getVolumeName() {
    String result = null;
    byte[] strBytes;
    // Null bytes give a null volume name.
    if ((strBytes = nativeGetVolumeName(getHandle())) != null) {
      try {
        result = new String(strBytes, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null,
            null, ex);
      }
    }
    return result;
  }
  
  /**
   * Safety net for objects never disposed explicitly; it is a no-op if dispose already ran.
   */
  @Override
  protected void finalize() throws Throwable {
    try {
      // Call private method
      disposeInner();
    } catch(Exception ex) {
      // Log exception but don't let it bubble up here
      System.err.println("Error - exception thrown in finalizer of CoreENCDataset.\n" + ex.getMessage());
      // Exceptions are swallowed so that finalization of this object still reaches super.finalize.
      ex.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Sets the handle. This is only used internally.
   * 
   * @param handle
   *          the handle to set
   */
  protected void setHandle(long handle) {
    this.mHandle = handle;
  }

  /**
   * Dispose of the native resources associated with this object. Once disposed, the object cannot be reused.
   */
  public void dispose() {
    // Safe to call repeatedly; only the first call destroys the native object.
    disposeInner();
  }

  protected static native void nativeDestroy(long handle);
  
  /**
   * Checks a flag to ensure that disposal is only performed once per object instance, then destroys the
   * native object.
   */
  private void disposeInner() {
    // Check whether dispose has already been called at least once in this object instance
    if (mDisposed.compareAndSet(false, true)) {
      // Call final destructor
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // A zero handle marks the object as disposed; later native calls receive 0.
      setHandle(0);
    }
  }  
}
