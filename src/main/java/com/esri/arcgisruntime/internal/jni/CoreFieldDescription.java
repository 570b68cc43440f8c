/*
 * Wraps a native field description behind a long handle, and every getter and setter passes that
 * handle to a static native method, then converts the result. The public constructor asks the
 * native side to build a description from a name and a type, while
 * createCoreFieldDescriptionFromHandle adopts a handle that already exists. Text comes back as
 * UTF-8 bytes and is decoded here, and a null byte array stays a null string. The handle stays in
 * use until dispose or finalization frees it once, and it reads zero after that.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Defines a field description.
*/
public class CoreFieldDescription {

    static {
        // The static initializer runs ArcGISRuntimeEnvironment.initialize before any native method
        // of this class can be called.
        ArcGISRuntimeEnvironment.initialize();
    }

	/**
	 * A zero handle yields null, so callers must check the result. Any other handle is taken over
	 * by a new wrapper, so disposing that wrapper destroys the native object.
	 */
	public static CoreFieldDescription createCoreFieldDescriptionFromHandle(long handle) {
		CoreFieldDescription instance = null;
		if (handle != 0) {
			instance = new CoreFieldDescription();
			if (instance.mHandle != 0) {
				CoreFieldDescription.nativeDestroy(instance.mHandle);
			}
			instance.setHandle(handle);
		}
		return instance;
	}

	protected CoreFieldDescription() {
	}

    /**
     * The flag makes disposeInner act only once, even when dispose and the finalizer both reach
     * it.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    protected long mHandle;

	public long getHandle() {
		return mHandle;
	}


	/**
	 * fieldType must not be null because getValue is called on it; for example CoreFieldType.TEXT
	 * is passed to the native side as 7.
	 */
	public CoreFieldDescription(String name, CoreFieldType fieldType) {
		long nativeHandle = 0;

		// Marshal "fieldType" from Wrapper to its native type
		int nativefieldType = fieldType.getValue();

		nativeHandle = nativeCreateWithNameAndType(name, nativefieldType);

		setHandle(nativeHandle);
	}


	public String getAlias() {
		String nativeReturnValue = null;
		String returnValue = null;

		byte[] nativealias = null;
		// The native side returns raw UTF-8 bytes rather than a Java string, so the decoding below
		// is done on the Java side.
		nativealias = nativeGetAlias(getHandle());

		// Marshal native returnValue to Wrapper type
		if (nativealias != null) {
			try {
				nativeReturnValue = new String(nativealias, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// Every Java platform must support UTF-8, so this branch is not expected to run;
				// if it does, the encoding error is carried as the cause of a runtime exception.
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		returnValue = nativeReturnValue;

		return returnValue;
	}
	public void setAlias(String value) {
		// The setter hands the Java string straight to native code, while the getter reads it back
		// as UTF-8 bytes.
		nativeSetAlias(getHandle(), value);
	}

	public String getDomainName() {
		String nativeReturnValue = null;
		String returnValue = null;

		byte[] nativefieldDomainName = null;
		nativefieldDomainName = nativeGetDomainName(getHandle());

		// Marshal native returnValue to Wrapper type
		if (nativefieldDomainName != null) {
			try {
				nativeReturnValue = new String(nativefieldDomainName, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		returnValue = nativeReturnValue;

		return returnValue;
	}
	public void setDomainName(String value) {
		nativeSetDomainName(getHandle(), value);
	}

	public boolean getEditable() {
		boolean returnValue = false;

		boolean nativeeditable = false;
		nativeeditable = nativeGetEditable(getHandle());

		// Marshal native returnValue to Wrapper type
		returnValue = nativeeditable;

		return returnValue;
	}
	public void setEditable(boolean value) {

		// Marshal "value" from Wrapper to its native type
		boolean nativevalue = value;
		nativeSetEditable(getHandle(), nativevalue);
	}

	public CoreFieldType getFieldType() {
		CoreFieldType returnValue = null;

		int nativefieldType = 0;
		// fromValue maps the native number back to the enum: 6 gives DATE and -1 gives UNKNOWN,
		// but a number with no matching constant throws UnsupportedOperationException.
		nativefieldType = nativeGetFieldType(getHandle());

		// Marshal native returnValue to Wrapper type
		returnValue = CoreFieldType.fromValue(nativefieldType);

		return returnValue;
	}
	public void setFieldType(CoreFieldType value) {

		// Marshal "value" from Wrapper to its native type
		int nativevalue = value.getValue();

		// value must not be null, since getValue is called on it before the native call.
		nativeSetFieldType(getHandle(), nativevalue);
	}

	public int getLength() {
		int returnValue = 0;

		int nativeLength = 0;
		nativeLength = nativeGetLength(getHandle());

		// Marshal native returnValue to Wrapper type
		returnValue = nativeLength;

		return returnValue;
	}
	public void setLength(int value) {

		// Marshal "value" from Wrapper to its native type
		int nativevalue = value;
		// The int is passed through unchanged, and any range check is left to the native side.
		nativeSetLength(getHandle(), nativevalue);
	}

	public String getName() {
		String nativeReturnValue = null;
		String returnValue = null;

		byte[] nativeName = null;
		nativeName = nativeGetName(getHandle());

		// Marshal native returnValue to Wrapper type
		if (nativeName != null) {
			try {
				nativeReturnValue = new String(nativeName, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		returnValue = nativeReturnValue;

		return returnValue;
	}
	public void setName(String value) {
		nativeSetName(getHandle(), value);
	}

	public boolean getNullable() {
		boolean returnValue = false;

		boolean nativeNullable = false;
		nativeNullable = nativeGetNullable(getHandle());

		// Marshal native returnValue to Wrapper type
		returnValue = nativeNullable;

		return returnValue;
	}
	public void setNullable(boolean value) {

		// Marshal "value" from Wrapper to its native type
		boolean nativevalue = value;
		nativeSetNullable(getHandle(), nativevalue);
	}


	/**
	 * Destroys native resources associated with this object.
	 */
	@Override
	protected void finalize() throws Throwable {
		try {
			// Any exception from disposal is printed and swallowed here, so finalization still
			// reaches super.finalize.
			disposeInner();
		} catch (Exception ex) {
			System.err.println("Error - exception thrown in finalizer of CoreFieldDescription.\n" + ex.getMessage());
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

	private void disposeInner() {
		// Only the first caller gets past compareAndSet. Afterwards the handle is zero, so later
		// getters and setters pass 0 to the native methods.
		if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            setHandle(0);
		}
	}

	/**
	 * Native methods are static and take the handle explicitly, so each one depends on mHandle
	 * still naming a live native object.
	 */
	private static native long nativeCreateWithNameAndType(String name, int fieldType);

	protected static native void nativeDestroy(long mHandle);

	private static native byte[] nativeGetAlias(long mHandle);

	private static native byte[] nativeGetDomainName(long mHandle);

	private static native boolean nativeGetEditable(long mHandle);

	private static native int nativeGetFieldType(long mHandle);

	private static native int nativeGetLength(long mHandle);

	private static native byte[] nativeGetName(long mHandle);

	private static native boolean nativeGetNullable(long mHandle);

	private static native void nativeSetAlias(long mHandle, String value);

	private static native void nativeSetDomainName(long mHandle, String value);

	private static native void nativeSetEditable(long mHandle, boolean value);

	private static native void nativeSetFieldType(long mHandle, int value);

	private static native void nativeSetLength(long mHandle, int value);

	private static native void nativeSetName(long mHandle, String value);

	private static native void nativeSetNullable(long mHandle, boolean value);
}
