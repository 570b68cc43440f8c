/*
 * Wraps one native geotrigger notification handle and reads its fields through static native
 * calls. createFromHandle asks the native object for its concrete type and builds the matching
 * subclass wrapper. createCoreGeotriggerNotificationInfoFromHandle wraps the handle as this base
 * class without checking the type. Each getter passes mHandle to a native accessor and turns the
 * result into a Java value: byte arrays are decoded as UTF-8, and handles go to the matching
 * wrapper factory. The wrapper owns its handle and releases it once, through dispose or finalize.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGeotriggerNotificationInfo {
	
	static {
		// Runs once when the class is first initialized, so it always runs before any of its
		// static native methods can be called.
		ArcGISRuntimeEnvironment.initialize();
	}
	
	protected long mHandle;
	
	/**
	 * Picks the wrapper class from the native object type. Handle 0 returns null. Type value 0
	 * goes to the fence subclass factory. An unknown value already throws inside fromValue, before
	 * the switch is reached.
	 */
	public static CoreGeotriggerNotificationInfo createFromHandle(long handle) {
		CoreGeotriggerNotificationInfo coreGeotriggerNotificationInfo = null;
		if (handle != 0) {
			CoreGeotriggerNotificationInfoType objType = CoreGeotriggerNotificationInfoType.fromValue(nativeGetObjectType(handle));
			switch(objType) {
				case FENCEGEOTRIGGERNOTIFICATIONINFO:
				coreGeotriggerNotificationInfo = CoreFenceGeotriggerNotificationInfo.createCoreFenceGeotriggerNotificationInfoFromHandle(handle);
				break;
			default:
				throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + objType.toString());
			}
		}
		return coreGeotriggerNotificationInfo;
	}
	
	/**
	 * The protected constructor leaves mHandle at 0, so the handle passed in becomes the only
	 * native object this wrapper owns and later destroys.
	 */
	public static CoreGeotriggerNotificationInfo createCoreGeotriggerNotificationInfoFromHandle(long handle)
	{
		CoreGeotriggerNotificationInfo ret = null;
		if (handle != 0)
		{
			ret = new CoreGeotriggerNotificationInfo();
			if (ret.mHandle != 0)
			{
				nativeDestroy(ret.mHandle);
			}
			ret.setHandle(handle);
		}
		return ret;
	}
	
	protected CoreGeotriggerNotificationInfo()
	{
		
	}
	

	public long getHandle()
	{
		return mHandle;
	}

	/**
	 * Contains the array of actions of this notification.
	 *
	 * @return The CoreArray of actions.
	 */
	public CoreArray getActions()
	{
		long ret = nativeGetActions(this.getHandle());
		return CoreArray.createFromHandle(ret);
	}

	/**
	 * The feed entity id of the feed that generated this notification.
	 *
	 * @return feed entity id.
	 */
	public String getFeedEntityId()
	{
		byte[] ret = nativeGetFeedEntityId(this.getHandle());
		String retObj = null;
		// If the native side returns no bytes, the method returns null rather than an empty
		// string.
		if (null != ret) {
			try {
				retObj = new String(ret, "UTF-8");
			}
			catch (UnsupportedEncodingException e) {
				// The checked encoding exception is rethrown as an unchecked
				// ArcGISRuntimeException with the user-defined failure code, and the cause is
				// kept.
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return retObj;
	}

	/**
	 * The location of the feed that generated this notification.
	 *
	 * @return feed location.
	 */
	public CoreLocation getFeedLocation()
	{
		long ret = nativeGetFeedLocation(this.getHandle());
		return CoreLocation.createFromHandle(ret);
	}

	/**
	 * The CoreGeotriggerMonitor that triggered the notification.
	 *
	 * @return The CoreGeotriggerMonitor.
	 */
	public CoreGeotriggerMonitor getGeotriggerMonitor()
	{
		long ret = nativeGetGeotriggerMonitor(this.getHandle());
		return CoreGeotriggerMonitor.createCoreGeotriggerMonitorFromHandle(ret);
	}

	/**
	 * Messages related to notifications are contained here.
	 *
	 * @return Message string.
	 */
	public String getMessage()
	{
		byte[] ret = nativeGetMessage(this.getHandle());
		String retObj = null;
		if (null != ret) {
			try {
				retObj = new String(ret, "UTF-8");
			}
			catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return retObj;
	}

	/**
	 * Message properties of the notification are contained here.
	 *
	 * @return message properties.
	 */
	public CoreDictionary getMessageProperties()
	{
		long ret = nativeGetMessageProperties(this.getHandle());
		return CoreDictionary.createCoreDictionaryFromHandle(ret);
	}
	
	/**
	* Get the concrete type of this object.
	*/
	public CoreGeotriggerNotificationInfoType getObjectType() {
		// Reads the type from the native object itself rather than from the Java class, so a base
		// wrapper can still report the fence type.
		int ret = nativeGetObjectType(this.getHandle());
		return CoreGeotriggerNotificationInfoType.fromValue(ret);
	}
	
    @Override
    protected void finalize() throws Throwable {
        // Failures are only printed here, so an exception during cleanup cannot stop
        // super.finalize from running.
        try {
            disposeInner();
        } catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreGeotriggerNotificationInfo.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

	protected void setHandle(long handle)
	{
		this.mHandle = handle;
	}
	
	public void dispose() {
	    disposeInner();
	}

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	private void disposeInner() {
        // compareAndSet lets only the first caller through. If dispose and finalize both run, or
        // two threads call dispose at once, nativeDestroy still runs at most once. The handle is
        // then zeroed.
        if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0)
			{
				nativeDestroy(this.getHandle());
			}
			this.setHandle(0);
        }
	}

	private static native long nativeGetActions(long pHandle);

	private static native byte[] nativeGetFeedEntityId(long pHandle);

	private static native long nativeGetFeedLocation(long pHandle);

	private static native long nativeGetGeotriggerMonitor(long pHandle);

	private static native byte[] nativeGetMessage(long pHandle);

	private static native long nativeGetMessageProperties(long pHandle);

	private static native int nativeGetObjectType(long pHandle);

	protected static native void nativeDestroy(long handle);
}
