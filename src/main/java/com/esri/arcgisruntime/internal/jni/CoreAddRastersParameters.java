/*
 * Wraps a native add-rasters parameters object, held as a long handle, so Java can read and write
 * its filter, input directory, input file, pixel size factors and raster function template file.
 * Each accessor forwards to a static native method keyed by the handle. The public constructor
 * allocates a new native object, while the static factories adopt an existing handle.
 * createFromHandle asks native code for the object's type and picks the matching Java wrapper.
 * String getters decode UTF-8 bytes from native code, and a null result stays null. The native
 * object is released at most once, by dispose or by the finalizer, whichever runs first.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreAddRastersParameters {
    /**
     * Native handle for this wrapper. disposeInner sets it to 0 after releasing the native object,
     * so 0 means no native object is held.
     */
    protected long mHandle;
    /**
     * Guards the release so that dispose and finalize on the same object free the native object at
     * most once, even when they are called from different threads.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    
    /**
     * Returns null for handle 0. Otherwise native code reports the object's type code; for
     * example, code 1 becomes FRAMECAMERAADDRASTERSPARAMETERS and is routed to the frame-camera
     * factory. fromValue already throws for codes outside the enum, so the default branch is
     * reached only for an enum value that this switch does not handle.
     */
    public static CoreAddRastersParameters createFromHandle(long handle) {
        CoreAddRastersParameters addRastersParameters = null;
        if (handle != 0) {
            CoreAddRastersParametersType type = CoreAddRastersParametersType.fromValue(nativeGetObjectType(handle));
            switch (type) {
            case ADDRASTERSPARAMETERS:
                addRastersParameters = CoreAddRastersParameters.createCoreAddRastersParametersFromHandle(handle);
                break;
            case FRAMECAMERAADDRASTERSPARAMETERS:
                addRastersParameters = CoreFrameCameraAddRastersParameters.createCoreFrameCameraAddRastersParametersFromHandle(handle);
                break;
            default:
                // Object type has not been mapped to a Java type.
                throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
            }
        }
        return addRastersParameters;
    }
    
    /**
     * Adopts the given handle, so the wrapper now owns it and frees it on dispose. Returns null
     * for handle 0.
     */
    public static CoreAddRastersParameters createCoreAddRastersParametersFromHandle(long handle) {
        CoreAddRastersParameters addRastersParameters = null;
        if (handle != 0) {
            addRastersParameters = new CoreAddRastersParameters();
            // The no-arg constructor has just allocated a fresh native object through
            // nativeCreate, so this check is true. That throwaway object is destroyed here;
            // otherwise it would leak when its handle is overwritten.
            if (addRastersParameters.mHandle != 0) {
                nativeDestroy(addRastersParameters.mHandle);
            }
            addRastersParameters.setHandle(handle);
        }
        return addRastersParameters;
    }

    /**
     * Allocates a new native object, which this instance owns.
     */
    public CoreAddRastersParameters() {
        setHandle(nativeCreate());
    }
    
    static {
        // Runs once when the class loads, so the runtime environment is initialized before any
        // native method of this class is called.
        com.esri.arcgisruntime.ArcGISRuntimeEnvironment.initialize();
    }

    /// Gets the handle value for this CoreAddRastersParameters
    public long getHandle() { 
        return this.mHandle; 
    }
    
    /// Gets the filter value for this CoreAddRastersParameters 
    public java.lang.String getFilter() {
        // Native code returns the value as UTF-8 bytes or null; null is passed through as null,
        // not as an empty string.
        byte[] filterByteArray = nativeGetFilter(getHandle());
        String filter = null;
        if (filterByteArray != null) {
            try {
                filter = new String(filterByteArray, "UTF-8");
            } catch (java.io.UnsupportedEncodingException e) {
                // UTF-8 is a charset every JVM must support, so this branch is not expected to
                // run; if it does, the cause is wrapped in an ArcGISRuntimeException.
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return filter;
    }
    
    /// Sets the filter value for this CoreAddRastersParameters 
    public void setFilter(java.lang.String filter) {
        nativeSetFilter(getHandle(), filter);
    }

    /// Gets the inputDirectory value for this CoreAddRastersParameters 
    public java.lang.String getInputDirectory() {
        byte[] inputDirectoryByteArray = nativeGetInputDirectory(getHandle());
        String inputDirectory = null;
        if (inputDirectoryByteArray != null) {
            try {
                inputDirectory = new String(inputDirectoryByteArray, "UTF-8");
            } catch (java.io.UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return inputDirectory;
    }
    
    /// Sets the inputDirectory value for this CoreAddRastersParameters 
    public void setInputDirectory(java.lang.String inputDirectory) {
        nativeSetInputDirectory(getHandle(), inputDirectory);
    }

    /// Gets the inputFile value for this CoreAddRastersParameters 
    public java.lang.String getInputFile() {
        byte[] inputFileByteArray = nativeGetInputFile(getHandle());
        String inputFile = null;
        if (inputFileByteArray != null) {
            try {
                inputFile = new String(inputFileByteArray, "UTF-8");
            } catch (java.io.UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return inputFile;
    }

    /// Sets the inputFile value for this CoreAddRastersParameters 
    public void setInputFile(java.lang.String inputFile) {
        nativeSetInputFile(getHandle(), inputFile);
    }

    /// Gets the maxPixelSizeFactor value for this CoreAddRastersParameters 
    public double getMaxPixelSizeFactor() {
        return nativeGetMaxPixelSizeFactor(getHandle());
    }

    /// Sets the maxPixelSizeFactor value for this CoreAddRastersParameters 
    public void setMaxPixelSizeFactor(double maxPixelSizeFactor) {
        nativeSetMaxPixelSizeFactor(getHandle(), maxPixelSizeFactor);
    }

    /// Gets the minPixelSizeFactor value for this CoreAddRastersParameters 
    public double getMinPixelSizeFactor() {
        return nativeGetMinPixelSizeFactor(getHandle());
    }

    /// Sets the minPixelSizeFactor value for this CoreAddRastersParameters 
    public void setMinPixelSizeFactor(double minPixelSizeFactor) {
        nativeSetMinPixelSizeFactor(getHandle(), minPixelSizeFactor);
    }

    /// Gets the objectType value for this CoreAddRastersParameters 
    public CoreAddRastersParametersType getObjectType() {
        // fromValue throws UnsupportedOperationException if native code reports a code with no
        // matching enum constant.
        return CoreAddRastersParametersType.fromValue(nativeGetObjectType(getHandle()));
    }
    
    /// Gets the rasterFunctionTemplateFile value for this CoreAddRastersParameters 
    public java.lang.String getRasterFunctionTemplateFile() {
        byte[] rasterFunctionTemplateFileByteArray = nativeGetRasterFunctionTemplateFile(getHandle());
        String rasterFunctionTemplateFile = null;
        if (rasterFunctionTemplateFileByteArray != null) {
            try {
                rasterFunctionTemplateFile = new String(rasterFunctionTemplateFileByteArray, "UTF-8");
            } catch (java.io.UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return rasterFunctionTemplateFile; 
    }
    
    /// Sets the rasterFunctionTemplateFile value for this CoreAddRastersParameters 
    public void setRasterFunctionTemplateFile(java.lang.String rasterFunctionTemplateFile) {
        nativeSetRasterFunctionTemplateFile(getHandle(), rasterFunctionTemplateFile);
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void finalize() throws Throwable {
      try {
       // Frees the native object when dispose was never called. Exceptions are printed to stderr
       // instead of propagating, so super.finalize still runs.
       disposeInner();
      }
      catch (final Exception e) {
        System.err.println("Error - exception thrown in finalizer of CoreAddRastersParameters.\n" + e.getMessage());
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
      // Only the first caller flips the flag from false to true; a later dispose or finalize sees
      // true and does nothing.
      if (mDisposed.compareAndSet(false, true)) {
        if (getHandle() != 0) {
          nativeDestroy(getHandle());
        }
        // After release the handle reads 0, so later accessor calls pass 0 to native code.
        setHandle(0);
      }
    }

    private native static long nativeCreate();
    protected native static void nativeDestroy(long handle); 

    private native static byte[] nativeGetFilter(long handle);
    private native static void nativeSetFilter(long handle, java.lang.String filter);
    private native static byte[] nativeGetInputDirectory(long handle);
    private native static void nativeSetInputDirectory(long handle, java.lang.String inputDirectory);
    private native static byte[] nativeGetInputFile(long handle);
    private native static void nativeSetInputFile(long handle, java.lang.String inputFile);
    private native static double nativeGetMaxPixelSizeFactor(long handle);
    private native static void nativeSetMaxPixelSizeFactor(long handle, double maxPixelSizeFactor);
    private native static double nativeGetMinPixelSizeFactor(long handle);
    private native static void nativeSetMinPixelSizeFactor(long handle, double minPixelSizeFactor);
    private native static int nativeGetObjectType(long handle);
    private native static byte[] nativeGetRasterFunctionTemplateFile(long handle);
    private native static void nativeSetRasterFunctionTemplateFile(long handle, java.lang.String rasterFunctionTemplateFile);
}
