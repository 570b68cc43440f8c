package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
  * A "nearest neighbor" query. It defines the asset types and categories the nearest network features should 
  * represent, the network attribute used as cost, and the count of features to return.
  */
public class CoreUtilityNearestNeighbor
{
  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Takes ownership of a non-zero native handle and returns null for zero. With the protected
   * constructor mHandle starts at zero, so nothing is destroyed before the handle is assigned.
   */
  public static CoreUtilityNearestNeighbor createCoreUtilityNearestNeighborFromHandle(long handle)
  {
    CoreUtilityNearestNeighbor _fromHandle = null;
    if (handle != 0)
    {
      _fromHandle = new CoreUtilityNearestNeighbor();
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
   * Instances come only from the static create methods or from wrapping a handle.
   */
  protected CoreUtilityNearestNeighbor() { }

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
    * Gets the asset types that nearest neighbors must match.
      * @return The assetTypes
    */
  public CoreArray getAssetTypes()
  {
    return CoreArray.createFromHandle(nativeGetAssetTypes(getHandle()));
  }

  /**
    * Gets the categories that nearest neighbors must represent.
      * @return The categories
    */
  public CoreArray getCategories()
  {
    return CoreArray.createFromHandle(nativeGetCategories(getHandle()));
  }

  /**
    * Gets the cost network attribute that represents the cost to be optimized when searching through the network.
      * @return The costNetworkAttribute
    */
  public CoreUtilityNetworkAttribute getCostNetworkAttribute()
  {
    // Returns a new wrapper that owns its handle, or null if the native side returns zero.
    return CoreUtilityNetworkAttribute.createCoreUtilityNetworkAttributeFromHandle(nativeGetCostNetworkAttribute(getHandle()));
  }

  /**
    * Gets how many nearest neighbors are requested.
      * @return The count
    */
  public int getCount()
  {
    return nativeGetCount(getHandle());
  }

  /**
    * Creates nearest neighbor query for a list of asset types.
      * @param costNetworkAttribute The cost network attribute to minimize along the path
      * @param neighborCount The number of neighbors to find
      * @param assetTypes An array of allowable asset types
      */
    public static CoreUtilityNearestNeighbor createWithAssetTypes(CoreUtilityNetworkAttribute costNetworkAttribute, int neighborCount, CoreVector assetTypes) {
      // Null arguments are passed as handle zero; it is up to the native side whether it accepts
      // zero or fails. If native creation returns zero, this method returns null.
      return createCoreUtilityNearestNeighborFromHandle(nativeCreateWithAssetTypes(costNetworkAttribute != null? costNetworkAttribute.getHandle() : 0, neighborCount, assetTypes != null? assetTypes.getHandle() : 0));
    }
    /**
    * Creates nearest neighbor query for a list of asset types and a list of categories.
      * @param costNetworkAttribute The cost network attribute to minimize along the path
      * @param neighborCount The number of neighbors to find
      * @param assetTypes An array of allowable asset types
      * @param categories An array of allowable categories
      */
    public static CoreUtilityNearestNeighbor createWithAssetTypesAndCategories(CoreUtilityNetworkAttribute costNetworkAttribute, int neighborCount, CoreVector assetTypes, CoreVector categories) {
      // Same rules as createWithAssetTypes: neighborCount is passed through unchecked, and a zero
      // result handle gives null.
      return createCoreUtilityNearestNeighborFromHandle(nativeCreateWithAssetTypesAndCategories(costNetworkAttribute != null? costNetworkAttribute.getHandle() : 0, neighborCount, assetTypes != null? assetTypes.getHandle() : 0, categories != null? categories.getHandle() : 0));
    }
    /**
    * Creates nearest neighbor query for a list of categories.
      * @param costNetworkAttribute The cost network attribute to minimize along the path
      * @param neighborCount The number of neighbors to find
      * @param categories An array of allowable categories
      */
    public static CoreUtilityNearestNeighbor createWithCategories(CoreUtilityNetworkAttribute costNetworkAttribute, int neighborCount, CoreVector categories) {
      // Only categories restrict the search here; a null categories vector is sent as zero.
      return createCoreUtilityNearestNeighborFromHandle(nativeCreateWithCategories(costNetworkAttribute != null? costNetworkAttribute.getHandle() : 0, neighborCount, categories != null? categories.getHandle() : 0));
    }

  @Override
  protected void finalize() throws Throwable
  {
    try
    {
      // The mDisposed flag makes this a no-op after dispose().
      disposeInner();
    }
    catch (Exception e)
    {
      System.err.println("Error - exception thrown in finalizer of CoreUtilityNearestNeighbor.\n" + e.getMessage());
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
   * Zeroes the handle after destroying so that dispose() and finalize() cannot free the same
   * native object twice.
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
 
  private static native long nativeCreateWithAssetTypes(long costNetworkAttribute, int neighborCount, long assetTypes);
  private static native long nativeCreateWithAssetTypesAndCategories(long costNetworkAttribute, int neighborCount, long assetTypes, long categories);
  private static native long nativeCreateWithCategories(long costNetworkAttribute, int neighborCount, long categories);
  protected static native void nativeDestroy(long handle);

  private static native long nativeGetAssetTypes(long handle);
  private static native long nativeGetCategories(long handle);
  private static native long nativeGetCostNetworkAttribute(long handle);
  private static native int nativeGetCount(long handle);
}
