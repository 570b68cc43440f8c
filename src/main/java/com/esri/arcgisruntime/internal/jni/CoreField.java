package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Defines a field of a feature type.
*/
public class CoreField {

    static {
        // Loads the native runtime before any native method of this class can be called, since
        // every member below relies on it.
        ArcGISRuntimeEnvironment.initialize();
    }

	/**
	 * Wraps a handle the caller already owns, and this wrapper takes over destroying it. Returns
	 * null for a zero handle, so the create methods below return null when native creation yields
	 * zero.
	 */
	public static CoreField createCoreFieldFromHandle(long handle) {
		CoreField instance = null;
		if (handle != 0) {
			instance = new CoreField();
			// The protected constructor never sets a handle, so this branch does not run today. It
			// guards against a subclass constructor that allocates a handle of its own, which
			// would otherwise leak when it is replaced.
			if (instance.mHandle != 0) {
				CoreField.nativeDestroy(instance.mHandle);
			}
			instance.setHandle(handle);
		}
		return instance;
	}

	protected CoreField() {
	}

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    protected long mHandle;

	public long getHandle() {
		return mHandle;
	}


	/**
	 * Creates a field with every property given. fieldType must be non-null, because getValue() is
	 * called on it. A null domain is passed as handle zero.
	 */
	public CoreField(CoreFieldType fieldType, String name, String alias, int length, CoreDomain domain, boolean editable, boolean nullable) {
		long nativeHandle = 0;

		// Marshal "fieldType" from Wrapper to its native type
		int nativefieldType = fieldType.getValue();

		// Marshal "length" from Wrapper to its native type
		int nativelength = length;

		// Marshal "domain" from Wrapper to its native type
		long nativedomain = 0;
		if (domain != null) {
			// Only the domain's handle is passed, and the domain wrapper keeps its own lifetime.
			// Disposing the domain does not go through this field.
			nativedomain = domain.getHandle();
		}

		// Marshal "editable" from Wrapper to its native type
		boolean nativeeditable = editable;

		// Marshal "nullable" from Wrapper to its native type
		boolean nativenullable = nullable;

		nativeHandle = nativeCreateWith(nativefieldType, name, alias, nativelength, nativedomain, nativeeditable, nativenullable);

		// A zero handle from native creation is stored as is; no exception is raised here.
		setHandle(nativeHandle);
	}


	/**
	 * Returns null when the native side gives no bytes; otherwise it decodes them as UTF-8.
	 */
	public String getAlias() {
		String nativeReturnValue = null;
		String returnValue = null;

		byte[] nativealias = null;
		nativealias = nativeGetAlias(getHandle());

		// Marshal native returnValue to Wrapper type
		if (nativealias != null) {
			try {
				nativeReturnValue = new String(nativealias, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// UTF-8 is a charset every JVM must support, so this catch does not happen in
				// practice. It only turns the checked exception into a runtime error.
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		returnValue = nativeReturnValue;

		return returnValue;
	}

	/**
	 * The returned wrapper comes from a fresh handle given by the native side. It is separate from
	 * any CoreDomain passed to the constructor.
	 */
	public CoreDomain getDomain() {
		CoreDomain returnValue = null;

		long nativedomain = 0;
		nativedomain = nativeGetDomain(getHandle());

		returnValue = CoreDomain.createFromHandle(nativedomain);

		return returnValue;
	}

	public boolean getEditable() {
		boolean returnValue = false;

		boolean nativeeditable = false;
		nativeeditable = nativeGetEditable(getHandle());

		// Marshal native returnValue to Wrapper type
		returnValue = nativeeditable;

		return returnValue;
	}

	/**
	 * Throws UnsupportedOperationException if the native code returns a value that CoreFieldType
	 * does not define.
	 */
	public CoreFieldType getFieldType() {
		CoreFieldType returnValue = null;

		int nativefieldType = 0;
		nativefieldType = nativeGetFieldType(getHandle());

		// Marshal native returnValue to Wrapper type
		returnValue = CoreFieldType.fromValue(nativefieldType);

		return returnValue;
	}

	public int getLength() {
		int returnValue = 0;

		int nativelength = 0;
		nativelength = nativeGetLength(getHandle());

		// Marshal native returnValue to Wrapper type
		returnValue = nativelength;

		return returnValue;
	}

	public String getName() {
		String nativeReturnValue = null;
		String returnValue = null;

		byte[] nativename = null;
		nativename = nativeGetName(getHandle());

		// Marshal native returnValue to Wrapper type
		if (nativename != null) {
			try {
				nativeReturnValue = new String(nativename, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		returnValue = nativeReturnValue;

		return returnValue;
	}

	public boolean getNullable() {
		boolean returnValue = false;

		boolean nativenullable = false;
		nativenullable = nativeGetNullable(getHandle());

		// Marshal native returnValue to Wrapper type
		returnValue = nativenullable;

		return returnValue;
	}


	/// Create a new instance of BigIntField.
	/// @param name Name of field. 
	/// @param alias The field alias property preferred for display to end user. 

	public static CoreField createBigInt(String name, String alias) {
		long nativeReturnValue = 0;
		CoreField returnValue = null;

		nativeReturnValue = nativeCreateBigInt(name, alias);

		// Marshal native returnValue to Wrapper type
		returnValue = CoreField.createCoreFieldFromHandle(nativeReturnValue);

		return returnValue;
	}

	/// Create a new instance of DateField.
	/// @param name Name of field. 
	/// @param alias The field alias property preferred for display to end user. 

	public static CoreField createDate(String name, String alias) {
		long nativeReturnValue = 0;
		CoreField returnValue = null;

		nativeReturnValue = nativeCreateDate(name, alias);

		// Marshal native returnValue to Wrapper type
		returnValue = CoreField.createCoreFieldFromHandle(nativeReturnValue);

		return returnValue;
	}

	/// Create a new instance of DateOnlyField.
	/// @param name Name of field. 
	/// @param alias The field alias property preferred for display to end user. 

	public static CoreField createDateOnly(String name, String alias) {
		long nativeReturnValue = 0;
		CoreField returnValue = null;

		nativeReturnValue = nativeCreateDateOnly(name, alias);

		// Marshal native returnValue to Wrapper type
		returnValue = CoreField.createCoreFieldFromHandle(nativeReturnValue);

		return returnValue;
	}

	/// Create a new instance of DoubleField.
	/// @param name Name of field. 
	/// @param alias The field alias property preferred for display to end user. 

	public static CoreField createDouble(String name, String alias) {
		long nativeReturnValue = 0;
		CoreField returnValue = null;

		nativeReturnValue = nativeCreateDouble(name, alias);

		// Marshal native returnValue to Wrapper type
		returnValue = CoreField.createCoreFieldFromHandle(nativeReturnValue);

		return returnValue;
	}

	/// Create a new instance of FloatField.
	/// @param name Name of field. 
	/// @param alias The field alias property preferred for display to end user. 

	public static CoreField createFloat(String name, String alias) {
		long nativeReturnValue = 0;
		CoreField returnValue = null;

		nativeReturnValue = nativeCreateFloat(name, alias);

		// Marshal native returnValue to Wrapper type
		returnValue = CoreField.createCoreFieldFromHandle(nativeReturnValue);

		return returnValue;
	}

	/// Create a new instance of LongIntField.
	/// @param name Name of field. 
	/// @param alias The field alias property preferred for display to end user. 

	public static CoreField createLongInt(String name, String alias) {
		long nativeReturnValue = 0;
		CoreField returnValue = null;

		nativeReturnValue = nativeCreateLongInt(name, alias);

		// Marshal native returnValue to Wrapper type
		returnValue = CoreField.createCoreFieldFromHandle(nativeReturnValue);

		return returnValue;
	}

	/// Create a new instance of ShortIntField.
	/// @param name Name of field. 
	/// @param alias The field alias property preferred for display to end user. 

	public static CoreField createShortInt(String name, String alias) {
		long nativeReturnValue = 0;
		CoreField returnValue = null;

		nativeReturnValue = nativeCreateShortInt(name, alias);

		// Marshal native returnValue to Wrapper type
		returnValue = CoreField.createCoreFieldFromHandle(nativeReturnValue);

		return returnValue;
	}

	/// Create a new instance of TextField.
	/// @param name Name of field. 
	/// @param alias The field alias property preferred for display to end user. 
	/// @param length The maximum length of the text field. 

	public static CoreField createText(String name, String alias, int length) {
		long nativeReturnValue = 0;
		CoreField returnValue = null;

		// Marshal "length" from Wrapper to its native type
		int nativelength = length;

		nativeReturnValue = nativeCreateText(name, alias, nativelength);

		// Marshal native returnValue to Wrapper type
		returnValue = CoreField.createCoreFieldFromHandle(nativeReturnValue);

		return returnValue;
	}

	/// Create a new instance of TimeOnlyField.
	/// @param name Name of field. 
	/// @param alias The field alias property preferred for display to end user. 

	public static CoreField createTimeOnly(String name, String alias) {
		long nativeReturnValue = 0;
		CoreField returnValue = null;

		nativeReturnValue = nativeCreateTimeOnly(name, alias);

		// Marshal native returnValue to Wrapper type
		returnValue = CoreField.createCoreFieldFromHandle(nativeReturnValue);

		return returnValue;
	}

	/// Create a new instance of TimestampOffsetField.
	/// @param name Name of field. 
	/// @param alias The field alias property preferred for display to end user. 

	public static CoreField createTimestampOffset(String name, String alias) {
		long nativeReturnValue = 0;
		CoreField returnValue = null;

		nativeReturnValue = nativeCreateTimestampOffset(name, alias);

		// Marshal native returnValue to Wrapper type
		returnValue = CoreField.createCoreFieldFromHandle(nativeReturnValue);

		return returnValue;
	}

	/// Create a field from a JSON string.
	/// @param fieldJSON A JSON string representing a field.

	public static CoreField fromJSON(String fieldJSON) {
		long nativeReturnValue = 0;
		CoreField returnValue = null;

		nativeReturnValue = nativeFromJSON(fieldJSON);

		// Marshal native returnValue to Wrapper type
		returnValue = CoreField.createCoreFieldFromHandle(nativeReturnValue);

		return returnValue;
	}

	/// Converts this field into JSON representation.

	public String toJSON() {
		String nativeReturnValue = null;
		String returnValue = null;

		byte[] nativefieldJSON = null;
		nativefieldJSON = nativeToJSON(getHandle());

		// Marshal native returnValue to Wrapper type
		if (nativefieldJSON != null) {
			try {
				nativeReturnValue = new String(nativefieldJSON, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		returnValue = nativeReturnValue;

		return returnValue;
	}


	/**
	 * Destroys native resources associated with this object.
	 */
	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception ex) {
			System.err.println("Error - exception thrown in finalizer of CoreField.\n" + ex.getMessage());
			ex.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	protected void setHandle(long handle) {
		mHandle = handle;
	}

	/**
     * Disposes this object by destroying the native object that this object wraps.
	 */
	public void dispose() {
		disposeInner();
	}

	/**
	 * compareAndSet ensures nativeDestroy runs at most once, even if dispose() races with the
	 * finalizer. The handle is zeroed afterwards, so later getters pass zero to native code.
	 */
	private void disposeInner() {
		if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            setHandle(0);
		}
	}

	private static native long nativeCreateBigInt(String name, String alias);

	private static native long nativeCreateDate(String name, String alias);

	private static native long nativeCreateDateOnly(String name, String alias);

	private static native long nativeCreateDouble(String name, String alias);

	private static native long nativeCreateFloat(String name, String alias);

	private static native long nativeCreateLongInt(String name, String alias);

	private static native long nativeCreateShortInt(String name, String alias);

	private static native long nativeCreateText(String name, String alias, int length);

	private static native long nativeCreateTimeOnly(String name, String alias);

	private static native long nativeCreateTimestampOffset(String name, String alias);

	private static native long nativeCreateWith(int fieldType, String name, String alias, int length, long domain, boolean editable, boolean nullable);

	protected static native void nativeDestroy(long mHandle);

	private static native long nativeFromJSON(String fieldJSON);

	private static native byte[] nativeGetAlias(long mHandle);

	private static native long nativeGetDomain(long mHandle);

	private static native boolean nativeGetEditable(long mHandle);

	private static native int nativeGetFieldType(long mHandle);

	private static native int nativeGetLength(long mHandle);

	private static native byte[] nativeGetName(long mHandle);

	private static native boolean nativeGetNullable(long mHandle);

	private static native byte[] nativeToJSON(long mHandle);
}
