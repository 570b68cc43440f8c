package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * CoreFeatureTableEditResult defines the outcome of an edit to a CoreFeatureTable.
 */
public class CoreFeatureTableEditResult {

  /**
   * Create a CoreFeatureTableEditResult object from the given handle.
   * @param handle  handle in native code of CoreFeatureTableEditResult object
   * @return  CoreFeatureTableEditResult object for the given handle.
   * */
  public static CoreFeatureTableEditResult createCoreFeatureTableEditResultFromHandle(long handle) {
    // A zero handle gives null; otherwise this wrapper owns the handle and destroys it on dispose
    // or finalization.
    CoreFeatureTableEditResult javaObject = null;
    if (handle != 0) {
      javaObject = new CoreFeatureTableEditResult();
      // The new object has no native handle yet, so this destroy is normally skipped.
      if (javaObject.mHandle != 0) {
        CoreFeatureTableEditResult.nativeDestroy(javaObject.mHandle);
      }
      javaObject.setHandle(handle);
    }
    return javaObject;
  }

  /**
   * The handle of the object in native code.
   */
  protected long mHandle;

  /**
   * Whether this object's resources have been disposed.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  
	static {
		ArcGISRuntimeEnvironment.initialize();
	}
	
  /**
   * Default constructor. Creates a new CoreFeatureTableEditResult object.
   * */
  protected CoreFeatureTableEditResult() {
    super();
  }

  /**
   * Returns the handle for this object. For internal use only.
   * @return  The handle for the object in native code.
   */
  public long getHandle() {
    return mHandle;
  } 


  /**
   * Gets the list of edit results as a CoreArray.
   */
  public CoreArray getEditResults() {
    return CoreArray.createFromHandle(CoreFeatureTableEditResult.nativeGetEditResults(getHandle()));
  }


  /**
   * Gets the table of the associated edit results.
   */
  public CoreFeatureTable getFeatureTable() {
    // Goes through CoreFeatureTable.createFromHandle, so the result has the subclass that matches
    // the native table type.
    return CoreFeatureTable.createFromHandle(CoreFeatureTableEditResult.nativeGetFeatureTable(getHandle()));
  }



  @Override
  protected void finalize() throws Throwable {
    try {
      // Fallback release if dispose was never called; a no-op after an earlier dispose.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreFeatureTableEditResult.\n"
          + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Sets the handle to the provided value. No other operations are performed.
   * @param handle  New handle to set.
   */
  protected void setHandle(long handle) {
    mHandle = handle;
  }

  /**
   * Cleanup native resources.
   * <p>
   * This object should no longer be used after this method is called.
   */ 
  public void dispose() {
    disposeInner();
  }

  /**
   * Cleanup native resources.
   * <p>
   * Destroys the native object only once.
   * @see #dispose()
   */
  private void disposeInner() {
    // Only the first of dispose and finalize destroys the native object, even when both race on
    // different threads.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        CoreFeatureTableEditResult.nativeDestroy(getHandle());
      }
      // Cleared so later calls pass 0 to native code rather than a freed handle.
      setHandle(0);
    }
  }


  /**
   * Internal native method.
   * @param handle Handle in native code of CoreFeatureTableEditResult
   */
  private static native long nativeGetEditResults(long handle);
  /**
   * Internal native method.
   * @param handle Handle in native code of CoreFeatureTableEditResult
   */
  private static native long nativeGetFeatureTable(long handle);

  /**
   * Destroys the native object. Do not call this method directly. For internal use only.
   */
  protected static native void nativeDestroy(long handle);
}
