package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A LocatorAttribute is a managed representation of a native LocatorAttribute.
 * 
 */
public class CoreLocatorAttribute {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}
	
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	protected long mHandle;
	
	/**
	 * Creates a new instance of this object using the specified handle. 
	 * 
	 * @param  handle, a handle (pointer) to an object in its native format
	 */
	public static CoreLocatorAttribute createCoreLocatorAttributeFromHandle(long handle) {
		// Each call wraps the handle in a new Java object, so two wrappers must never share one
		// native handle, or it would be destroyed twice.
		CoreLocatorAttribute returnObj = null;
		if (handle != 0) {
			returnObj = new CoreLocatorAttribute();
			if (returnObj.mHandle != 0) {
				nativeDestroy(returnObj.mHandle);
			}
			returnObj.setHandle(handle);
		}
		return returnObj;
	}
	
	/**
	 * Constructs and returns a new instance of this class
	 * 
	 */
	protected CoreLocatorAttribute(){
	}

	/**
	 * Return the long representation of a handle (pointer) to the corresponding native object.
	 * 
	 * @return handle, as a long
	 */
	public long getHandle() {
		return this.mHandle;
	}

	/**
	 * The human readable name of the attribute.
	 * 
	 * @return displayName, as a String
	 */	
	public String getDisplayName(){
	
		String displayName = null;
		byte[] bytes;
        
		// Null bytes from native code give a null name, not an empty string; callers must check
		// for it.
		if ((bytes = nativeGetDisplayName(getHandle())) != null) {
			try {
				displayName = new String(bytes, "UTF-8");
			}
			catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(
							CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
							ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
							null, null, e);
			}
		}

		return displayName;
	
	}
	
		

	/**
	 * The name of the attribute.
	 * 
	 * @return name, as a String
	 */	
	public String getName(){
	
		String name = null;
		byte[] bytes;
        
		if ((bytes = nativeGetName(getHandle())) != null) {
			try {
				name = new String(bytes, "UTF-8");
			}
			catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(
							CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
							ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
							null, null, e);
			}
		}

		return name;
	
	}
	
		

	/**
	 * Is the attribute required.
	 * 
	 * @return required, as a boolean
	 */	
	public boolean getRequired(){
	
		return nativeGetRequired(getHandle());
	
	}
	

	/**
	 * The element type of the attribute.
	 * 
	 * @return as a CoreElementType type
	 */	
	public CoreElementType getType(){
		
		// A type code that CoreElementType does not define makes fromValue throw.
		return CoreElementType.fromValue(nativeGetType(getHandle()));

	}


	@Override
	protected void finalize() throws Throwable {
		try {
			// Caught here so the finalizer thread never sees the exception and super.finalize
			// still runs.
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreLocatorAttribute.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}
	
	/**
	 * Sets the handle to the object.
	 * 
	 * @param handle the handle to set
	 */
	protected void setHandle(long handle) {
		this.mHandle = handle;
	}

	/**
	 * Dispose the object.
	 */
	public void dispose() {
		disposeInner();
	}

	private void disposeInner() {
		// The atomic flag makes dispose idempotent and safe against a race with the finalizer.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0)
				nativeDestroy(getHandle());
			// Reset after release so a later getter never hands freed memory to native code.
			setHandle(0);
		}
	}


	protected static native void nativeDestroy(long pointer);
	private static native byte[] nativeGetDisplayName(long handle);
	private static native byte[] nativeGetName(long handle);
	private static native boolean nativeGetRequired(long handle);
	private static native int nativeGetType(long handle);


}
