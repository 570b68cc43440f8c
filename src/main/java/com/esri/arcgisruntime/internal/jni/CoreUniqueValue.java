package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
* A CoreUniqueValue represents a symbol for a single value. CoreUniqueValues are contained in a 
* CoreUniqueValueRenderer. CoreUniqueValueRenderer will call on the CoreSymbol for CoreUniqueValue with values 
* matching a value in its array of field values. If not specified in CoreUniqueValue CoreUniqueValueRenderer will
* use the default symbol as a fallback for drawing shapes with values not listed as unique.
*/
public class CoreUniqueValue implements CoreInstanceId, CoreJSONSerializable {

	/**
	 * Creates and returns a CoreUniqueValue object from another object's handle.
	 * 
	 * @param handle of another object.
	 *
	 * @return An object with its handle set to handle.
	 */
	public static CoreUniqueValue createCoreUniqueValueFromHandle(long handle) {
		CoreUniqueValue _retVal = null;
		if (handle != 0) {
			_retVal = new CoreUniqueValue();
			// The throwaway native object from the default constructor is destroyed so the adopted
			// handle is the only one owned.
			if (_retVal.mHandle != 0) {
				nativeDestroy(_retVal.mHandle);
			}
			// Ownership of the passed handle moves to this wrapper, which destroys it on dispose
			// or finalization.
			_retVal.setHandle(handle);
		}
		return _retVal;
	}	
	/**
	 * Creates an empty UniqueValue object.
	 */
	public CoreUniqueValue() {
		setHandle(nativeCreate());
    }

	/**
	 * Creates a UniqueValue object with given tags, symbol, and matching values.
	 * 
	 * @param label the label associated with the value and symbol.
	 * @param tag the tag associated with the symbols. There is no validation on the ordering of tags, but in general,
	 *               the most specific tag should be first and can be placed in a Trie and the most general tag
	 *               should be last and is used to match all values.
	 * @param symbol the symbol that will appear in the renderer for the given value.
	 * @param values the unique values that will be symbolized in the renderer.
	 */
	public CoreUniqueValue(String label, String tag, CoreSymbol symbol, CoreVector values) {
		// Null arguments are sent as a zero handle, which native code reads as absent.
		setHandle(nativeCreateWith(label, tag, symbol != null ? symbol.getHandle() : 0, values != null ? values.getHandle() : 0));
	}

	/**
	 * Creates a UniqueValue object with given tags, symbol, matching values and defines one or more alternate symbols
	 *     for use instead of {@code symbol} as the primary renderer symbol.
	 * @param label the label associated with the value and symbol.
	 * @param tag the tag associated with the symbols. The tags are not checked for validation. In general, the
	 *     most specific tag should be first and can be placed in a Trie. The more general tag should be last and is
	 *     used as a match-all. 
	 * @param symbol the symbol that will appear in the renderer for the given value.
	 * @param values the unique values that will be symbolized in the renderer.
	 * @param alternateSymbols the alternate symbols.
	 */
	public CoreUniqueValue(String label, String tag, CoreSymbol symbol, CoreVector values, CoreArray alternateSymbols) {
		// Each null argument becomes a zero handle, the same rule as the shorter constructor.
		setHandle(nativeCreateWithAlternateSymbols(label, tag, symbol != null ? symbol.getHandle() : 0, values != null ? values.getHandle() : 0, alternateSymbols != null ? alternateSymbols.getHandle() : 0));
	}

	/**
	 * Returns the native handle for this UniqueValue object.
	 *
	 * @return an opaque handle that refers to the native peer object.
	 */
	public long getHandle() {
		return mHandle;
	}

	/**
	 * Gets the alternate symbols used by the renderer.
	 *
	 * @return Vector of additional symbols.
	 */
	public CoreVector getAlternateSymbols() {
		CoreVector _retVal;
		_retVal = CoreVector.createCoreVectorFromHandle(nativeGetAlternateSymbols(getHandle()));
		return _retVal;
	}

	/**
	 * Sets the alternate symbols used by the renderer.
	 *
	 * @param value Vector of additional symbols.
	 */
	public void setAlternateSymbols(CoreVector value) {
		// Passing null sends a zero handle, which clears the alternate symbols on the native side.
		nativeSetAlternateSymbols(getHandle(), value != null ? value.getHandle() : 0);
	}

	/**
	 * Gets the description of a set of features with the unique value to be displayed in the renderer's legend.
	 *
	 * @return A string for the unique value description.
	 */
	public String getDescription() {
		String _retVal = null;
		byte[] _retValBytes;
		// A null label from native code is returned as null, not as an empty string.
		if ((_retValBytes = nativeGetDescription(getHandle())) != null) {
			try {
				_retVal = new String(_retValBytes, "UTF-8");
			}
			catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return _retVal;
	}

	/**
	 * Sets the description of a set of features with the unique value to be displayed in the renderer's legend.
	 *
	 * @param value The string for the unique value description.
	 */
	public void setDescription(String value) {
		nativeSetDescription(getHandle(), value);
	}

	/**
	 * Returns an internal ID.
	 *
	 * @return An internal ID.
	 */
	@Override
	public Long getInstanceId() {
		// The ID is fetched from native code once and cached; volatile makes the cached value
		// visible across threads, though two threads may both fetch it once.
		if( mInstanceId == null ) {
			mInstanceId = new Long( nativeGetInstanceId( getHandle() ));
		}
		return mInstanceId;
	}

	/**
	 * Gets the label of a set of features with the unique value to be displayed in the renderer's legend.
	 *
	 * @return A string for the unique value label.
	 */
	public String getLabel() {
		String _retVal = null;
		byte[] _retValBytes;
		if ((_retValBytes = nativeGetLabel(getHandle())) != null) {
			try {
				_retVal = new String(_retValBytes, "UTF-8");
			}
			catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return _retVal;
	}

	/**
	 * Sets the label of a set of features with the unique value to be displayed in the renderer's legend.
	 * 
	 * @param value The string for the unique value label.
	 */
	public void setLabel(String value) {
		nativeSetLabel(getHandle(), value);
	}

	/**
	 * Gets or sets the symbol for a set of features with this unique value.
	 */
	public CoreSymbol getSymbol() {
		// The symbol wrapper is built from the native handle on each call, so repeated calls may
		// return different Java objects.
		return CoreSymbol.createFromHandle(nativeGetSymbol(getHandle()));
	}

	public void setSymbol(CoreSymbol value) {
		nativeSetSymbol(getHandle(), value != null ? value.getHandle() : 0);
	}

	/**
	 * Retrieves the collection of JSON fields that are unrecognized by the SDK.
	 *
	 * @return The collection of unknown JSON.
	 */
	@Override
	public CoreDictionary getUnknownJSON() {
		CoreDictionary _retVal;
		_retVal = CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
		return _retVal;
	}

	/**
	 * Gets a dictionary snapshot of any unsupported JSON fields in the JNI layer.
	 *
	 * @return The unsupported JSON field dictionary.
	 */
	@Override
	public CoreDictionary getUnsupportedJSON() {
		CoreDictionary _retVal;
		_retVal = CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
		return _retVal;
	}

	/**
	 * Gets the vector of values associated with this UniqueValue.
	 *
	 * @return Vector of values.
	 */
	public CoreVector getValues() {
		CoreVector _retVal;
		_retVal = CoreVector.createCoreVectorFromHandle(nativeGetValues(getHandle()));
		return _retVal;
	}

	/**
	 * Sets the vector of values associated with this UniqueValue. This uniquely define the set of features that will
	 *     be symbolized in the renderer.
	 *
	 * @param value Vector of values.
	 */
	public void setValues(CoreVector value) {
		nativeSetValues(getHandle(), value != null ? value.getHandle() : 0);
	}

	/**
	 * Clones this object into another instance.
	 *
	 * @return An exact clone of this object.
	 */
	@Override
	public CoreUniqueValue clone() {
		// The clone wraps a new native handle and owns it apart from this object; a zero handle
		// from native code yields null.
		return createCoreUniqueValueFromHandle(nativeClone(getHandle()));
	}

	/**
	 * Returns true if this object and the provided object are equal; otherwise false.
	 *
	 * @param other the object to compare this object to
	 *
	 * @return true if the two objects are equal; otherwise false.
	 */
	public boolean equals(CoreUniqueValue other) {
		// A null argument is compared as a zero handle, so the native side decides the result.
		return nativeEquals(getHandle(), other != null ? other.getHandle() : 0);
	}

	/**
	 * Creates a new UniqueValue instance from a JSON string.
	 * 
	 * @param json JSON representation of a UniqueValue.
	 *
	 * @return The newly created UniqueValue or null if there was an error.
	 */
	public static CoreUniqueValue fromJSON(String json) {
		// A zero handle from failed parsing becomes a null return, not an exception.
		return createCoreUniqueValueFromHandle(nativeFromJSON(json));
	}

	/**
	 * Returns a hash code for this object.
	 *
	 * @return Object hash code.
	 */
	public long getHash() {
		return nativeGetHash(getHandle());
	}

	/**
	 * Returns a string representation of this object in JSON format.
	 *
	 * @return JSON string.
	 */
	@Override
	public String toJSON() {
		String _retVal = null;
		byte[] _retValBytes;
		if ((_retValBytes = nativeToJSON(getHandle())) != null) {
			try {
				_retVal = new String(_retValBytes, "UTF-8");
			}
			catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return _retVal;
	}

	//
	// Cleanup methods
	//
	
	//Finalizer
	@Override
	protected void finalize() throws Throwable {
		try {
			// Exceptions are printed rather than rethrown, so a failure here cannot stop
			// finalization; super.finalize still runs in the finally block.
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreUniqueValue.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally {
			super.finalize();
		}
	}
	
	/**
	 * Sets the native handle.
	 */
	protected void setHandle(long handle) {
		mHandle = handle;
	}

	/**
	 * Instructs the object to dispose of its native resources immediately.
	 */
	public void dispose() {
		disposeInner();
	}
	
	/*
	 * Releases any native resources this type may have bound to it
	 */
	private void disposeInner() {
		// compareAndSet lets only the first call of dispose or the finalizer destroy the handle,
		// so the native object is never destroyed twice.
		if (mDisposed.compareAndSet(false, true)) {
			if(getHandle() != 0 ) {
				nativeDestroy(getHandle());
			}
			// Clearing the handle makes later native calls receive zero instead of a destroyed
			// pointer.
			setHandle(0);
		}
	}

	/**
	 * Zero means no native object; the handle factory method reads this field directly.
	 */
	protected long mHandle;
	private volatile Long mInstanceId;
	/**
	 * Starts false and is set only once, in disposeInner.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	static {
		//Initializes Native Runtime and Libraries before any other calls are made
		//to native code
		ArcGISRuntimeEnvironment.initialize();
	}

	//
	//Native methods
	//
	private static native long nativeClone(long handle);
	private static native long nativeCreate();
	private static native long nativeCreateWith(String label, String tag, long symbolHandle, long valuesHandle);
	private static native long nativeCreateWithAlternateSymbols(String label, String tag, long symbolHandle, long valuesHandle, long alternateSymbolsHandle);
	protected static native void nativeDestroy(long handle);
	private static native boolean nativeEquals(long handle, long otherHandle);
	private static native long nativeFromJSON(String json);
	private static native long nativeGetAlternateSymbols(long handle);
	private static native byte[] nativeGetDescription(long handle);
	private static native long nativeGetHash(long handle);
	private static native long nativeGetInstanceId(long handle);
	private static native byte[] nativeGetLabel(long handle);
	private static native long nativeGetSymbol(long handle);
	private static native long nativeGetUnknownJSON(long handle);
	private static native long nativeGetUnsupportedJSON(long handle);
	private static native long nativeGetValues(long handle);
	private static native void nativeSetAlternateSymbols(long handle, long valueHandle);
	private static native void nativeSetDescription(long handle, String value);
	private static native void nativeSetLabel(long handle, String value);
	private static native void nativeSetSymbol(long handle, long valueHandle);
	private static native void nativeSetValues(long handle, long valueHandle);
	private static native byte[] nativeToJSON(long handle);
}
