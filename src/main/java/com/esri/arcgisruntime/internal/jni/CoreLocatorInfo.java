package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A LocatorInfo is a managed representation of a native LocatorInfo.
 * LocatorInfo is used to expose information about a locator.
 * 
 */
public class CoreLocatorInfo {

	static {
		// Loads the runtime before any static native method of this class can be called.
		ArcGISRuntimeEnvironment.initialize();
	}
	
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	protected long mHandle;
	
	/**
	 * Creates a new instance of this object using the specified handle. 
	 * 
	 * @param  handle, a handle (pointer) to an object in its native format
	 */
	public static CoreLocatorInfo createCoreLocatorInfoFromHandle(long handle) {
		// A zero handle yields null, so callers of this factory must handle a null result.
		CoreLocatorInfo returnObj = null;
		if (handle != 0) {
			returnObj = new CoreLocatorInfo();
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
	protected CoreLocatorInfo(){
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
	 * A human readable description of this locator.
	 * 
	 * @return description, as a String
	 */	
	public String getDescription(){
	
		String description = null;
		byte[] bytes;
        
		// Native null maps to a Java null description; decoding happens on every call with no
		// caching.
		if ((bytes = nativeGetDescription(getHandle())) != null) {
			try {
				description = new String(bytes, "UTF-8");
			}
			catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(
							CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
							ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
							null, null, e);
			}
		}

		return description;
	
	}
	
		

	/**
	 * An array of LocatorAttributes returned for an intersection.
	 * 
	 */
	public CoreArray getIntersectionResultAttributes(){

		// Each array getter wraps a new native handle per call; the returned CoreArray manages its
		// own lifetime apart from this object.
		return CoreArray.createFromHandle(nativeGetIntersectionResultAttributes(getHandle()));

	}
	
 	
	/**
	 * The name of the locator.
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
	 * Properties representing optional information about the locator.
	 * 
	 */
	public CoreDictionary getProperties(){

		// Returns a new wrapper on each call, so the caller owns it.
		return CoreDictionary.createCoreDictionaryFromHandle(nativeGetProperties(getHandle()));

	}
	
 	
	/**
	 * An array of LocatorAttributes returned for a result.
	 * 
	 */
	public CoreArray getResultAttributes(){

		// Result attributes and intersection result attributes come from separate native calls and
		// can differ.
		return CoreArray.createFromHandle(nativeGetResultAttributes(getHandle()));

	}
	
 	
	/**
	 * An array of LocatorAttributes used for a search.
	 * 
	 */
	public CoreArray getSearchAttributes(){

		return CoreArray.createFromHandle(nativeGetSearchAttributes(getHandle()));

	}
	
 	
	/**
	 * The SpatialReference in which the locator operates.
	 * 
	 */
	public CoreSpatialReference getSpatialReference(){

		// Can return null when native code hands back handle 0, since the factory maps zero to
		// null.
		return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));

	}
	
 		

	/**
	 * Whether this locator supports addresses.
	 * 
	 * @return supportsAddresses, as a boolean
	 */	
	public boolean getSupportsAddresses(){
	
		// The boolean capability getters read native state on each call and are not cached.
		return nativeGetSupportsAddresses(getHandle());
	
	}
	
		

	/**
	 * Whether this locator supports intersections.
	 * 
	 * @return supportsIntersections, as a boolean
	 */	
	public boolean getSupportsIntersections(){
	
		return nativeGetSupportsIntersections(getHandle());
	
	}
	
		

	/**
	 * Whether this locator supports points of interest.
	 * 
	 * @return supportsPOI, as a boolean
	 */	
	public boolean getSupportsPOI(){
	
		return nativeGetSupportsPOI(getHandle());
	
	}
	
		

	/**
	 * Whether this locator supports suggestions.
	 * 
	 * @return supportsSuggestions, as a boolean
	 */	
	public boolean getSupportsSuggestions(){
	
		return nativeGetSupportsSuggestions(getHandle());
	
	}
	
		

	/**
	 * The version number of the locator.
	 * 
	 * @return version, as a String
	 */	
	public String getVersion(){
	
		String version = null;
		byte[] bytes;
        
		// The version is kept as raw text; it is not parsed or compared numerically here.
		if ((bytes = nativeGetVersion(getHandle())) != null) {
			try {
				version = new String(bytes, "UTF-8");
			}
			catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(
							CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
							ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
							null, null, e);
			}
		}

		return version;
	
	}
	


	/**
	 * Releases the native locator info if dispose was never called; the flag in disposeInner keeps
	 * this from freeing it twice.
	 */
	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreLocatorInfo.\n" + e.getMessage());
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
		// Only the first caller, dispose or the finalizer, destroys the native object; later calls
		// do nothing.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0)
				nativeDestroy(getHandle());
			// After this, getters pass handle 0 to native code instead of a pointer that has been
			// freed.
			setHandle(0);
		}
	}


	protected static native void nativeDestroy(long pointer);
	private static native byte[] nativeGetDescription(long handle);
	private static native long nativeGetIntersectionResultAttributes(long handle);
	private static native byte[] nativeGetName(long handle);
	private static native long nativeGetProperties(long handle);
	private static native long nativeGetResultAttributes(long handle);
	private static native long nativeGetSearchAttributes(long handle);
	private static native long nativeGetSpatialReference(long handle);
	private static native boolean nativeGetSupportsAddresses(long handle);
	private static native boolean nativeGetSupportsIntersections(long handle);
	private static native boolean nativeGetSupportsPOI(long handle);
	private static native boolean nativeGetSupportsSuggestions(long handle);
	private static native byte[] nativeGetVersion(long handle);


}
