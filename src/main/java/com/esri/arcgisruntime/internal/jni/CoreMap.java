/*
 * Wraps a native map object. It can be created empty or from a basemap, basemap style, item,
 * spatial reference or URI string. Accessors pass the inherited handle to static native functions
 * and wrap the returned handles or decode the returned UTF-8 bytes. Maps can be rebuilt from JSON
 * with fromJSON and written back with toJSON.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreMap extends CoreGeoModel implements CoreJSONSerializable {
   /**
    * Returns null for handle 0. The public no-arg constructor used here already creates a native
    * map, so that handle is destroyed before the given one replaces it. Without this step, each
    * wrap would leave that extra native map behind.
    */
   public static CoreMap createCoreMapFromHandle(long handle) {
      CoreMap newCoreMap = null;
      if (handle != 0L) {
         newCoreMap = new CoreMap();
         if (newCoreMap.mHandle != 0L) {
            nativeDestroy(newCoreMap.mHandle);
         }

         newCoreMap.setHandle(handle);
      }

      return newCoreMap;
   }

   public CoreMap() {
      long handle = nativeCreate();
      this.setHandle(handle);
   }

   public CoreMap(CoreBasemap basemap) {
      long handle = nativeCreateWithBasemap(basemap != null ? basemap.getHandle() : 0L);
      this.setHandle(handle);
   }

   public CoreMap(CoreBasemapStyle basemapStyle) {
      // basemapStyle is dereferenced directly, so a null style throws NullPointerException here.
      // The other constructors map null to handle 0.
      long handle = nativeCreateWithBasemapStyle(basemapStyle.getValue());
      this.setHandle(handle);
   }

   public CoreMap(CoreItem item) {
      long handle = nativeCreateWithItem(item != null ? item.getHandle() : 0L);
      this.setHandle(handle);
   }

   public CoreMap(CoreSpatialReference spatialReference) {
      long handle = nativeCreateWithSpatialReference(spatialReference != null ? spatialReference.getHandle() : 0L);
      this.setHandle(handle);
   }

   public CoreMap(String uRI) {
      long handle = nativeCreateWithURI(uRI);
      this.setHandle(handle);
   }

   /**
    * Null bytes from the native side give a null URI. The UTF-8 decode failure path only wraps the
    * checked exception.
    */
   public String getURI() {
      String uri = null;
      byte[] bytes;
      if ((bytes = nativeGetURI(this.getHandle())) != null) {
         try {
            uri = new String(bytes, "UTF-8");
         } catch (UnsupportedEncodingException e) {
            throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, (String) null, (String) null, e);
         }
      }

      return uri;
   }

   public CoreColor getBackgroundColor() {
      long colorHandle = nativeGetBackgroundColor(this.getHandle());
      return CoreColor.createFromHandle(colorHandle);
   }

   public void setBackgroundColor(CoreColor value) {
      nativeSetBackgroundColor(this.getHandle(), value != null ? value.getHandle() : 0L);
   }

   public CoreIndoorPositioningDefinition getIndoorPositioningDefinition() {
      long definitionHandle = nativeGetIndoorPositioningDefinition(this.getHandle());
      return CoreIndoorPositioningDefinition.createCoreIndoorPositioningDefinitionFromHandle(definitionHandle);
   }

   public CoreEnvelope getMaxExtent() {
      long envelopeHandle = nativeGetMaxExtent(this.getHandle());
      return CoreEnvelope.createCoreEnvelopeFromHandle(envelopeHandle);
   }

   public void setMaxExtent(CoreEnvelope value) {
      nativeSetMaxExtent(this.getHandle(), value != null ? value.getHandle() : 0L);
   }

   /**
    * Scale values pass through unchanged as doubles, with no range check on the Java side.
    */
   public double getMaxScale() {
      return nativeGetMaxScale(this.getHandle());
   }

   public void setMaxScale(double value) {
      nativeSetMaxScale(this.getHandle(), value);
   }

   public double getMinScale() {
      return nativeGetMinScale(this.getHandle());
   }

   public void setMinScale(double value) {
      nativeSetMinScale(this.getHandle(), value);
   }

   public CoreOfflineSettings getOfflineSettings() {
      long settingsHandle = nativeGetOfflineSettings(this.getHandle());
      return CoreOfflineSettings.createCoreOfflineSettingsFromHandle(settingsHandle);
   }

   public double getReferenceScale() {
      return nativeGetReferenceScale(this.getHandle());
   }

   public void setReferenceScale(double value) {
      nativeSetReferenceScale(this.getHandle(), value);
   }

   /**
    * Converts the native int with CoreMapSourceType.fromValue, so the enum's handling of unknown
    * codes applies.
    */
   public CoreMapSourceType getSourceType() {
      int sourceType = nativeGetSourceType(this.getHandle());
      return CoreMapSourceType.fromValue(sourceType);
   }

   public CoreDictionary getUnknownJSON() {
      long dictionaryHandle = nativeGetUnknownJSON(this.getHandle());
      return CoreDictionary.createCoreDictionaryFromHandle(dictionaryHandle);
   }

   public CoreDictionary getUnsupportedJSON() {
      long dictionaryHandle = nativeGetUnsupportedJSON(this.getHandle());
      return CoreDictionary.createCoreDictionaryFromHandle(dictionaryHandle);
   }

   public CoreVector getUtilityNetworks() {
      long vectorHandle = nativeGetUtilityNetworks(this.getHandle());
      return CoreVector.createCoreVectorFromHandle(vectorHandle);
   }

   public void setUtilityNetworks(CoreVector value) {
      nativeSetUtilityNetworks(this.getHandle(), value != null ? value.getHandle() : 0L);
   }

   public boolean canSaveWithoutForce() {
      return nativeCanSaveWithoutForce(this.getHandle());
   }

   /**
    * If the native parser returns handle 0, createCoreMapFromHandle turns it into a null result
    * rather than an exception.
    */
   public static CoreMap fromJSON(String definition) {
      long mapHandle = nativeFromJSON(definition);
      return createCoreMapFromHandle(mapHandle);
   }

   public CoreTask getNamedTraceConfigurationsFromUtilityNetworkAsync(CoreUtilityNetwork utilityNetwork) {
      // A null utility network is sent as handle 0. The returned CoreTask is built from the native
      // call's handle.
      long taskHandle = nativeGetNamedTraceConfigurationsFromUtilityNetworkAsync(this.getHandle(), utilityNetwork != null ? utilityNetwork.getHandle() : 0L);
      return CoreTask.createCoreTaskFromHandle(taskHandle);
   }

   /**
    * Returns the native JSON text decoded from UTF-8, or null when the native side returns no
    * bytes.
    */
   public String toJSON() {
      String json = null;
      byte[] bytes;
      if ((bytes = nativeToJSON(this.getHandle())) != null) {
         try {
            json = new String(bytes, "UTF-8");
         } catch (UnsupportedEncodingException e) {
            throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, (String) null, (String) null, e);
         }
      }

      return json;
   }

   /**
    * Static JNI entry points. Object arguments travel as native handles, and results come back as
    * handles, doubles, ints, booleans or UTF-8 byte arrays.
    */
   private static native boolean nativeCanSaveWithoutForce(long handle);

   private static native long nativeCreate();

   private static native long nativeCreateWithBasemap(long basemap);

   private static native long nativeCreateWithBasemapStyle(int basemapStyle);

   private static native long nativeCreateWithItem(long item);

   private static native long nativeCreateWithSpatialReference(long spatialReference);

   private static native long nativeCreateWithURI(String uri);

   private static native long nativeFromJSON(String definition);

   private static native long nativeGetBackgroundColor(long handle);

   private static native long nativeGetIndoorPositioningDefinition(long handle);

   private static native long nativeGetMaxExtent(long handle);

   private static native double nativeGetMaxScale(long handle);

   private static native double nativeGetMinScale(long handle);

   private static native long nativeGetNamedTraceConfigurationsFromUtilityNetworkAsync(long handle, long utilityNetwork);

   private static native long nativeGetOfflineSettings(long handle);

   private static native double nativeGetReferenceScale(long handle);

   private static native int nativeGetSourceType(long handle);

   private static native byte[] nativeGetURI(long handle);

   private static native long nativeGetUnknownJSON(long handle);

   private static native long nativeGetUnsupportedJSON(long handle);

   private static native long nativeGetUtilityNetworks(long handle);

   private static native void nativeSetBackgroundColor(long handle, long value);

   private static native void nativeSetMaxExtent(long handle, long value);

   private static native void nativeSetMaxScale(long handle, double value);

   private static native void nativeSetMinScale(long handle, double value);

   private static native void nativeSetReferenceScale(long handle, double value);

   private static native void nativeSetUtilityNetworks(long handle, long value);

   private static native byte[] nativeToJSON(long handle);
}
