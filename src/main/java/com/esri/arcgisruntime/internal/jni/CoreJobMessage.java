/*
 * Wraps a native job message, addressed by a long handle, and reads its text, severity, source and
 * timestamp through static native calls that take that handle. Instances come from
 * createCoreJobMessageFromHandle, which adopts an existing handle. The native object is released
 * at most once, by dispose or by the finalizer, and the handle is zero after that.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreJobMessage {

	static {
		// Initializes the runtime environment when the class loads, before any of the static
		// native methods below can run.
		ArcGISRuntimeEnvironment.initialize();
	}

	protected long mHandle;
	/**
	 * Guards disposeInner so nativeDestroy runs at most once, even if dispose is called twice or
	 * races the finalizer.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Creates a CoreJobMessage using an existing handle.
	 */
	public static CoreJobMessage createCoreJobMessageFromHandle(long aHandle) {

	    CoreJobMessage aCoreJobMessage = null;

	    // A zero handle yields null rather than a wrapper, so callers must check the result; a
	    // nonzero handle is adopted and later destroyed by this wrapper.
	    if (aHandle != 0) {

            aCoreJobMessage = new CoreJobMessage();

            // Destroy current Handle we are replacing
            if (aCoreJobMessage.mHandle != 0) {
                CoreJobMessage.nativeDestroy(aCoreJobMessage.mHandle);
            }

            aCoreJobMessage.setHandle(aHandle);
        }

		return aCoreJobMessage;
	}

    protected CoreJobMessage() {
    }

	/**
	 * Gets the internal handle.
	 */
	public long getHandle() {
		return this.mHandle;
	}

	/**
	 * Gets the text associated with this message.
	 */
	public String getMessage() {
		String aString = null;
		byte[] aByteArray = CoreJobMessage.nativeGetMessage(this.getHandle());
		if (aByteArray != null) {
			try {
				// The native text arrives as UTF-8 bytes; a null array gives a null string rather
				// than an empty one.
				aString = new String(aByteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}

		return aString;
	}

	/**
	 * The severity of the job message.
	 */
	public CoreJobMessageSeverity getSeverity() {
		// fromValue throws UnsupportedOperationException for an int outside the enum, for example
		// 3.
		return CoreJobMessageSeverity.fromValue(CoreJobMessage.nativeGetSeverity(this.getHandle()));
	}

	/**
	 * The source of the job message.
	 */
	public CoreJobMessageSource getSource() {
		return CoreJobMessageSource.fromValue(CoreJobMessage.nativeGetSource(this.getHandle()));
	}

	/**
	 * The time at which this message was created.
	 */
	public CoreDateTime getTimestamp() {
		return CoreDateTime.createCoreDateTimeFromHandle(CoreJobMessage.nativeGetTimestamp(this.getHandle()));
	}

    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            // Errors during finalization are printed and swallowed so super.finalize in the
            // finally block still runs.
            System.err.println("Error - exception thrown in finalizer of CoreJobMessage.\n" + e.getMessage());
            e.printStackTrace();
        }
        finally {
            super.finalize();
        }
    }

    protected void setHandle(long aHandle) {
        this.mHandle = aHandle;
    }

    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            if (this.getHandle() != 0) {
                CoreJobMessage.nativeDestroy(this.getHandle());
            }
            // Zeroing the handle means later getters pass 0 to native code rather than the
            // destroyed handle.
            this.setHandle(0);
        }
    }

	protected static native void nativeDestroy(long aHandle);
	private static native byte[] nativeGetMessage(long aHandle);
	private static native int nativeGetSeverity(long aHandle);
	private static native int nativeGetSource(long aHandle);
	private static native long nativeGetTimestamp(long aHandle);
}
