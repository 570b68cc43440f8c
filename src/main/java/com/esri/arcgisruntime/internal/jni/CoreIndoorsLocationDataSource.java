package com.esri.arcgisruntime.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over a native indoors location data source. Each callback kind keeps a native
 * registration handle (0 when none) paired with a weak reference to its listener; the two are set
 * and cleared together.
 */
public class CoreIndoorsLocationDataSource extends CoreLocationDataSource {
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	private long mMessageReceivedCallbackHandle;
	/**
	 * Held weakly, so this object does not keep the listener alive; once the listener is
	 * collected, native callbacks reach no one and their payloads are disposed here.
	 */
	private WeakReference<CoreMessageReceivedCallbackListener> mMessageReceivedCallbackListener;
	private long mRequestDisableSensorCallbackHandle;
	private WeakReference<CoreDisableSensorRequestCallbackListener> mRequestDisableSensorCallbackListener;
	private long mRequestEnableSensorCallbackHandle;
	private WeakReference<CoreEnableSensorRequestCallbackListener> mRequestEnableSensorCallbackListener;
	private long mStartFinishedCallbackHandle;
	private WeakReference<CoreStartFinishedCallbackListener> mStartFinishedCallbackListener;
	private long mWarningChangedCallbackHandle;
	private WeakReference<CoreWarningChangedCallbackListener> mWarningChangedCallbackListener;

	/**
	 * Wraps an existing native handle; a handle of 0 yields null rather than an empty wrapper. The
	 * new object takes over the given handle.
	 */
	public static CoreIndoorsLocationDataSource createCoreIndoorsLocationDataSourceFromHandle(long handle) {
		CoreIndoorsLocationDataSource ret = null;
		if(handle != 0) {
			ret = new CoreIndoorsLocationDataSource();
			// The private constructor sets no handle, so this is normally 0; the check only guards
			// against a handle having been assigned during construction, which would otherwise
			// leak.
			if(ret.mHandle != 0) {
				nativeDestroy(ret.mHandle);
			}
			ret.setHandle(handle);
		}
		return ret;
	}

	/**
	 * Constructor. Called internally from the handle factory method.
	 */
	private CoreIndoorsLocationDataSource() {
	}


	/**
	 * Initializes a new indoors location data source object using the specified IndoorPositioningDefinition. May
	 * be null.
	 *
	 */
	public CoreIndoorsLocationDataSource(CoreIndoorPositioningDefinition indoorPositioningDefinition) {
		// A null definition is passed to native code as handle 0.
		setHandle(nativeCreateWithIndoorPositioningDefinition(indoorPositioningDefinition != null ? indoorPositioningDefinition.getHandle() : 0));


	}


	/**
	 * Initializes a new indoors location data source to use the positioning table at the specified path.
	 *
	 * @param path Path to the local positioning table.
	 */
	public CoreIndoorsLocationDataSource(String path) {
		// The path string is handed to native code unchanged; no null or empty check is made here.
		setHandle(nativeCreateWithPath(path));


	}


	/**
	 * Initializes a new indoors location data source using specified positioning and levels tables.
	 *
	 * @param positioningTable Input local positioning table.
	 * @param levelsTable Input levels table. May be null.
	 */
	public CoreIndoorsLocationDataSource(CoreFeatureTable positioningTable, CoreArcGISFeatureTable levelsTable) {
		// Null tables become handle 0; the documented contract allows this only for the levels
		// table.
		setHandle(nativeCreateWithPositioningTable(positioningTable != null ? positioningTable.getHandle() : 0, levelsTable != null ? levelsTable.getHandle() : 0));


	}


	/**
	 * Initializes a new indoors location data source using specified positioning, levels and pathways tables.
	 *
	 * @param positioningTable Input local positioning table.
	 * @param levelsTable Input levels table. May be null.
	 * @param pathwaysTable Input pathways table. May be null.
	 * @param positioningId The unique ID of the positioning record to be used.
	 */
	public CoreIndoorsLocationDataSource(CoreFeatureTable positioningTable, CoreArcGISFeatureTable levelsTable, CoreArcGISFeatureTable pathwaysTable, CoreGUID positioningId) {
		// Every argument is mapped null to 0 in the same order as the native signature:
		// positioning, levels, pathways, id.
		setHandle(nativeCreateWithPositioningTableAndLevelsTableAndPositioningId(positioningTable != null ? positioningTable.getHandle() : 0, levelsTable != null ? levelsTable.getHandle() : 0, pathwaysTable != null ? pathwaysTable.getHandle() : 0, positioningId != null ? positioningId.getHandle() : 0));


	}


	/**
	 * Initializes a new indoors location data source to use specified positioning and levels tables.
	 *
	 * @param positioningTable Input local positioning table.
	 * @param levelsTable Input levels table. May be null.
	 * @param positioningId The unique ID of the positioning record to be used.
	 */
	public CoreIndoorsLocationDataSource(CoreFeatureTable positioningTable, CoreArcGISFeatureTable levelsTable, CoreGUID positioningId) {
		// Same as the four-argument form minus the pathways table; argument order must match the
		// native signature.
		setHandle(nativeCreateWithPositioningTableAndPositioningId(positioningTable != null ? positioningTable.getHandle() : 0, levelsTable != null ? levelsTable.getHandle() : 0, positioningId != null ? positioningId.getHandle() : 0));


	}

	/**
	 * Returns null when the native side reports no configuration (handle 0); otherwise a new
	 * wrapper each call.
	 */
	public CoreIndoorsLocationDataSourceConfiguration getConfiguration() {

		return CoreIndoorsLocationDataSourceConfiguration.createCoreIndoorsLocationDataSourceConfigurationFromHandle(nativeGetConfiguration(getHandle()));
	}

	public void setConfiguration(CoreIndoorsLocationDataSourceConfiguration value) {
		// Passing null sends handle 0 to native code.
		nativeSetConfiguration(getHandle(), value != null ? value.getHandle() : 0);


	}

	/**
	 * The table that contains metadata about the levels of the current facility.
	 */
	public CoreArcGISFeatureTable getLevelsTable() {

		// The cast relies on the factory building an ArcGISFeatureTable subtype for this handle;
		// it returns null for handle 0.
		return (CoreArcGISFeatureTable)CoreArcGISFeatureTable.createFromHandle(nativeGetLevelsTable(getHandle()));
	}

	/**
	 * The table containing pathway elements in the current facility.
	 */
	public CoreArcGISFeatureTable getPathwaysTable() {

		return (CoreArcGISFeatureTable)CoreArcGISFeatureTable.createFromHandle(nativeGetPathwaysTable(getHandle()));
	}

	/**
	 * The unique ID of the positioning record to be used by this source.
	 */
	public CoreGUID getPositioningId() {

		return CoreGUID.createCoreGUIDFromHandle(nativeGetPositioningId(getHandle()));
	}

	/**
	 * The positioning table used by this source.
	 */
	public CoreFeatureTable getPositioningTable() {

		return CoreFeatureTable.createFromHandle(nativeGetPositioningTable(getHandle()));
	}

	/**
	 * Warnings regarding this location provider.
	 */
	public CoreError getWarning() {

		return CoreError.createCoreErrorFromHandle(nativeGetWarning(getHandle()));
	}

	/**
	 * Confirms that the status of the sensor request has been received.
	 *
	 * @param sensorType The type of sensor being discussed.
	 * @param request The original request received by the delegate.
	 */
	public void handleDisableSensorRequest(CoreSensorType sensorType, Object request) {

		// sensorType must not be null, since getValue() is called on it directly. request should
		// be the object received with the original disable request.
		nativeHandleDisableSensorRequest(getHandle(), sensorType.getValue(), request);


	}

	/**
	 * Confirms that the status of the sensor has changed to the given type.
	 *
	 * @param sensorType The type of sensor being discussed.
	 * @param request The original request received by the delegate.
	 */
	public void handleEnableSensorRequest(CoreSensorType sensorType, Object request) {

		// sensorType must not be null. request should be the object received with the original
		// enable request.
		nativeHandleEnableSensorRequest(getHandle(), sensorType.getValue(), request);


	}

	/**
	 * Method triggered from the native library. onMessageReceived is triggered when this IndoorsLocationDataSource
	 * provides a new message.
	 */
	protected void onMessageReceived(long message) {
		// Create java object from native handle 
		CoreIPSInfoMessage messageCore = CoreIPSInfoMessage.createCoreIPSInfoMessageFromHandle(message);
		// Finding callback listener to call 
		CoreMessageReceivedCallbackListener listener = mMessageReceivedCallbackListener != null ? mMessageReceivedCallbackListener.get() : null;
		// Calling the callback listener if exists. 
		if(listener != null) {
			// Ownership of the message wrapper passes to the listener, which is then responsible
			// for disposing it.
			listener.messageReceived(messageCore);
		}
		else {
			// clean up resources
			if (messageCore != null) {
				// With no live listener nothing else holds the wrapper, so its native object is
				// released right away.
				messageCore.dispose();
			}
		}

	}

	/**
	 * Method triggered from the native library. onRequestDisableSensor is triggered when the implementing location
	 * data source requires a sensor to be disabled. Once the sensor is disabled, handleDisableSensorRequest must be
	 * called on the implementing source.
	 */
	protected void onRequestDisableSensor(int sensorType) {
		// Finding callback listener to call 
		CoreDisableSensorRequestCallbackListener listener = mRequestDisableSensorCallbackListener != null ? mRequestDisableSensorCallbackListener.get() : null;
		// Calling the callback listener if exists. 
		if(listener != null) {
			// The int from native code is mapped back to the enum; the listener must later answer
			// through handleDisableSensorRequest.
			listener.disableSensorRequest(CoreSensorType.fromValue(sensorType));
		}

	}

	/**
	 * Method triggered from the native library. onRequestEnableSensor is triggered when the implementing location data
	 * source requires a sensor to be enabled. Once the sensor is enabled, handleEnableSensorRequest should be called
	 * on the implementing source.
	 */
	protected void onRequestEnableSensor(int sensorType) {
		// Finding callback listener to call 
		CoreEnableSensorRequestCallbackListener listener = mRequestEnableSensorCallbackListener != null ? mRequestEnableSensorCallbackListener.get() : null;
		// Calling the callback listener if exists. 
		if(listener != null) {
			// The listener is expected to answer through handleEnableSensorRequest once the sensor
			// is on.
			listener.enableSensorRequest(CoreSensorType.fromValue(sensorType));
		}

	}

	/**
	 * Method triggered from the native library. onStartFinished is triggered when the implementing location provider
	 * completes its Start request. If Start succeeded, error is null.
	 */
	protected void onStartFinished(long error) {
		// Create java object from native handle 
		CoreError errorCore = CoreError.createCoreErrorFromHandle(error);
		// Finding callback listener to call 
		CoreStartFinishedCallbackListener listener = mStartFinishedCallbackListener != null ? mStartFinishedCallbackListener.get() : null;
		// Calling the callback listener if exists. 
		if(listener != null) {
			// errorCore is null when start succeeded (native handle 0); the listener takes
			// ownership otherwise.
			listener.startFinished(errorCore);
		}
		else {
			// clean up resources
			if (errorCore != null) {
				// Disposed only when no listener received it, so the error is never released
				// twice.
				errorCore.dispose();
			}
		}

	}

	/**
	 * Method triggered from the native library. onWarningChanged is triggered when the implementing location data
	 * source contains a warning. A warning is summed up by an error.
	 */
	protected void onWarningChanged(long error) {
		// Create java object from native handle 
		CoreError errorCore = CoreError.createCoreErrorFromHandle(error);
		// Finding callback listener to call 
		CoreWarningChangedCallbackListener listener = mWarningChangedCallbackListener != null ? mWarningChangedCallbackListener.get() : null;
		// Calling the callback listener if exists. 
		if(listener != null) {
			// The listener takes ownership of the warning error object.
			listener.warningChanged(errorCore);
		}
		else {
			// clean up resources
			if (errorCore != null) {
				errorCore.dispose();
			}
		}

	}

	/**
	 * A null timestamp is sent as handle 0; x, y and z pass through unchanged.
	 */
	public void pushAccelerometerReading(CoreDateTime timestamp, double x, double y, double z) {

		nativePushAccelerometerReading(getHandle(), timestamp != null ? timestamp.getHandle() : 0, x, y, z);


	}

	/**
	 * A null location is sent as handle 0.
	 */
	public void pushGPSLocation(CoreLocation theLocation) {

		nativePushGPSLocation(getHandle(), theLocation != null ? theLocation.getHandle() : 0);


	}

	public void pushGyroscopeReading(CoreDateTime timestamp, double x, double y, double z) {

		nativePushGyroscopeReading(getHandle(), timestamp != null ? timestamp.getHandle() : 0, x, y, z);


	}

	public void pushMagnetometerReading(CoreDateTime timestamp, double x, double y, double z) {

		nativePushMagnetometerReading(getHandle(), timestamp != null ? timestamp.getHandle() : 0, x, y, z);


	}

	/**
	 * A null timestamp or array is sent as handle 0.
	 */
	public void pushWifiScan(CoreDateTime timestamp, CoreArray wifiRSSIs) {

		nativePushWifiScan(getHandle(), timestamp != null ? timestamp.getHandle() : 0, wifiRSSIs != null ? wifiRSSIs.getHandle() : 0);


	}

	public void pushiBeaconReading(CoreDateTime timestamp, String proximityUUID, int rssi) {

		// proximityUUID is passed as a Java string; rssi passes through unchanged.
		nativePushiBeaconReading(getHandle(), timestamp != null ? timestamp.getHandle() : 0, proximityUUID, rssi);


	}

	/**
	 * Sets the message received callback listener. Replaces any previous callback.
	 */
	public void setMessageReceivedCallback(CoreMessageReceivedCallbackListener callbackListener) {
		// Disposes previous callback if exists.
		disposeMessageReceivedCallback();
		// Registers callback if exists.
		if(callbackListener != null) {
			// The listener is stored before native registration, so a callback fired during
			// registration can already find it.
			mMessageReceivedCallbackListener = new WeakReference<>(callbackListener);
			// Registration passes this instance so native code can call back the onMessageReceived
			// method; a null listener leaves the callback unregistered after the disposal above.
			mMessageReceivedCallbackHandle = nativeSetMessageReceivedCallback(mHandle, this);
		}
	}

	/**
	 * Sets the disable sensor request callback listener. Replaces any previous callback.
	 */
	public void setRequestDisableSensorCallback(CoreDisableSensorRequestCallbackListener callbackListener) {
		// Disposes previous callback if exists.
		disposeRequestDisableSensorCallback();
		// Registers callback if exists.
		if(callbackListener != null) {
			mRequestDisableSensorCallbackListener = new WeakReference<>(callbackListener);
			// Same pattern: the old registration is already removed, so at most one native
			// callback of this kind exists.
			mRequestDisableSensorCallbackHandle = nativeSetRequestDisableSensorCallback(mHandle, this);
		}
	}

	/**
	 * Sets the enable sensor request callback listener. Replaces any previous callback.
	 */
	public void setRequestEnableSensorCallback(CoreEnableSensorRequestCallbackListener callbackListener) {
		// Disposes previous callback if exists.
		disposeRequestEnableSensorCallback();
		// Registers callback if exists.
		if(callbackListener != null) {
			mRequestEnableSensorCallbackListener = new WeakReference<>(callbackListener);
			// Same pattern for enable requests; a null listener simply clears the callback.
			mRequestEnableSensorCallbackHandle = nativeSetRequestEnableSensorCallback(mHandle, this);
		}
	}

	/**
	 * Sets the start finished callback listener. Replaces any previous callback.
	 */
	public void setStartFinishedCallback(CoreStartFinishedCallbackListener callbackListener) {
		// Disposes previous callback if exists.
		disposeStartFinishedCallback();
		// Registers callback if exists.
		if(callbackListener != null) {
			mStartFinishedCallbackListener = new WeakReference<>(callbackListener);
			// Same pattern for start completion.
			mStartFinishedCallbackHandle = nativeSetStartFinishedCallback(mHandle, this);
		}
	}

	/**
	 * Sets the warning changed callback listener. Replaces any previous callback.
	 */
	public void setWarningChangedCallback(CoreWarningChangedCallbackListener callbackListener) {
		// Disposes previous callback if exists.
		disposeWarningChangedCallback();
		// Registers callback if exists.
		if(callbackListener != null) {
			mWarningChangedCallbackListener = new WeakReference<>(callbackListener);
			// Same pattern for warning changes.
			mWarningChangedCallbackHandle = nativeSetWarningChangedCallback(mHandle, this);
		}
	}

	/**
	 * Override finalize to allow disposing the native pointer when garbage collected.
	 */
	@Override
	protected void finalize() throws Throwable {
		try {
			// Unregisters every native callback exactly once, even if dispose() was already
			// called.
			disposeInner();
		}
		catch(Exception e) {
			// Exceptions are logged rather than rethrown so super.finalize() still runs.
			System.err.println("Error - exception thrown in finalizer of CoreIndoorsLocationDataSource.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally {
			super.finalize();
		}
	}

	/**
	 * Sets a new handle in this class.
	 */
	@Override
	protected void setHandle(long newHandle) {
		// Overridden to write the field directly, with no extra work on handle change.
		this.mHandle = newHandle;
	}

	/**
	 * Disposes the handle. This method will make sure that the underlying object is released.
	 */
	@Override
	public void dispose() {
		try {
			// Callbacks are removed before the base class releases the native handle they depend
			// on.
			disposeInner();
		}
		finally {
			// Runs even if callback removal throws, so the base class cleanup is never skipped.
			super.dispose();
		}
	}

	/**
	 * Disposes the handle (helper method)
	 */
	private void disposeInner() {
		// Uses compare and set to ensure a single execution, even with concurrent calls to this disposeInner()
		if(mDisposed.compareAndSet(false, true)) {
			// Removes all callbacks. 
			disposeCallbacks();

		}
	}

	/**
	 * Disposes all callbacks registered to this object.
	 */
	private void disposeCallbacks() {
		// Each helper is a no-op when its handle is 0, so the order and repeated calls do not
		// matter.
		disposeMessageReceivedCallback();
		disposeRequestDisableSensorCallback();
		disposeRequestEnableSensorCallback();
		disposeStartFinishedCallback();
		disposeWarningChangedCallback();
	}
	
	/**
	 * Disposes only the callback on the native side. Also removes the registered listener.
	 */
	private void disposeMessageReceivedCallback() {
		if(mMessageReceivedCallbackHandle != 0) {
			// Destroys the registration first; clearing the handle afterwards prevents a second
			// destroy.
			nativeDestroyIndoorsLocationDataSourceMessageReceivedCallback(mHandle, mMessageReceivedCallbackHandle);
			mMessageReceivedCallbackHandle = 0;
			mMessageReceivedCallbackListener = null;
		}
	}

	/**
	 * Disposes only the callback on the native side. Also removes the registered listener.
	 */
	private void disposeRequestDisableSensorCallback() {
		if(mRequestDisableSensorCallbackHandle != 0) {
			// Handle and listener are cleared together, keeping the pair consistent.
			nativeDestroyIndoorsLocationDataSourceRequestDisableSensorCallback(mHandle, mRequestDisableSensorCallbackHandle);
			mRequestDisableSensorCallbackHandle = 0;
			mRequestDisableSensorCallbackListener = null;
		}
	}

	/**
	 * Disposes only the callback on the native side. Also removes the registered listener.
	 */
	private void disposeRequestEnableSensorCallback() {
		if(mRequestEnableSensorCallbackHandle != 0) {
			// Handle and listener are cleared together, keeping the pair consistent.
			nativeDestroyIndoorsLocationDataSourceRequestEnableSensorCallback(mHandle, mRequestEnableSensorCallbackHandle);
			mRequestEnableSensorCallbackHandle = 0;
			mRequestEnableSensorCallbackListener = null;
		}
	}

	/**
	 * Disposes only the callback on the native side. Also removes the registered listener.
	 */
	private void disposeStartFinishedCallback() {
		if(mStartFinishedCallbackHandle != 0) {
			// Handle and listener are cleared together, keeping the pair consistent.
			nativeDestroyIndoorsLocationDataSourceStartFinishedCallback(mHandle, mStartFinishedCallbackHandle);
			mStartFinishedCallbackHandle = 0;
			mStartFinishedCallbackListener = null;
		}
	}

	/**
	 * Disposes only the callback on the native side. Also removes the registered listener.
	 */
	private void disposeWarningChangedCallback() {
		if(mWarningChangedCallbackHandle != 0) {
			// Handle and listener are cleared together, keeping the pair consistent.
			nativeDestroyIndoorsLocationDataSourceWarningChangedCallback(mHandle, mWarningChangedCallbackHandle);
			mWarningChangedCallbackHandle = 0;
			mWarningChangedCallbackListener = null;
		}
	}

	// Native private methods
	private static native long nativeCreateWithIndoorPositioningDefinition(long indoorPositioningDefinition);

	private static native long nativeCreateWithPath(String modelFilePath);

	private static native long nativeCreateWithPositioningTable(long positioningTable, long levelsTable);

	private static native long nativeCreateWithPositioningTableAndLevelsTableAndPositioningId(long positioningTable, long levelsTable, long pathwaysTable, long positioningId);

	private static native long nativeCreateWithPositioningTableAndPositioningId(long positioningTable, long levelsTable, long positioningId);

	private static native long nativeGetConfiguration(long handle);

	private static native long nativeGetLevelsTable(long handle);

	private static native long nativeGetPathwaysTable(long handle);

	private static native long nativeGetPositioningId(long handle);

	private static native long nativeGetPositioningTable(long handle);

	private static native long nativeGetWarning(long handle);

	private static native void nativeHandleDisableSensorRequest(long handle, int sensorType, Object request);

	private static native void nativeHandleEnableSensorRequest(long handle, int sensorType, Object request);

	private static native void nativePushAccelerometerReading(long handle, long timestamp, double x, double y, double z);

	private static native void nativePushGPSLocation(long handle, long theLocation);

	private static native void nativePushGyroscopeReading(long handle, long timestamp, double x, double y, double z);

	private static native void nativePushMagnetometerReading(long handle, long timestamp, double x, double y, double z);

	private static native void nativePushWifiScan(long handle, long timestamp, long wifiRSSIs);

	private static native void nativePushiBeaconReading(long handle, long timestamp, String proximityUUID, int rssi);

	private static native void nativeSetConfiguration(long handle, long value);

	private static native long nativeSetMessageReceivedCallback(long mHandle, Object whichInstance);
	private static native void nativeDestroyIndoorsLocationDataSourceMessageReceivedCallback(long mHandle, long mCallbackHandle);
	private static native long nativeSetRequestDisableSensorCallback(long mHandle, Object whichInstance);
	private static native void nativeDestroyIndoorsLocationDataSourceRequestDisableSensorCallback(long mHandle, long mCallbackHandle);
	private static native long nativeSetRequestEnableSensorCallback(long mHandle, Object whichInstance);
	private static native void nativeDestroyIndoorsLocationDataSourceRequestEnableSensorCallback(long mHandle, long mCallbackHandle);
	private static native long nativeSetStartFinishedCallback(long mHandle, Object whichInstance);
	private static native void nativeDestroyIndoorsLocationDataSourceStartFinishedCallback(long mHandle, long mCallbackHandle);
	private static native long nativeSetWarningChangedCallback(long mHandle, Object whichInstance);
	private static native void nativeDestroyIndoorsLocationDataSourceWarningChangedCallback(long mHandle, long mCallbackHandle);

}
