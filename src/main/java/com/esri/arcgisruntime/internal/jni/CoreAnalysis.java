package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base wrapper for native analyses. Loading the class initializes the runtime environment before
 * any native method can be called.
 */
public class CoreAnalysis implements CoreInstanceId{
   static {
     ArcGISRuntimeEnvironment.initialize();
   }


   /**
    * Builds the subclass wrapper that matches the native object's reported type. Handle 0 yields
    * null. UNKNOWN, or any type without a case here, throws UnsupportedOperationException.
    */
   public static CoreAnalysis createFromHandle(long paramLong)
   {
     CoreAnalysis localCoreAnalysis = null;

     if (paramLong != 0L)
     {
       // fromValue itself throws if native code reports an integer that no constant carries.
       CoreAnalysisType localCoreAnalysisType = CoreAnalysisType.fromValue(nativeGetObjectType(paramLong));

       switch (localCoreAnalysisType)
       {
         case GEOELEMENTLINEOFSIGHT: 
           localCoreAnalysis = CoreGeoElementLineOfSight.createCoreGeoElementLineOfSightFromHandle(paramLong);

           break;
         case GEOELEMENTVIEWSHED: 
           localCoreAnalysis = CoreGeoElementViewshed.createCoreGeoElementViewshedFromHandle(paramLong);

           break;
         case LOCATIONDISTANCEMEASUREMENT: 
           localCoreAnalysis = CoreLocationDistanceMeasurement.createCoreLocationDistanceMeasurementFromHandle(paramLong);

           break;
         case LOCATIONLINEOFSIGHT: 
           localCoreAnalysis = CoreLocationLineOfSight.createCoreLocationLineOfSightFromHandle(paramLong);

           break;
         case LOCATIONVIEWSHED: 
           localCoreAnalysis = CoreLocationViewshed.createCoreLocationViewshedFromHandle(paramLong);
           break;
         default: 
           throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + localCoreAnalysisType
             .toString());

       }
     }
     return localCoreAnalysis;
   }


   /**
    * Wraps the handle as a plain CoreAnalysis without checking its subtype. Use createFromHandle
    * to get the specific subclass.
    */
   public static CoreAnalysis createCoreAnalysisFromHandle(long paramLong)
   {
     CoreAnalysis localCoreAnalysis = null;

     if (paramLong != 0L)
     {
       localCoreAnalysis = new CoreAnalysis();
       if (localCoreAnalysis.mHandle != 0L) {
         nativeDestroy(localCoreAnalysis.mHandle);
       }
       localCoreAnalysis.setHandle(paramLong);
     }
     return localCoreAnalysis;
   }

   protected CoreAnalysis() {}

   public long getHandle() {
     return this.mHandle;
   }

   public Long getInstanceId()
   {
     // The id is fetched from native code once and then cached. The field is volatile so other
     // threads see the cached value.
     if (this.mInstanceId == null) {
       this.mInstanceId = new Long(nativeGetInstanceId(getHandle()));
     }

     return this.mInstanceId;
   }

   public boolean getIsVisible()
   {
     return nativeGetIsVisible(getHandle());
   }

   public void setIsVisible(boolean paramBoolean)
   {
     nativeSetIsVisible(getHandle(), paramBoolean);
   }

   public CoreAnalysisType getObjectType()
   {
     return 


       CoreAnalysisType.fromValue(nativeGetObjectType(getHandle()));
   }


   protected void finalize()
     throws Throwable
   {
     // Exceptions from disposal are printed and swallowed, so super.finalize always runs.
     try
     {
       disposeInner();
     } catch (Exception localException) {
       System.err.println("Error - exception thrown in finalizer of CoreAnalysis.\n" + localException.getMessage());

       localException.printStackTrace();
     }
     finally {
       super.finalize();
     }
   }

   protected void setHandle(long paramLong) {
     this.mHandle = paramLong;
   }

   public void dispose() {
     disposeInner();
   }


   private void disposeInner()
   {
     // compareAndSet lets only the first of dispose and the finalizer destroy the native object,
     // so it is never freed twice.
     if (this.mDisposed.compareAndSet(false, true))
     {

       if (getHandle() != 0L) {
         nativeDestroy(getHandle());
       }

       // After disposal the handle reads 0, and later native calls receive 0.
       setHandle(0L);
     }
   }


   private final AtomicBoolean mDisposed = new AtomicBoolean(false);

   protected long mHandle;

   private volatile Long mInstanceId;

   protected static native void nativeDestroy(long paramLong);

   private static native long nativeGetInstanceId(long paramLong);

   private static native boolean nativeGetIsVisible(long paramLong);

   private static native int nativeGetObjectType(long paramLong);

   private static native void nativeSetIsVisible(long paramLong, boolean paramBoolean);
}
