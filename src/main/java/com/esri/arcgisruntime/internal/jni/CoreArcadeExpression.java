/*
 * Wraps a native Arcade expression behind a long handle. The constructors and fromJSON get the
 * handle from native code, and the getters read values through it. String values come back as
 * UTF-8 byte arrays and are decoded here; a null array becomes a null String. The handle is owned
 * by this object and is released at most once, because dispose and the finalizer both go through
 * disposeInner. After release the handle is 0, and any later getter passes 0 to native code.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An Arcade expression to evaluate.
 */
public class CoreArcadeExpression implements CoreJSONSerializable {

    static {
        // Runs when the class is first initialized, so the runtime environment is set up before
        // any native method of this class can be called.
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Address of the native object; 0 means there is none, either because none was set or because
     * it has already been released.
     */
    protected long mHandle;
    /**
     * Makes release happen once only, even if dispose and the finalizer run on different threads.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Creates an instance of CoreArcadeExpression from an existing handle.
     *
     * @param handle native object handle
     * @return new instance of CoreArcadeExpression
     */
    public static CoreArcadeExpression createCoreArcadeExpressionFromHandle(long handle) {
        CoreArcadeExpression arcadeExpression = null;
        // A zero handle gives null rather than an empty wrapper, so fromJSON also returns null
        // when native parsing yields 0.
        if (handle != 0) {
            arcadeExpression = new CoreArcadeExpression();
            if (arcadeExpression.getHandle() != 0) {
                nativeDestroy(arcadeExpression.getHandle());
            }
            // The wrapper takes ownership of the handle and destroys it on dispose or
            // finalization, so the caller must not release it separately.
            arcadeExpression.setHandle(handle);
        }
        return arcadeExpression;
    }

    /**
     * Initializes a new instance of CoreArcadeExpression.
     * <p>
     * <p>
     * Do not instantiate objects of this class explicitly.
     */
    protected CoreArcadeExpression() {
    }

    /**
     * Creates an Arcade expression.
     */
    public CoreArcadeExpression(String expression) {
        long handle = nativeCreateWithExpression(expression);
        setHandle(handle);
    }

    /**
     * Creates an Arcade expression with the given expression, name, and title.
     */
    public CoreArcadeExpression(String expression, String name, String title) {
        long handle = nativeCreateWithExpressionAndNamingInfo(expression, name, title);
        setHandle(handle);
    }

    /**
     * Creates an Arcade expression with the given expression, name, title, and return type.
     */
    public CoreArcadeExpression(String expression, String name, String title, CoreArcadeExpressionReturnType returnType) {
        // returnType is dereferenced here, so a null return type throws NullPointerException
        // before any native object is created.
        long handle = nativeCreateWithExpressionAndReturnType(expression, name, title, returnType.getValue());
        setHandle(handle);
    }

    public long getHandle() {
        return mHandle;
    }

    /**
     * The Arcade expression to be run by the Arcade evaluator.
     */
    public String getExpression() {
        String returnableExpression = null;
        byte[] expression;
        // A null array from native code means no value, and the method returns null. UTF-8 is a
        // charset every Java platform must support, so the catch only wraps the checked exception.
        if ((expression = nativeGetExpression(getHandle())) != null) {
            try {
                returnableExpression = new String(expression, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                        null, null, e);
            }
        }
        return returnableExpression;
    }

    /**
     * The name of this Arcade expression.
     */
    public String getName() {
        String returnableName = null;
        byte[] name;
        if ((name = nativeGetName(getHandle())) != null) {
            try {
                returnableName = new String(name, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                        null, null, e);
            }
        }
        return returnableName;
    }

    /**
     * The type of data the expression should result in.
     */
    public CoreArcadeExpressionReturnType getReturnType() {
        // The native integer is mapped back to the enum constant by fromValue.
        return CoreArcadeExpressionReturnType.fromValue(nativeGetReturnType(getHandle()));
    }

    /**
     * The title of this expression.
     */
    public String getTitle() {
        String returnableTitle = null;
        byte[] title;
        if ((title = nativeGetTitle(getHandle())) != null) {
            try {
                returnableTitle = new String(title, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                        null, null, e);
            }
        }
        return returnableTitle;
    }

    @Override
    public CoreDictionary getUnknownJSON() {
        // Returns null when native code reports no dictionary, because the factory turns handle 0
        // into null.
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
    }

    @Override
    public CoreDictionary getUnsupportedJSON() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
    }

    /**
     * Compares this expression to a different expression with an equality operation.
     */
    public boolean equals(CoreArcadeExpression otherExpression) {
        // A null argument is sent as handle 0, so the result for it comes from native code. This
        // overloads rather than overrides equals(Object), so collections and other code calling
        // equals(Object) never reach it.
        long otherExpressionHandle = otherExpression != null ? otherExpression.getHandle() : 0;
        return nativeEquals(getHandle(), otherExpressionHandle);
    }

    public static CoreArcadeExpression fromJSON(String json) {
        // Creates a new owned wrapper. A parse that yields handle 0 gives null instead of throwing
        // here.
        return createCoreArcadeExpressionFromHandle(nativeFromJSON(json));
    }

    @Override
    public String toJSON() {
        String returnableJSON = null;
        byte[] jSON;
        // Uses the same decoding as the getters: a null array gives a null String.
        if ((jSON = nativeToJSON(getHandle())) != null) {
            try {
                returnableJSON = new String(jSON, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                        null, null, e);
            }
        }
        return returnableJSON;
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            // Exceptions from release are printed rather than rethrown, and super.finalize still
            // runs in the finally block.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreArcadeExpression.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected void setHandle(long handle) {
        mHandle = handle;
    }

    /**
     * Releases the native object and resets the handle to 0.
     */
    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
        // Only the first call flips the flag and destroys the object; later calls from dispose or
        // the finalizer do nothing. Resetting to 0 afterwards keeps a stale address from reaching
        // native code.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }

    private static native long nativeCreateWithExpression(String expression);


    private static native long nativeCreateWithExpressionAndNamingInfo(String expression, String name, String title);


    private static native long nativeCreateWithExpressionAndReturnType(String expression, String name, String title, int returnType);

    /**
     * Protected so that the static factory can call it as well as disposeInner.
     */
    protected static native void nativeDestroy(long cPtr);


    private static native boolean nativeEquals(long handle, long otherExpressionHandle);

    private static native long nativeFromJSON(String json);

    private static native byte[] nativeGetExpression(long handle);

    private static native byte[] nativeGetName(long handle);

    private static native int nativeGetReturnType(long handle);

    private static native byte[] nativeGetTitle(long handle);

    private static native long nativeGetUnknownJSON(long handle);

    private static native long nativeGetUnsupportedJSON(long handle);

    private static native byte[] nativeToJSON(long handle);

}
