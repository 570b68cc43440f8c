package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/** 
 * A geodatabase.
 * 
 * An in-memory representation of the contents of a geodatabase file.
 * @see CoreGeodatabaseFeatureTable
 */
public class CoreGeodatabase implements CoreInstanceId, CoreLoadable
{
	/**
	 * Class initialisation runs this before any static native method of this class can be called,
	 * so the runtime is ready before the first JNI call.
	 */
	static
	{
		ArcGISRuntimeEnvironment.initialize();
	}
	
	/**
	 * Factory method for CoreGeodatabase from native pointer.
	 * 
	 * @param nativePtr Native pointer.
	 * @return CoreGeodatabase instance, or null if the pointer is 0.
	 */
	public static CoreGeodatabase createCoreGeodatabaseFromHandle(long nativePtr)
	{
		// A zero pointer yields null instead of a wrapper. Otherwise the new wrapper owns the
		// native object and destroys it on dispose() or finalization.
		CoreGeodatabase value = null;
		if(nativePtr != 0)
		{
			value = new CoreGeodatabase();
			if(value.mHandle != 0)
			{
				nativeDestroy(value.mHandle);
			}
			// From here the wrapper owns nativePtr. The pointer must not be wrapped twice, or both
			// wrappers would destroy it.
			value.setHandle(nativePtr);
		}
		return value;
	}
	
	/**
	 * Protected default constructor so we can create CoreGeodatabase instances only from JNI and not accidentally from Java.
	 */
	protected CoreGeodatabase() 
	{
		
	}
	
	/**
	 * Creates a geodatabase with the given path.
	 * 
	 * @param path Path to Geodatabase.
	 */
	public CoreGeodatabase (String path)
	{
		// The new native object belongs to this wrapper and is released by dispose() or the
		// finalizer.
		long nativeHandle = nativeCreateWithPath(path);
		setHandle(nativeHandle);
	}
	
	private static native long nativeCreateWithPath(String path);
	
	/**
	 * Retrieves the native pointer to the actual JNI object
	 * 
	 * @return Pointer to native object.
	 */
	public long getHandle() 
	{ 
	  return mHandle; 
	}
	
	
	/** 
	 * Gets the domains.
	 * 
	 * Gets the domains within the geodatabase.
	 * 
	 */
	public CoreArrayObservable getDomains() {
		
		// The native result is wrapped as is. Its handle belongs to the returned object, not to
		// this geodatabase.
		long _handle = nativeGetDomains(getHandle());
		return CoreArrayObservable.createCoreArrayObservableFromHandle(_handle);
	}

	private static native long nativeGetDomains(long handle);



	
	/** 
	 * Get the extent of the geodatabase generate geometry.
	 * 
	 * @return a core envelope object
	 */
	public CoreEnvelope getGenerateGeodatabaseExtent() {
		
		long _handle = nativeGetGenerateGeodatabaseExtent(getHandle());
		return CoreEnvelope.createCoreEnvelopeFromHandle(_handle);
	}
	private static native long nativeGetGenerateGeodatabaseExtent(long handle);


	
	/** 
	 * Gets the geometry the geodatabase was generated with.
	 *  
	 */
	public CoreGeometry getGenerateGeodatabaseGeometry() {
		
		long geometryHandle = nativeGetGenerateGeodatabaseGeometry(getHandle());
		return CoreGeometry.createFromHandle(geometryHandle);
	}
	private static native long nativeGetGenerateGeodatabaseGeometry(long handle);


	/** 
	 * An array of feature tables representing geodatabase annotation feature classes.
	 * 
	 * Gets an array of feature tables representing geodatabase annotation feature classes in the
	 * geodatabase.
	 *  
	 */
	public CoreArray getGeodatabaseAnnotationTables() {
		
		return CoreArray.createFromHandle(nativeGetGeodatabaseAnnotationTables(getHandle()));
	}

	private static native long nativeGetGeodatabaseAnnotationTables(long handle);


	/** 
	 * An array of feature tables representing geodatabase dimension feature classes.
	 * 
	 * Gets an array of feature tables representing geodatabase dimension feature classes in this
	 * geodatabase.
	 *  
	 */
	public CoreArray getGeodatabaseDimensionTables() {
		
		return CoreArray.createFromHandle(nativeGetGeodatabaseDimensionTables(getHandle()));
	}

	private static native long nativeGetGeodatabaseDimensionTables(long handle);





	/** 
	 * An array of feature tables representing geodatabase feature classes.
	 * 
	 * Gets an array of feature tables representing geodatabase feature classes in this geodatabase.
	 *  
	 */
	public CoreArray getGeodatabaseFeatureTables() {
		
		return CoreArray.createFromHandle(nativeGetGeodatabaseFeatureTables(getHandle()));
	}

	private static native long nativeGetGeodatabaseFeatureTables(long handle);
	

	/** 
	 * Whether the geodatabase is in a transaction.
	 * 
	 * Indicates whether the geodatabase is currently in the middle of a transaction. Transactions can
	 * be started and completed with the beginTransaction, commitTransaction, and rollbackTransaction
	 * methods.
	 *  
	 */
	public boolean getInTransaction() {
		
		return nativeGetInTransaction(getHandle());
	}

	private static native boolean nativeGetInTransaction(long handle);


	/** 
	 * The instance identifier.
	 * 
	 * Fetched from native code on first access and cached afterwards.
	 *  
	 */
	@Override
	public Long getInstanceId() {
		
		// The id is queried lazily and cached without a lock. Concurrent first calls may each ask
		// native code, and the last write is kept.
		if (mInstanceId == null) {
			// Do not create if not needed
			mInstanceId = new Long(nativeGetInstanceId(getHandle()));
		}
		
		return mInstanceId;
	}
	
	/**
	 * Volatile so a value cached on one thread is seen by others without locking.
	 */
	private volatile Long mInstanceId; 

	private static native long nativeGetInstanceId(long handle);
	

	/** 
	 * Whether the geodatabase is synchronization enabled.
	 *  
	 */
	public boolean getIsSyncEnabled() {
		
		return nativeGetIsSyncEnabled(getHandle());
	}

	private static native boolean nativeGetIsSyncEnabled(long handle);


	/** 
	 * The most recent load error.
	 *  
	 */
	@Override
	public CoreError getLoadError() {
		
		long coreErrorHandle = nativeGetLoadError(getHandle());
		return CoreError.createCoreErrorFromHandle(coreErrorHandle);
		
	}

	private static native long nativeGetLoadError(long handle);


	/** 
	 * The load status.
	 *  
	 */
	@Override
	public CoreLoadStatus getLoadStatus() {
		
		int loadStatus = nativeGetLoadStatus(getHandle());
		return CoreLoadStatus.fromValue(loadStatus);
	}

	private static native int nativeGetLoadStatus(long handle);


	/** 
	 * The minimum server generation.
	 * 
	 * @return The minimum server generation of the geodatabase.
	 */
	public long getMinServerGeneration() {
		
		return nativeGetMinServerGeneration(getHandle());
	}

	private static native long nativeGetMinServerGeneration(long handle);


	/** 
	 * The filesystem path to the database.
	 *  
	 */
	public String getPath() {
		
		// A null byte array from native code gives a null path, not an empty string.
		byte[] bytes = null;
		String value = null;

		if ((bytes = nativeGetPath(getHandle())) != null) {
			try {
				// Every Java platform must support UTF-8, so the catch below only satisfies the
				// checked exception.
				value = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException ex) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, 
						null, null, ex);
			}
		}

		return value;
	}

	private static native byte[] nativeGetPath(long handle);


	/** 
	 * The service URL.
	 *  
	 */
	public String getServiceURL() {
		
		byte[] bytes = null;
		String value = null;

		// A null byte array from native code gives a null URL.
		if ((bytes = nativeGetServiceURL(getHandle())) != null) {
			try {
				value = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException ex) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, 
						null, null, ex);
			}
		}

		return value;
	}
	private static native byte[] nativeGetServiceURL(long handle);


	/**
	 * The synchronization identifier.
	 * 
	 */
	public CoreGUID getSyncId() {
		
		long _handle = nativeGetSyncId(getHandle());
		return CoreGUID.createCoreGUIDFromHandle(_handle);
	}

	private static native long nativeGetSyncId(long handle);


	/**
	 * The synchronization model.
	 * 
	 */
	public CoreSyncModel getSyncModel() {
		
		int value = nativeGetSyncModel(getHandle());
		return CoreSyncModel.fromValue(value);
	}

	private static native int nativeGetSyncModel(long handle);


	/**
	 * The utility networks in this geodatabase.
	 * 
	 */
	public CoreArray getUtilityNetworks() {
		
		return CoreArray.createFromHandle(nativeGetUtilityNetworks(getHandle()));
	}
	private static native long nativeGetUtilityNetworks(long handle);


	/**
	 * Starts a new transaction on the geodatabase.
	 * 
	 */
	public void beginTransaction() {
		
		nativeBeginTransaction(getHandle());
	}

	private static native void nativeBeginTransaction(long handle);


	/**
	 * Cancels an asynchronous load.
	 * 
	 */
	@Override
	public void cancelLoad() {
		
		nativeCancelLoad(getHandle());
	}

	private static native void nativeCancelLoad(long handle);


	/**
	 * Closes the geodatabase.
	 * 
	 */
	public void close() {
		
		// Closing does not release the native handle. dispose() is still needed for that.
		nativeClose(getHandle());
	}

	private static native void nativeClose(long handle);


	/**
	 * Commits the current transaction.
	 * 
	 */
	public void commitTransaction() {
		
		nativeCommitTransaction(getHandle());
	}
	
	private static native void nativeCommitTransaction(long handle);


	/**
	 * Creates a new empty geodatabase with the specified path.
	 * 
	 * @param path The path of the geodatabase to create.
	 * @return A task for the creation.
	 */
	public static CoreTask createAsync(String path) {
		
		// Static because no geodatabase exists yet. The result of the creation is delivered
		// through the returned task.
		long handle = nativeCreateAsync(path);
		return CoreTask.createCoreTaskFromHandle(handle);
	}

	private static native long nativeCreateAsync(String path);


	/**
	 * Creates a domain in the geodatabase.
	 * 
	 * Creates a domain based on the provided CoreDomainDescription.
	 * 
	 */
	public CoreTask createDomainAsync(CoreDomainDescription domainDescription) {
		
		// A null description is sent to native code as a zero handle. How that is treated is left
		// to the native side.
		long handle = nativeCreateDomainAsync(getHandle(), (domainDescription != null ? domainDescription.getHandle() : 0));
		return CoreTask.createCoreTaskFromHandle(handle);
	}

	private static native long nativeCreateDomainAsync(long handle, long domainDescriptionHandle);


	/**
	 * Creates a Table in the geodatabase.
	 * 
	 * Creates a table based on the provided table description.
	 * 
	 */
	public CoreTask createTableAsync(CoreTableDescription tableDescription) {
		
		// A null description is sent to native code as a zero handle.
		long handle = nativeCreateTableAsync(getHandle(), (tableDescription != null ? tableDescription.getHandle() : 0));
		return CoreTask.createCoreTaskFromHandle(handle);
	}

	private static native long nativeCreateTableAsync(long handle, long tableDescriptionHandle);


	/**
	 * Deletes a domain from this geodatabase.
	 * 
	 * @param domainName The name of the domain to delete.
	 */
	public CoreTask deleteDomainAsync(String domainName) {
		
		long handle = nativeDeleteDomainAsync(getHandle(), domainName);
		return CoreTask.createCoreTaskFromHandle(handle);
	}

	private static native long nativeDeleteDomainAsync(long handle, String domainName);


	/**
	 * Deletes a Table from the Geodatabase.
	 * 
	 * Deletes the table with the specified name from the geodatabase
	 * 
	 * @param tableName The name of the table to delete.
	 */
	public CoreTask deleteTableAsync(String tableName) {
		
		long handle = nativeDeleteTableAsync(getHandle(), tableName);
		return CoreTask.createCoreTaskFromHandle(handle);
	}

	private static native long nativeDeleteTableAsync(long handle, String tableName);





	/**
	 * Get an annotation table in this geodatabase.
	 * 
	 * Gets the table of geodatabase annotation that matches the given name.
	 * 
	 * @param name The requested name.
	 *  
	 */
	public CoreGeodatabaseFeatureTable getGeodatabaseAnnotationTable(String name) {
		
		long _handle = nativeGetGeodatabaseAnnotationTable(getHandle(), name);
		// A zero handle, when no table is returned, becomes null. Each call wraps the handle in a
		// new table object.
		return CoreGeodatabaseFeatureTable.createCoreGeodatabaseFeatureTableFromHandle(_handle);
	}

	private static native long nativeGetGeodatabaseAnnotationTable(long handle, String name);





	/**
	 * Get an annotation table in this geodatabase with the requested service layer identifier.
	 * 
	 * @param serviceLayerId The requested service layer identifier.
	 * 
	 */
	public CoreGeodatabaseFeatureTable getGeodatabaseAnnotationTableByServiceLayerId(long serviceLayerId) {
		
		long _handle = nativeGetGeodatabaseAnnotationTableByServiceLayerId(getHandle(), serviceLayerId);
		// A zero handle from native code becomes null.
		return CoreGeodatabaseFeatureTable.createCoreGeodatabaseFeatureTableFromHandle(_handle);
	}

	private static native long nativeGetGeodatabaseAnnotationTableByServiceLayerId(long handle, long serviceLayerId);





	/**
	 * Get a dimension table in this geodatabase.
	 * 
	 * Gets the table of geodatabase dimension that matches the given name.
	 * 
	 * @param name The requested name.
	 * 
	 */
	public CoreGeodatabaseFeatureTable getGeodatabaseDimensionTable(String name) {
		
		long _handle = nativeGetGeodatabaseDimensionTable(getHandle(), name);
		// A zero handle from native code becomes null.
		return CoreGeodatabaseFeatureTable.createCoreGeodatabaseFeatureTableFromHandle(_handle);
	}

	private static native long nativeGetGeodatabaseDimensionTable(long handle, String name);





	/**
	 * Get a dimension table in this geodatabase with the requested service layer identifier.
	 * 
	 * @param serviceLayerId The requested service layer identifier.
	 * 
	 */
	public CoreGeodatabaseFeatureTable getGeodatabaseDimensionTableByServiceLayerId(long serviceLayerId) {
		
		long _handle = nativeGetGeodatabaseDimensionTableByServiceLayerId(getHandle(), serviceLayerId);
		// A zero handle from native code becomes null.
		return CoreGeodatabaseFeatureTable.createCoreGeodatabaseFeatureTableFromHandle(_handle);
	}

	private static native long nativeGetGeodatabaseDimensionTableByServiceLayerId(long handle, long serviceLayerId);
	
	



	

	/**
	 * Get a table in this geodatabase.
	 * 
	 * Gets a table with a name matching the given name.
	 * 
	 * @param name The requested name.
	 * 
	 */
	public CoreGeodatabaseFeatureTable getGeodatabaseFeatureTable(String name) {
		
		long _handle = nativeGetGeodatabaseFeatureTable(getHandle(), name);
		// A zero handle from native code becomes null. Each call wraps the handle in a new table
		// object.
		return CoreGeodatabaseFeatureTable.createCoreGeodatabaseFeatureTableFromHandle(_handle);
	}

	private static native long nativeGetGeodatabaseFeatureTable(long handle, String name);





	/**
	 * Get a table in this geodatabase with the requested service layer identifier.
	 * 
	 * @param serviceLayerId The requested service layer identifier.
	 * 
	 */
	public CoreGeodatabaseFeatureTable getGeodatabaseFeatureTableByServiceLayerId(long serviceLayerId) {
		
		long _handle = nativeGetGeodatabaseFeatureTableByServiceLayerId(getHandle(), serviceLayerId);
		// A zero handle from native code becomes null.
		return CoreGeodatabaseFeatureTable.createCoreGeodatabaseFeatureTableFromHandle(_handle);
	}

	private static native long nativeGetGeodatabaseFeatureTableByServiceLayerId(long handle, long serviceLayerId);







	/**
	 * Gets the utility network with the requested name.
	 * 
	 * @param name The requested name.
	 * 
	 */
	public CoreUtilityNetwork getUtilityNetwork(String name) {
		
		long _handle = nativeGetUtilityNetwork(getHandle(), name);
		return CoreUtilityNetwork.createCoreUtilityNetworkFromHandle(_handle);
	}

	private static native long nativeGetUtilityNetwork(long handle, String name);

	
	/**
	 * Returns a value that indicates whether local edits exist in the geodatabase.
	 * 
	 */
	public boolean hasLocalEdits() {
		
		return nativeHasLocalEdits(getHandle());
	}

	private static native boolean nativeHasLocalEdits(long handle);


	/**
	 * Loads the geodatabase asynchronously.
	 * 
	 */
	@Override
	public void load() {
		nativeLoad(getHandle());
	}

	private static native void nativeLoad(long handle);




	/** 
	 * Called when the Geodatabase has finished loading.
	 * 
	 * Passes the error to the listener, or disposes of it if no listener is set.
	 * @param nativePtrError pointer to native error instance
	 */
	protected void onDoneLoading(long nativePtrError) {
				
		// The error wrapper is null when native code passes 0, meaning no error.
		CoreError cl = CoreError.createCoreErrorFromHandle(nativePtrError);
		// The field is read into a local once so that a concurrent set or dispose cannot change it
		// between the null check and get().
		WeakReference<CoreDoneLoadingCallbackListener> weakRef = mDoneLoadingCallbackListener;			
		CoreDoneLoadingCallbackListener listener = (weakRef != null) ? weakRef.get() : null;
		// A listener that receives the error takes ownership of it. Otherwise it is disposed here
		// so the native error is not leaked.
		if(listener != null) {
			listener.doneLoading(cl);
		}
		else if (cl != null){
			cl.dispose();
		}
	}		

		
	/** 
	 * Called when the geodatabase LoadStatus changes.
	 * 
	 * @param jniValue the LoadStatus JNI value passed in from native interface
	 */
	protected void onLoadStatusChanged(int jniValue)
	{
		// Read once into a local for the same reason as in onDoneLoading.
		WeakReference<CoreLoadStatusChangedCallbackListener> weakRef = mLoadStatusChangedCallbackListener;			
		CoreLoadStatusChangedCallbackListener listener = (weakRef != null) ? weakRef.get() : null;
		if(listener != null) {
			listener.loadStatusChanged(CoreLoadStatus.fromValue(jniValue));
		}
		
	}

	/** 
	 * Called when a request is required by the geodatabase.
	 * 
	 * @param nativePtrRequest pointer to native request instance
	 */
	protected void onRequestRequired(long nativePtrRequest) {
		
	     // Ownership passes to the listener. Without a live listener the request is disposed
	     // below.
	     CoreRequest request = CoreRequest.createFromHandle(nativePtrRequest);

		WeakReference<CoreRequestRequiredCallbackListener> weakRef = mRequestRequiredCallbackListener;
		CoreRequestRequiredCallbackListener listener = (weakRef != null) ? weakRef.get() : null;
		// The listener is weakly held, so if it has been collected the request is dropped.
		if(listener != null) {
			listener.requestRequired(request);
		}
		else if (request != null){
			request.dispose();
		}		
	}		



	
	/** 
	 * Called when the geodatabase's transaction status changes.
	 * 
	 * @param isInTransaction Indicates whether the geodatabase is in a transaction
	 */
	protected void onTransactionStatusChanged(boolean isInTransaction)
	{	
		// Read once into a local so a concurrent reset cannot clear it between check and use.
		WeakReference<CoreTransactionStatusChangedCallbackListener> weakRef = mTransactionStatusChangedCallbackListener;
		CoreTransactionStatusChangedCallbackListener listener = (weakRef != null) ? weakRef.get() : null;
		if(listener != null) {
			listener.transactionStatusChanged(isInTransaction);
		}
	}
	
	/**
	 * Retries loading the geodatabase.
	 * 
	 */
	@Override
	public void retryLoad() {
		
		nativeRetryLoad(getHandle());
	}

	private static native void nativeRetryLoad(long handle);

	/**
	 * Rolls back the current transaction.
	 * 
	 */
	public void rollbackTransaction() {
		
		nativeRollbackTransaction(getHandle());
	}
	private static native void nativeRollbackTransaction(long handle);	

	
	/**
	 * Set a callback listener for receiving notification that this geodatabase is done loading.
	 * 
	 * The specified CallbackListener will be called back with an error pointer.
	 * 
	 * Previous callback and listener are disposed prior to setting the new one.
	 * @param listener the listener to notify
	 */
	@Override
	public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {
		
		// Only one native registration may exist at a time, so the old one is removed first.
		// Passing null only clears the callback.
		disposeDoneLoadingCallback();
		
		if (listener != null) {
			// The listener is only weakly held, so the caller must keep a strong reference for
			// notifications to arrive. It is stored before native registration so an immediate
			// callback can find it.
			mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(listener);
			// native code calls back into this instance, which forwards to the listener
			mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
		}	
	}
	
	private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
	/**
	 * Zero means no native registration is active.
	 */
	private long mDoneLoadingCallbackHandle;  // Our callback handle
	
	private static native long nativeSetDoneLoadingCallback(long arcgisdatasetHandle, Object listener);
	private static native void nativeDestroyGeodatabaseDoneLoadingCallback(long arcgisdatasetHandle, long callbackHandle);
	
	
	/**
	 * Set a callback listener for receiving notification when the LoadStatus has changed.
	 * 
	 * The specified CallbackListener will be called back with the LoadStatus value.
	 * 
	 * Previous callback and listener are disposed prior to setting the new one.
	 * @param listener the listener to notify
	 */
	@Override
	public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {
		
		// Any earlier registration is removed before a new one is made. A null listener just
		// clears it.
		disposeLoadStatusChangedCallback();
		
		if (listener != null) {
			// Weakly held, so the caller must keep the listener alive. It is stored before the
			// native side is told about this instance.
			mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(listener);
			// native code calls back into this instance, which forwards to the listener
			mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
		}
	}
	
	private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
	private long mLoadStatusChangedCallbackHandle;  // Our callback handle

	private static native long nativeSetLoadStatusChangedCallback(long arcgisdatasetHandle, Object listener);
	private static native void nativeDestroyGeodatabaseLoadStatusChangedCallback(long arcgisdatasetHandle, long callbackHandle);
	
	
	
	/**
	 * Set a callback listener for receiving notification when a request is required.
	 * 
	 * The specified CallbackListener will be called back with the request.
	 * 
	 * Previous callback and listener are disposed prior to setting the new one.
	 * @param listener the listener to notify
	 */
	@Override
	public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener) {
		
		// Any earlier registration is removed first. A null listener just clears it.
		disposeRequestRequiredCallback();
		
		if (listener != null) {
			// Weakly held, so the caller must keep the listener alive. Requests that arrive after
			// it is collected are disposed.
			mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(listener);
			// native code calls back into this instance, which forwards to the listener
			mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
		}	
	}
	
	private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
	private long mRequestRequiredCallbackHandle;  // Our callback handle
	
	private static native long nativeSetRequestRequiredCallback(long arcgisdatasetHandle, Object listener);  
	private static native void nativeDestroyGeodatabaseRequestRequiredCallback(long arcgisdatasetHandle, long callbackHandle);  


	/**
	 * Set a callback listener for receiving notification when the transaction status changes.
	 * 
	 * The specified listener will be called back with whether the geodatabase is in a transaction.
	 * 
	 * Previous callback and listener are disposed prior to setting the new one.
	 * @param listener the listener to notify
	 */
	public void setTransactionStatusChangedCallback(CoreTransactionStatusChangedCallbackListener listener) {
		
		// Any earlier registration is removed first. A null listener just clears it.
		disposeTransactionStatusChangedCallback();
		
		if (listener != null) {
		
			// Weakly held, so the caller must keep the listener alive. It is stored before native
			// registration.
			mTransactionStatusChangedCallbackListener = new WeakReference<CoreTransactionStatusChangedCallbackListener>(listener);
			// native code calls back into this instance, which forwards to the listener
			mTransactionStatusChangedCallbackHandle = nativeSetTransactionStatusChangedCallback(mHandle, this);
		}
	}

	private WeakReference<CoreTransactionStatusChangedCallbackListener> mTransactionStatusChangedCallbackListener;
	private long mTransactionStatusChangedCallbackHandle;  // Our callback handle

	private static native long nativeSetTransactionStatusChangedCallback(long arcgisdatasetHandle, Object listener);
	private static native void nativeDestroyGeodatabaseTransactionStatusChangedCallback(long arcgisdatasetHandle, long callbackHandle);

	/**
	 * Finalize is called when the object is picked up by the garbage collector.
	 * It calls the object dispose method to properly clean up any native resources.
	 * Object.finalize() is the closest Java has to a destructor, but there are no guarantees when it will run.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void finalize() throws Throwable {
		// Exceptions are caught and printed so cleanup problems surface. super.finalize() still
		// runs in the finally block.
		try
		{
			disposeInner();
		}
		catch (Exception e)
		{
			System.err.println("Error - exception thrown in finalizer of " + CoreGeodatabase.class.getSimpleName() + ".\n" + e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			super.finalize();	
		}
	}

	/**
	 * Sets the native handle.
	 * 
	 * @param nativePtr The native pointer. 
	 */
	protected void setHandle(long nativePtr) 
	{
		mHandle = nativePtr; 
	}

	public void dispose() {
		disposeInner();
	}

	private void disposeInner()
	{
		// compareAndSet lets only one caller through, so dispose() and the finalizer together, or
		// repeated dispose() calls, destroy the handle at most once.
		if (mDisposed.compareAndSet(false, true) == true) {
			// Callbacks are unregistered first because their native removal still needs the live
			// mHandle.
			disposeCallbacks();
			if (getHandle() != 0) 
			{
				nativeDestroy(getHandle());
			}
		
			// After this, getHandle() returns 0, and native calls on this object receive a zero
			// handle.
			setHandle(0); 
		}
	}
	
	private void disposeCallbacks() {
		disposeDoneLoadingCallback();
		disposeLoadStatusChangedCallback();
		disposeRequestRequiredCallback();
		disposeTransactionStatusChangedCallback();
	}
	
	private void disposeDoneLoadingCallback() {
		
		// A zero handle means nothing is registered, so repeated calls are no-ops.
		if(mDoneLoadingCallbackHandle != 0) {
			// Uses mHandle, so this must run before the handle is destroyed and zeroed.
			nativeDestroyGeodatabaseDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
			// clear out the callback handle
			mDoneLoadingCallbackHandle = 0;
			mDoneLoadingCallbackListener = null;
		}
	}

	private void disposeLoadStatusChangedCallback() {
		
		// A zero handle means nothing is registered. This needs mHandle to still be valid.
		if(mLoadStatusChangedCallbackHandle != 0) {
			nativeDestroyGeodatabaseLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
			// clear out the callback handle
			mLoadStatusChangedCallbackHandle = 0;
			mLoadStatusChangedCallbackListener = null;
		}
	}
	
	private void disposeRequestRequiredCallback() {
		
		// A zero handle means nothing is registered. This needs mHandle to still be valid.
		if(mRequestRequiredCallbackHandle != 0) {
			nativeDestroyGeodatabaseRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
			// clear out the callback handle
			mRequestRequiredCallbackHandle = 0;
			mRequestRequiredCallbackListener = null;
		}
	}

	private void disposeTransactionStatusChangedCallback() {
		
		// A zero handle means nothing is registered. This needs mHandle to still be valid.
		if(mTransactionStatusChangedCallbackHandle != 0) {
			nativeDestroyGeodatabaseTransactionStatusChangedCallback(mHandle, mTransactionStatusChangedCallbackHandle);
			// clear out the callback handle
			mTransactionStatusChangedCallbackHandle = 0;
			mTransactionStatusChangedCallbackListener = null;
		}
	}
	
	protected static native void nativeDestroy(long arcgisdatasetHandle);

	/**
	 * Zero means no native object, either never set or already disposed.
	 */
	protected long mHandle;

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	
}
