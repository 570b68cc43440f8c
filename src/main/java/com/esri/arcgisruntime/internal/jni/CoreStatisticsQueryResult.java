package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/** Class containing the results of a statistics query.
  * The query result is an iterator of {@link CoreStatisticRecord} objects. Iterators should be
  * disposed when finished.
 */
public class CoreStatisticsQueryResult {
  static {
    // Native library setup must finish before nativeIterator can be used.
    ArcGISRuntimeEnvironment.initialize();
  }
  /** Get the underlying handle of the managed native core type */
  public long getHandle() {
    return mHandle;
  }
  /** Method to create a managed core type instance from a native handle
    * @param handle The native handle for the underlying core type
    * @return The managed core type instance that represents the specified native handle
   */
  public static CoreStatisticsQueryResult createCoreStatisticsQueryResultFromHandle(long handle) {
    CoreStatisticsQueryResult retVal = null;
    // Zero means no result and returns null.
    if (handle != 0) {
      retVal = new CoreStatisticsQueryResult();
      // Frees any handle a subclass constructor might have made so it is not leaked when replaced.
      if (retVal.mHandle != 0) {
        nativeDestroy(retVal.mHandle);
      }
      // Ownership passes to this wrapper and ends at dispose or finalization.
      retVal.setHandle(handle);
    }
    return retVal;
  }
  /** Default constructor for a {@link CoreStatisticsQueryResult} object.
   */
  protected CoreStatisticsQueryResult() {
  }
  /** Get an iterator over the output records. Remember to dispose the iterator.
   * @return The CoreIterator object.
   */
  public CoreIterator iterator() {
    // Every call returns a new iterator that owns its own native handle and must be disposed
    // separately from this result.
    return CoreIterator.createCoreIteratorFromHandle(nativeIterator(getHandle()));
  }
  /** System finalizer */
  protected void finalize() throws Throwable {
    try {
      // Errors are caught below so a failing release cannot propagate out of the finalizer thread.
      disposeInner();
    }
    catch (Exception ex) {
      // Swallow exceptions and merely log them in a finalizer as we can't control when this is called 
      // which could occur at product shut-down and therefore resources may already have been freed etc.
      //
      // In any case it isn't critical to explicitly call this method (although preferred). As no 
      // pending native resources are leaked. However if it is pending managed resources which needed
      // to be freed then this occurrence will now have to wait until the GC occurs and as the GC
      // cannot account for the native memory, it won't get called as regularly as it should be.
      //
      System.err.println("Error - exception thrown in finalizer of CoreStatisticsQueryResult.\n" + ex.getMessage());
      ex.printStackTrace();
    }
    finally {
      // Called in finally so the superclass finalizer runs whatever disposal did.
      super.finalize();
    }
  }
  /** Set the native type handle
    * @param handle The native handle to set for this instance. Should be type cast to host type.
   */
  protected void setHandle(long handle) {
    mHandle = handle;
  }
  /** Dispose the class and release any unmanaged resources(No type members) */
  public void dispose() {
    disposeInner();
  }
  /** Release resources (No type members) */
  private void disposeInner()
  {
    // The atomic flag makes disposal idempotent and thread safe; only the winning caller destroys
    // the handle.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }
  /** Destroy the provided native instance */
  protected static native void nativeDestroy(long handle);
  /** Wrapped native handle for the managed type */
  protected long mHandle;
  /** Thread safe flag */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  private static native long nativeIterator(long handle);
}
