/*
 * Base wrapper for native analysis objects. It owns one native handle, caches the native instance
 * id and destroys the handle at most once, through dispose() or the finalizer. createFromHandle
 * reads the native object type and hands the handle to the matching subclass factory;
 * createCoreAnalysisFromHandle wraps it as a plain CoreAnalysis. The static initializer calls
 * ArcGISRuntimeEnvironment.initialize() before any native method of the class can run.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreAnalysis implements CoreInstanceId{
   static {
     ArcGISRuntimeEnvironment.initialize();
   }


   /**
    * Zero yields null. For example, a native type code of 3 maps to GEOELEMENTVIEWSHED and goes to
    * CoreGeoElementViewshed's factory. UNKNOWN (-1) reaches the default branch and throws. A code
    * that no CoreAnalysisType constant carries makes fromValue throw before the switch is reached.
    */
   public static CoreAnalysis createFromHandle(long handle)
   {
     CoreAnalysis coreAnalysis = null;

     if (handle != 0L)
     {
       CoreAnalysisType type = CoreAnalysisType.fromValue(nativeGetObjectType(handle));

       switch (type)
       {
         case GEOELEMENTLINEOFSIGHT: 
           coreAnalysis = CoreGeoElementLineOfSight.createCoreGeoElementLineOfSightFromHandle(handle);

           break;
         case GEOELEMENTVIEWSHED: 
           coreAnalysis = CoreGeoElementViewshed.createCoreGeoElementViewshedFromHandle(handle);

           break;
         case LOCATIONDISTANCEMEASUREMENT: 
           coreAnalysis = CoreLocationDistanceMeasurement.createCoreLocationDistanceMeasurementFromHandle(handle);

           break;
         case LOCATIONLINEOFSIGHT: 
           coreAnalysis = CoreLocationLineOfSight.createCoreLocationLineOfSightFromHandle(handle);

           break;
         case LOCATIONVIEWSHED: 
           coreAnalysis = CoreLocationViewshed.createCoreLocationViewshedFromHandle(handle);
           break;
         default: 
           throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type
             .toString());

       }
     }
     return coreAnalysis;
   }


   public static CoreAnalysis createCoreAnalysisFromHandle(long handle)
   {
     CoreAnalysis newCoreAnalysis = null;

     if (handle != 0L)
     {
       newCoreAnalysis = new CoreAnalysis();
       // The protected constructor is empty, so mHandle is still 0 here and the destroy is
       // skipped. setHandle then takes ownership of the given handle.
       if (newCoreAnalysis.mHandle != 0L) {
         nativeDestroy(newCoreAnalysis.mHandle);
       }
       newCoreAnalysis.setHandle(handle);
     }
     return newCoreAnalysis;
   }

   protected CoreAnalysis() {}

   public long getHandle() {
     return this.mHandle;
   }

   public Long getInstanceId()
   {
     // The id is fetched from native code on first use and kept in a volatile field. Later calls,
     // including any made after dispose, return the cached value without a native call.
     if (this.mInstanceId == null) {
       this.mInstanceId = new Long(nativeGetInstanceId(getHandle()));
     }

     return this.mInstanceId;
   }

   public boolean getIsVisible()
   {
     return nativeGetIsVisible(getHandle());
   }

   public void setIsVisible(boolean visible)
   {
     nativeSetIsVisible(getHandle(), visible);
   }

   public CoreAnalysisType getObjectType()
   {
     return 


       CoreAnalysisType.fromValue(nativeGetObjectType(getHandle()));
   }


   protected void finalize()
     throws Throwable
   {
     try
     {
       // Exceptions from disposal are printed and swallowed, so finalization carries on.
       // super.finalize() runs in every case.
       disposeInner();
     } catch (Exception e) {
       System.err.println("Error - exception thrown in finalizer of CoreAnalysis.\n" + e.getMessage());

       e.printStackTrace();
     }
     finally {
       super.finalize();
     }
   }

   protected void setHandle(long handle) {
     this.mHandle = handle;
   }

   public void dispose() {
     disposeInner();
   }


   private void disposeInner()
   {
     // compareAndSet lets only the first of dispose() or the finalizer destroy the native object,
     // and later calls do nothing. The handle is then zeroed, so getHandle() returns 0 afterwards.
     if (this.mDisposed.compareAndSet(false, true))
     {

       if (getHandle() != 0L) {
         nativeDestroy(getHandle());
       }

       setHandle(0L);
     }
   }


   private final AtomicBoolean mDisposed = new AtomicBoolean(false);

   protected long mHandle;

   private volatile Long mInstanceId;

   protected static native void nativeDestroy(long handle);

   private static native long nativeGetInstanceId(long handle);

   private static native boolean nativeGetIsVisible(long handle);

   private static native int nativeGetObjectType(long handle);

   private static native void nativeSetIsVisible(long handle, boolean visible);
}
