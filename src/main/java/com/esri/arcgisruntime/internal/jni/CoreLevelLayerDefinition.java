package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A class that holds metadata about a {@link CoreLevelSetLayer}.
 */

public class CoreLevelLayerDefinition implements CoreJSONSerializable {

  /**
   * Guards disposal so that dispose() and the finalizer together free the native object at most
   * once, even when called from different threads.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Native pointer owned by this wrapper; 0 means no native object, either never set or already
   * released.
   */
  protected long mHandle;

  /**
   * Gets the CoreLevelLayerDefinition object from native handle.
   *
   * @param handle to native corelevellayerdefinition object
   * @return instance of class
   */
  public static CoreLevelLayerDefinition createCoreLevelLayerDefinitionFromHandle(long handle) {
    // Returns null for a zero handle instead of a wrapper around nothing, so callers must
    // null-check results of fromJSON and similar factories.
    CoreLevelLayerDefinition newObject = null;
    if (handle != 0) {
      newObject = new CoreLevelLayerDefinition();
      // The protected constructor never sets a handle, so this branch is not taken here; it would
      // only free a handle a subclass constructor allocated before the passed one replaces it.
      if (newObject.mHandle!= 0) {
        nativeDestroy(newObject.mHandle);
      }
      // The new wrapper takes ownership of the handle and will destroy it on dispose or
      // finalization, so the caller must not free it separately.
      newObject.setHandle(handle);
    }
    return newObject;
  }

  static {
    // Runs before any native method of this class can be called, so the runtime library is loaded
    // and initialized first.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Leaves mHandle at 0; used only by the factory, which assigns the real handle right after.
   */
  protected CoreLevelLayerDefinition() {
  }

  /**
   * Creates a {@code CoreLevelLayerDefinition}.
   *
   * @param facilityIdField Name of the field that contains the unique identifier for corresponding features in a
   * facility. If unset, the client needs to correlate features from relationship queries.
   * @param layerId Unique identifier of a level set within the facility. Must match a
   * CoreFacilityLevelSetLayer.layerId.
   * @param levelIdField The name of the field that contains the unique identifier for the level of the feature.
   * Attribute values in the levelIdField can be arbitrary, may be URI, string IDs or sequential integers. If set, each
   * feature within a layer will have a corresponding level. If the attribute values in the levelNumberField and
   * levelIdField are equivalent and the values are sequential, they are defined as continuous levels (e.g. 0,1,2 and
   * so forth). In addition to the default properties of all level layers, CoreLevel features cannot cross a this
   * control; it implies that features in different names of the levelIdField only overlaps in their outlines.
   * @param levelNumberField Name of the field that contains the display number for the level of the feature. The
   * attribute values in the levelNumberField and levelIdField must match. 0 usually represents the ground floor. The
   * values should be sequential, so that above ground levels are positive and below ground levels, negative. If levels
   * and levelOrderField values are sequential levels are defined as continuous levels. CoreLevel features cannot cross
   * the levelNumberField control. That is, features in different names of the levelNumberField can only overlap when
   * discontinuous levels exist and will only overlap in their outlines. The levelOrderField attribute values may be
   * used for features drawing sequence.
   * @param longNameField Name of the field that contains the longer name of the level for which the feature will be
   * displayed.
   * @param shortNameField Name of the field that contains the short name of the level for which the feature will
   * be displayed.
   * @param verticalOrderField Name of the field that contains the display order of the level within the
   * facility. Sequential integers should be used to represent the order of each level in the structure. The
   * verticalOrderField attributes are used to uniquely identify and reference levels within the structure. It will be
   * used in external application to set visible layers. Other corresponding information including the level name
   * and number, within the data should match the levelOrderField.
   */
  public CoreLevelLayerDefinition(String facilityIdField, String layerId, String levelIdField, String levelNumberField, String longNameField, String shortNameField, String verticalOrderField) {

    // The wrapper owns the handle returned by the native constructor; nothing here checks it for
    // 0.
    setHandle(nativeCreateWithProperties(facilityIdField, layerId, levelIdField, levelNumberField, longNameField, shortNameField, verticalOrderField));
  }

  // native methods
  private static native long nativeCreateWithProperties(String facilityIdField, String layerId, String levelIdField, String levelNumberField, String longNameField, String shortNameField, String verticalOrderField);

  /**
   * Gets the handle value.
   *
   * @return the handle value
   */
  public long getHandle(){
    return mHandle;
  }

  protected static native void nativeDestroy(long handle);

  // native methods
  private static native byte[] nativeGetFacilityIdField(long handle);

  // native methods
  private static native byte[] nativeGetLayerId(long handle);

  // native methods
  private static native byte[] nativeGetLevelIdField(long handle);

  // native methods
  private static native byte[] nativeGetLevelNumberField(long handle);

  // native methods
  private static native byte[] nativeGetLongNameField(long handle);

  // native methods
  private static native byte[] nativeGetShortNameField(long handle);

  // native methods
  private static native long nativeGetUnknownJSON(long handle);

  // native methods
  private static native long nativeGetUnsupportedJSON(long handle);

  // native methods
  private static native byte[] nativeGetVerticalOrderField(long handle);

  // native methods
  private static native long nativeFromJSON(String jsonString);

  // native methods
  private static native byte[] nativeToJSON(long handle);

  /**
   * Gets the facilityIdField name.
   *
   * @return name of the field that contains the FacilityID for features in child level set layers, if any
   */
  public String getFacilityIdField(){
    String outValue = null;

    // Native strings arrive as raw bytes rather than a Java String, and null means the field is
    // unset, so null is passed through unchanged.
    byte[] nativeData = nativeGetFacilityIdField(getHandle());
    if (nativeData != null) {
      try {
        // UTF-8 is always supported by the JVM, so the catch below cannot be reached in practice;
        // it exists only because this String constructor declares the checked exception.
        outValue = new String(nativeData, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return  outValue;
  }

  /**
   * Gets the layerId.
   *
   * @return unique identifier of this level, required to be distinct form other level definition identifiers
   */
  public String getLayerId(){
    String outValue = null;

    byte[] nativeData = nativeGetLayerId(getHandle());
    if (nativeData != null) {
      try {
        outValue = new String(nativeData, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return  outValue;
  }

  /**
   * Gets the levelIdField name.
   *
   * @return name of the field that contains the identifier of the level of this feature; for example, the string identifier for levels like "B2", "B1", "F1", "F2",...
   */
  public String getLevelIdField(){
    String outValue = null;

    byte[] nativeData = nativeGetLevelIdField(getHandle());
    if (nativeData != null) {
      try {
        outValue = new String(nativeData, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return  outValue;
  }

  /**
   * Gets the levelNumberField name.
   *
   * @return name of field to use for organizing level sets by number
   */
  public String getLevelNumberField(){
    String outValue = null;

    byte[] nativeData = nativeGetLevelNumberField(getHandle());
    if (nativeData != null) {
      try {
        outValue = new String(nativeData, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return  outValue;
  }

  /**
   * Gets the longNameField name.
   *
   * @return name of the field that contains the longer name of the level for which the feature will be displayed.
   */
  public String getLongNameField(){
    String outValue = null;

    byte[] nativeData = nativeGetLongNameField(getHandle());
    if (nativeData != null) {
      try {
        outValue = new String(nativeData, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return  outValue;
  }

  /**
   * Gets the shortNameField name.
   *
   * @return Name of the field that contains the short name of the level for which the feature will be displayed.
   */
  public String getShortNameField(){
    String outValue = null;

    byte[] nativeData = nativeGetShortNameField(getHandle());
    if (nativeData != null) {
      try {
        outValue = new String(nativeData, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return  outValue;
  }

  /**
   * Gets the unknownJSON.
   *
   * @return fields that are part of any associated JSON string, but unknown to this API
   */
  @Override
  public CoreDictionary getUnknownJSON() {
    // Yields null when the native side returns a zero handle, since the dictionary factory follows
    // the same zero-handle rule.
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
  }

  /**
   * Gets the unsupportedJSON.
   *
   * @return field that is part of any associated JSON string, but not supported by this API
   */
  @Override
  public CoreDictionary getUnsupportedJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
  }

  /**
   * Gets the verticalOrderField name.
   *
   * @return name of the field that defines the vertical order of levels within a building, where above ground levels have positive values and below ground level have negative values and the ground floor has a value of 0
   */
  public String getVerticalOrderField(){
    String outValue = null;

    byte[] nativeData = nativeGetVerticalOrderField(getHandle());
    if (nativeData != null) {
      try {
        outValue = new String(nativeData, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return  outValue;
  }

  /**
   * Creates a level layer definition from a JSON string.
   *
   * @param jsonString the JSON string
   * @return CoreLevelLayerDefinition
   */
  public static CoreLevelLayerDefinition fromJSON(String jsonString) {
    // Null is returned when the native parser yields a zero handle, e.g. for JSON it cannot read.
    return CoreLevelLayerDefinition.createCoreLevelLayerDefinitionFromHandle(nativeFromJSON(jsonString));
  }

  /**
   * Writes the level layer definition to a JSON string.
   *
   * @return String
   */
  @Override
  public String toJSON() {
    String outValue = null;

    // A null byte array gives a null result instead of an empty string.
    byte[] nativeData = nativeToJSON(getHandle());
    if (nativeData != null) {
      try {
        outValue = new String(nativeData, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return  outValue;
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      // Frees the native object if dispose() was never called; exceptions are only logged so that
      // super.finalize() still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreLevelLayerDefinition.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Overwrites without freeing the previous handle; callers must release or transfer any earlier
   * handle first.
   */
  protected void setHandle(long handle) {
    mHandle = handle;
  }

  /**
   * Disposes the resources held by the wrapped native object, if any.
   */
  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Only the first caller wins the compare-and-set; later dispose or finalize calls do nothing,
    // which prevents a double free.
    if(mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroing the handle makes later getters pass 0 to native code instead of a dangling
      // pointer.
      setHandle(0);
    }
  }
}
