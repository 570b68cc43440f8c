/*
 * Wraps a native aggregate field handle that pairs a statistic name and a statistic type with an
 * input given either as a field name or as an Arcade expression. The two public constructors
 * create the native object in one of those forms. The static factory instead adopts an existing
 * handle through the protected no-arg constructor. Accessors forward to static native methods
 * keyed by the handle: string getters decode UTF-8, object getters wrap returned handles, and enum
 * values cross as their integer codes. The native object is released at most once, by dispose or
 * by the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreAggregateField {
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Returns null for handle 0. The protected constructor allocates nothing, so mHandle is still
     * 0 and the destroy branch does not run; the wrapper takes ownership of the given handle.
     */
    public static CoreAggregateField createCoreAggregateFieldFromHandle(long handle) {
        CoreAggregateField aggregateField = null;
        if (handle != 0) {
            aggregateField = new CoreAggregateField();
            if (aggregateField.mHandle != 0) {
                nativeDestroy(aggregateField.mHandle);
            }
            aggregateField.setHandle(handle);
        }
        return aggregateField;
    }

    /**
     * Leaves the handle at 0 so the factory can adopt an existing handle without allocating a
     * native object.
     */
    protected CoreAggregateField() {}
    
    /**
     * A null expression is sent as handle 0. statisticType must not be null, because getValue is
     * called on it.
     */
    public CoreAggregateField(String statisticName, CoreArcadeExpression expression, CoreAggregateStatisticType statisticType) {
        setHandle(nativeCreateWithArcadeExpression(statisticName, expression != null ? expression.getHandle() : 0, statisticType.getValue()));
    }

    /**
     * statisticType must not be null, because getValue is called on it before the native call.
     */
    public CoreAggregateField(String statisticName, String statisticFieldName, CoreAggregateStatisticType statisticType) {
        setHandle(nativeCreateWithFieldName(statisticName, statisticFieldName, statisticType.getValue()));
    }
    
    static {
        // Runs once when the class loads, so the runtime environment is initialized before any
        // native method here is called.
        com.esri.arcgisruntime.ArcGISRuntimeEnvironment.initialize();
    }

    /// Gets the handle value for this CoreAggregateField
    public long getHandle() { 
        return this.mHandle; 
    }
    
    /// Gets the alias value for this CoreAggregateField 
    public java.lang.String getAlias() {
        // Native code returns UTF-8 bytes or null; null is returned as null.
        byte[] aliasByteArray = nativeGetAlias(getHandle());
        String alias = null;
        if (aliasByteArray != null) {
            try {
                alias = new String(aliasByteArray, "UTF-8");
            } catch (java.io.UnsupportedEncodingException e) {
                // UTF-8 must be supported by every JVM, so this branch is not expected to run; if
                // it does, the cause is wrapped in an ArcGISRuntimeException.
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return alias;
    }

    // Sets the alias value for this CoreAggregateField 
    public void setAlias(java.lang.String alias) {
        nativeSetAlias(getHandle(), alias);
    }

    /// Gets the name value for this CoreAggregateField 
    public java.lang.String getName() {
        byte[] nameByteArray = nativeGetName(getHandle());
        String name = null;
        if (nameByteArray != null) {
            try {
                name = new String(nameByteArray, "UTF-8");
            } catch (java.io.UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return name;
    }

    // Sets the name value for this CoreAggregateField 
    public void setName(java.lang.String name) {
        nativeSetName(getHandle(), name);
    }

    /// Gets the statisticExpression value for this CoreAggregateField 
    public CoreArcadeExpression getStatisticExpression() {
        long statisticExpressionHandle = nativeGetStatisticExpression(getHandle());
        return CoreArcadeExpression.createCoreArcadeExpressionFromHandle(statisticExpressionHandle);
    }
    
    // Sets the statisticExpression value for this CoreAggregateField 
    public void setStatisticExpression(CoreArcadeExpression statisticExpression) {
        // Passing null clears the expression by sending handle 0.
        nativeSetStatisticExpression(getHandle(), statisticExpression != null ? statisticExpression.getHandle() : 0);        
    }

    /// Gets the statisticFieldName value for this CoreAggregateField 
    public java.lang.String getStatisticFieldName() {
        byte[] statisticFieldNameByteArray = nativeGetStatisticFieldName(getHandle());
        String statisticFieldName = null;
        if (statisticFieldNameByteArray != null) {
            try {
                statisticFieldName = new String(statisticFieldNameByteArray, "UTF-8");
            } catch (java.io.UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return statisticFieldName;
    }

    // Sets the statisticFieldName value for this CoreAggregateField 
    public void setStatisticFieldName(java.lang.String statisticFieldName) {
        nativeSetStatisticFieldName(getHandle(), statisticFieldName);
    }

    /// Gets the statisticType value for this CoreAggregateField 
    public CoreAggregateStatisticType getStatisticType() {
        // fromValue throws UnsupportedOperationException if native code returns a code outside 0
        // to 7.
        return CoreAggregateStatisticType.fromValue(nativeGetStatisticType(getHandle()));
    }

    // Sets the statisticType value for this CoreAggregateField 
    public void setStatisticType(CoreAggregateStatisticType statisticType) {
        // A null type throws NullPointerException before native code is reached.
        nativeSetStatisticType(getHandle(), statisticType.getValue());
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void finalize() throws Throwable {
      try {
       // Frees the native object when dispose was never called. Exceptions are printed instead of
       // thrown, so super.finalize still runs.
       disposeInner();
      }
      catch (final Exception e) {
        System.err.println("Error - exception thrown in finalizer of CoreAggregateField.\n" + e.getMessage());
        e.printStackTrace();
      }
      finally {
        super.finalize();
      }
    }

    protected void setHandle(long handle) {
        mHandle = handle;
    }

    /**
     * @exclude No Java docs for jni methods.
     */
    public void dispose() {
      disposeInner();
    }

    private void disposeInner() {
      // Only the first caller flips the flag, so dispose and finalize together free the native
      // object at most once; the handle is then zeroed.
      if (mDisposed.compareAndSet(false, true)) {
        if (getHandle() != 0) {
          nativeDestroy(getHandle());
        }
        setHandle(0);
      }
    }

    private native static long nativeCreateWithArcadeExpression(java.lang.String statisticName, long statisticExpressionHandle, int statisticType);
    private native static long nativeCreateWithFieldName(java.lang.String statisticName, java.lang.String statisticFieldName, int statisticType);
    protected native static void nativeDestroy(long handle); 

    private native static byte[] nativeGetAlias(long handle);
    private native static void nativeSetAlias(long handle, java.lang.String alias);
    private native static byte[] nativeGetName(long handle);
    private native static void nativeSetName(long handle, java.lang.String name);
    private native static long nativeGetStatisticExpression(long handle);
    private native static void nativeSetStatisticExpression(long handle, long statisticExpressionHandle);
    private native static byte[] nativeGetStatisticFieldName(long handle);
    private native static void nativeSetStatisticFieldName(long handle, java.lang.String statisticFieldName);
    private native static int nativeGetStatisticType(long handle);
    private native static void nativeSetStatisticType(long handle, int statisticType);
}
