package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/** Class defining result for an individual grouping of data from a statistic query.
  * A statistics record contains two dictionary objects {@link CoreStatisticRecord#getGroup}
  * and {@link CoreStatisticRecord#getStatistics}. The {@link CoreStatisticRecord#getGroup}
  * method returns a {@link CoreDictionary} with one or more name/value pairs defining the
  * grouping for the statistics. Each entry in the dictionary represents a field. The value
  * of that field is the group statistic record. The values returned from the
  * {@link CoreStatisticRecord#getStatistics} method represent the requested statistics.
 */
public class CoreStatisticRecord {
  static {
    // Runs once when the class is first loaded, so the runtime is initialized before any native
    // method of this class can be called.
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
  public static CoreStatisticRecord createCoreStatisticRecordFromHandle(long handle) {
    CoreStatisticRecord retVal = null;
    // A zero handle means no native object, so callers get null rather than a wrapper around
    // nothing.
    if (handle != 0) {
      retVal = new CoreStatisticRecord();
      // The protected constructor never sets a handle, so this check only matters if a subclass
      // constructor allocated one; it is freed before being replaced.
      if (retVal.mHandle != 0) {
        nativeDestroy(retVal.mHandle);
      }
      // The wrapper takes ownership of the handle, and dispose or the finalizer will destroy it,
      // so the caller must not destroy it too.
      retVal.setHandle(handle);
    }
    return retVal;
  }
  /** Default constructor for a {@link CoreStatisticRecord} object.
   */
  protected CoreStatisticRecord() {
  }
  /** The content of the statistics record. This is a set of field name / value pairs.
    * An example dictionary might look like: {'CITY':'Atlanta', 'AVG_DOC':'53.8'}.
   * @return The CoreDictionary object containing the statistic group-by records.
   */
  public CoreDictionary getGroup() {
    // Returns a new wrapper each call; it is null when the native side returns a zero handle.
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetGroup(getHandle()));
  }
  /** The statistics included in the record.
   * @return The CoreDictionary object containing the resulting statistics.
   */
  public CoreDictionary getStatistics() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetStatistics(getHandle()));
  }
  /** System finalizer */
  protected void finalize() throws Throwable {
    try {
      // The finalizer shares disposeInner with dispose, so a handle already released by dispose is
      // not destroyed twice.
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
      System.err.println("Error - exception thrown in finalizer of CoreStatisticRecord.\n" + ex.getMessage());
      ex.printStackTrace();
    }
    finally {
      // Runs even when disposal throws, so the superclass finalizer is never skipped.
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
    // compareAndSet lets exactly one caller, from dispose or the finalizer on any thread, release
    // the handle; later calls do nothing.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroing the handle makes later getters pass 0 to native code instead of a freed pointer.
      setHandle(0);
    }
  }
  /** Destroy the provided native instance */
  protected static native void nativeDestroy(long handle);
  /** Wrapped native handle for the managed type */
  protected long mHandle;
  /** Thread safe flag */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Both getters return a native handle that createCoreDictionaryFromHandle takes ownership of;
   * zero maps to null.
   */
  private static native long nativeGetGroup(long handle);
  private static native long nativeGetStatistics(long handle);
}
