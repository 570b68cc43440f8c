/*
 * Wraps a native feature table, identified by a long handle held in the inherited mHandle field,
 * as a Java object whose methods each forward to a static native method with that handle. Results
 * come back in three shapes: primitives returned as they are, UTF-8 byte arrays decoded into
 * Strings, and long handles passed to the factory of a matching wrapper, many of them CoreTask
 * objects. Wrapper arguments are reduced to their handles, with null sent as 0, while name
 * arguments cross as Java Strings. Outside the package and subclasses, instances come only from
 * the static factory, since the constructor is protected.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;

/**
 * mHandle, getHandle, setHandle and nativeDestroy are not declared here; they come from
 * CoreFeatureTable, and every native call below depends on getHandle returning the handle set by
 * the factory.
 */
public class CoreArcGISFeatureTable extends CoreFeatureTable
{
  /**
   * Returns null for a zero handle; otherwise returns a new wrapper that adopts the given handle,
   * so the native object must already exist before this is called.
   */
  public static CoreArcGISFeatureTable createCoreArcGISFeatureTableFromHandle(long handle) 
  {
    CoreArcGISFeatureTable objectInstance = null;
    if (handle != 0)
    {
      objectInstance = new CoreArcGISFeatureTable();
      // If construction left a nonzero handle in mHandle, that native object is destroyed before
      // setHandle overwrites it, so it is not lost without being released.
      if (objectInstance.mHandle != 0)
        CoreArcGISFeatureTable.nativeDestroy(objectInstance.mHandle);
      // The wrapper now refers to the caller's native object; calling the factory twice with one
      // handle gives two wrappers over the same native table.
      objectInstance.setHandle(handle);
    }    
    return objectInstance;
  }
  
  /**
   * Protected and empty so that the handle is set by the factory or a subclass rather than by
   * outside callers.
   */
  protected CoreArcGISFeatureTable() { }

    /**
     * The contingent values definition of the table.
     */
    public CoreContingentValuesDefinition getContingentValuesDefinition()
    {
        // The native call yields a handle, and the CoreContingentValuesDefinition factory turns it
        // into a wrapper; the same handle-to-wrapper step is used by every object-returning getter
        // here.
        return CoreContingentValuesDefinition.createCoreContingentValuesDefinitionFromHandle(CoreArcGISFeatureTable.nativeGetContingentValuesDefinition(getHandle()));
    }

    /**
     * The default subtype code of the table.
     */
    public CoreElement getDefaultSubtypeCode()
    {
        // The subtype code comes back as a generic CoreElement rather than a Java number, so
        // callers read its value through that wrapper.
        return CoreElement.createCoreElementFromHandle(CoreArcGISFeatureTable.nativeGetDefaultSubtypeCode(getHandle()));
    }
    
    /**
     * The attribute fields that can be edited.
     */
    public CoreArray getEditableAttributeFields()
    {
        // CoreArray does not fix its element type in the signature, so callers must treat the
        // elements as whatever the native side stored in this array.
        return CoreArray.createFromHandle(CoreArcGISFeatureTable.nativeGetEditableAttributeFields(getHandle()));
    }

    /**
     * The feature subtypes of the table.
     */
    public CoreArray getFeatureSubtypes()
    {
        return CoreArray.createFromHandle(CoreArcGISFeatureTable.nativeGetFeatureSubtypes(getHandle()));
    }

    /**
     * The feature templates of the table.
     */
    public CoreArray getFeatureTemplates()
    {
        return CoreArray.createFromHandle(CoreArcGISFeatureTable.nativeGetFeatureTemplates(getHandle()));
    }

    /**
     * The feature types of the table.
     */
    public CoreArray getFeatureTypes()
    {
        return CoreArray.createFromHandle(CoreArcGISFeatureTable.nativeGetFeatureTypes(getHandle()));
    }
    
    /** The name of the global ID field.*/
    public String getGlobalIdField()
    {
        String retVal = null;
        byte[] retBytes;
        // A null byte array from native code skips decoding, and the method returns null, so
        // callers must handle a missing field name.
        if ((retBytes = CoreArcGISFeatureTable.nativeGetGlobalIdField(getHandle())) != null) {
            try {
                // Native strings arrive as UTF-8 bytes; for example the bytes 0x4F 0x49 0x44
                // decode to "OID". UTF-8 is a charset every Java platform must support, so the
                // catch that wraps UnsupportedEncodingException in an ArcGISRuntimeException is
                // not expected to run.
                retVal = new String(retBytes, "UTF-8");
            }
            catch (UnsupportedEncodingException uee) {
                //not likely given UTF-8
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, uee);
            }
        }
        return retVal;
    }
    
    /**
     * Indicates whether the table has attachments.
     */
    public boolean getHasAttachments()
    {
        // Answered directly by native code as a boolean, unlike the edit and related-feature
        // queries further down, which hand back CoreTask objects.
        return CoreArcGISFeatureTable.nativeGetHasAttachments(getHandle());
    }
    
    /**
     * Layer metadata information of the table.
     */
    public CoreArcGISFeatureLayerInfo getLayerInfo()
    {
        // The layer metadata is wrapped by the CoreArcGISFeatureLayerInfo factory from the handle
        // the native call returns.
        return CoreArcGISFeatureLayerInfo.createCoreArcGISFeatureLayerInfoFromHandle(CoreArcGISFeatureTable.nativeGetLayerInfo(getHandle()));
    }
    
    /**
     * The name of the object ID field.
     */
    public String getObjectIdField()
    {
        String retVal = null;
        byte[] retBytes;
        // Same decode path as getGlobalIdField: a null array passes through as null, and any other
        // bytes are read as UTF-8.
        if ((retBytes = CoreArcGISFeatureTable.nativeGetObjectIdField(getHandle())) != null) {
            try {
                retVal = new String(retBytes, "UTF-8");
            }
            catch (UnsupportedEncodingException uee) {
                //not likely given UTF-8
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, uee);
            }
        }
        return retVal;
    }
    
    /**
     * The layer ID of the table in the service.
     */
    public long getServiceLayerId()
    {
        // The native long is returned without any range check on the Java side.
        return CoreArcGISFeatureTable.nativeGetServiceLayerId(getHandle());
    }
    
    /** The name of the subtype field.*/
    public String getSubtypeField()
    {
        String retVal = null;
        byte[] retBytes;
        // Decoded like the other field-name getters; null from native code stays null.
        if ((retBytes = CoreArcGISFeatureTable.nativeGetSubtypeField(getHandle())) != null) {
            try {
                retVal = new String(retBytes, "UTF-8");
            }
            catch (UnsupportedEncodingException uee) {
                //not likely given UTF-8
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, uee);
            }
        }
        return retVal;
    }
    
    /**
     * The name of the type ID field.
     */
    public String getTypeIdField()
    {
        String retVal = null;
        byte[] retBytes;
        // Decoded like the other field-name getters; null from native code stays null.
        if ((retBytes = CoreArcGISFeatureTable.nativeGetTypeIdField(getHandle())) != null) {
            try {
                retVal = new String(retBytes, "UTF-8");
            }
            catch (UnsupportedEncodingException uee) {
                //not likely given UTF-8
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, uee);
            }
        }
        return retVal;
    }
    
    /**
     * The unknown JSON of the table.
     */
    public CoreDictionary getUnknownJSON()
    {
        // Both this and getUnsupportedJSON wrap a native dictionary handle through the
        // CoreDictionary factory; they differ only in which native getter supplies the handle.
        return CoreDictionary.createCoreDictionaryFromHandle(CoreArcGISFeatureTable.nativeGetUnknownJSON(getHandle()));
    }
    
    /**
     * The unsupported JSON of the table.
     */
    public CoreDictionary getUnsupportedJSON()
    {
        return CoreDictionary.createCoreDictionaryFromHandle(CoreArcGISFeatureTable.nativeGetUnsupportedJSON(getHandle()));
    }

    /**
     * Indicates whether advanced symbology is used.
     */
    public boolean getUseAdvancedSymbology()
    {
        // Reads the flag from the native table on each call; no copy is kept in Java.
        return CoreArcGISFeatureTable.nativeGetUseAdvancedSymbology(getHandle());
    }
  
    /**
     * The only setter in this class; it changes native state directly, so there is no Java-side
     * field to keep in step.
     */
    public void setUseAdvancedSymbology(boolean value)
    {
        CoreArcGISFeatureTable.nativeSetUseAdvancedSymbology(getHandle(), value);
    }
 
    /** The user name of the table.*/
    public String getUsername()
    {
        String retVal = null;
        byte[] retBytes;
        // Decoded like the field-name getters above; null from native code stays null.
        if ((retBytes = CoreArcGISFeatureTable.nativeGetUsername(getHandle())) != null) {
            try {
                retVal = new String(retBytes, "UTF-8");
            }
            catch (UnsupportedEncodingException uee) {
                //not likely given UTF-8
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, uee);
            }
        }
        return retVal;
    }
    
    public CoreArcGISFeature createFeatureWithSubtype(final CoreFeatureSubtype subtype)
    {
        // A null subtype is sent as handle 0, and the native handle that comes back is wrapped by
        // the CoreArcGISFeature factory.
        return CoreArcGISFeature.createCoreArcGISFeatureFromHandle(CoreArcGISFeatureTable.nativeCreateFeatureWithSubtype(getHandle(), (subtype != null ? subtype.getHandle() : 0)));
    }
    
    public CoreArcGISFeature createFeatureWithSubtypeAndGeometry(final CoreFeatureSubtype subtype, final CoreGeometry geometry)
    {
        // Subtype and geometry are each mapped to 0 on their own when null, so either can be left
        // out without affecting the other.
        return CoreArcGISFeature.createCoreArcGISFeatureFromHandle(CoreArcGISFeatureTable.nativeCreateFeatureWithSubtypeAndGeometry(getHandle(), (subtype != null ? subtype.getHandle() : 0),(geometry != null ? geometry.getHandle() : 0)));
    }
    
    public CoreArcGISFeature createFeatureWithTemplate(final CoreFeatureTemplate template)
    {
        // Same shape as createFeatureWithSubtype, with a feature template handle, or 0 for null,
        // as the source.
        return CoreArcGISFeature.createCoreArcGISFeatureFromHandle(CoreArcGISFeatureTable.nativeCreateFeatureWithTemplate(getHandle(), (template != null ? template.getHandle() : 0)));
    }
    
    public CoreArcGISFeature createFeatureWithTemplateAndGeometry(final CoreFeatureTemplate template, final CoreGeometry geometry)
    {
        // Template and geometry are each mapped to 0 on their own when null before the native
        // call.
        return CoreArcGISFeature.createCoreArcGISFeatureFromHandle(CoreArcGISFeatureTable.nativeCreateFeatureWithTemplateAndGeometry(getHandle(), (template != null ? template.getHandle() : 0),(geometry != null ? geometry.getHandle() : 0)));
    }
    
    public CoreArcGISFeature createFeatureWithType(final CoreFeatureType type)
    {
        // Same shape as the other creators, with a feature type handle, or 0 for null, as the
        // source.
        return CoreArcGISFeature.createCoreArcGISFeatureFromHandle(CoreArcGISFeatureTable.nativeCreateFeatureWithType(getHandle(), (type != null ? type.getHandle() : 0)));
    }
    
    public CoreArcGISFeature createFeatureWithTypeAndGeometry(final CoreFeatureType type, final CoreGeometry geometry)
    {
        // Type and geometry are each mapped to 0 on their own when null before the native call.
        return CoreArcGISFeature.createCoreArcGISFeatureFromHandle(CoreArcGISFeatureTable.nativeCreateFeatureWithTypeAndGeometry(getHandle(), (type != null ? type.getHandle() : 0),(geometry != null ? geometry.getHandle() : 0)));
    }
    
    /**
     * Returns a task for the added features.
     */
    public CoreTask getAddedFeatures()
    {
        // The features are not returned directly; the native call produces a handle that is
        // wrapped as a CoreTask, and the result is read through that task.
        return CoreTask.createCoreTaskFromHandle(CoreArcGISFeatureTable.nativeGetAddedFeatures(getHandle()));
    }
    
    /**
     * Returns a task for the number of added features.
     */
    public CoreTask getAddedFeaturesCount()
    {
        // The count also arrives through a CoreTask rather than as a number.
        return CoreTask.createCoreTaskFromHandle(CoreArcGISFeatureTable.nativeGetAddedFeaturesCount(getHandle()));
    }
    
    /**
     * Returns the contingent values for a field of the feature.
     */
    public CoreContingentValuesResult getContingentValues(final CoreArcGISFeature feature, final String fieldName)
    {
        // fieldName crosses to native code as a Java String, unlike string results, which come
        // back as UTF-8 bytes; a null feature is sent as handle 0.
        return CoreContingentValuesResult.createCoreContingentValuesResultFromHandle(CoreArcGISFeatureTable.nativeGetContingentValues(getHandle(), (feature != null ? feature.getHandle() : 0), fieldName));
    }

    /**
     * Returns a task for the deleted features.
     */
    public CoreTask getDeletedFeatures()
    {
        // Like getAddedFeatures, the result is reached through a CoreTask.
        return CoreTask.createCoreTaskFromHandle(CoreArcGISFeatureTable.nativeGetDeletedFeatures(getHandle()));
    }
    
    /**
     * Returns a task for the number of deleted features.
     */
    public CoreTask getDeletedFeaturesCount()
    {
        return CoreTask.createCoreTaskFromHandle(CoreArcGISFeatureTable.nativeGetDeletedFeaturesCount(getHandle()));
    }
    
    public CoreFeatureTemplate  getFeatureTemplate(final String name)
    {
        // Looks up a template by name in native code; the returned handle is wrapped by the
        // CoreFeatureTemplate factory.
        return CoreFeatureTemplate.createCoreFeatureTemplateFromHandle(CoreArcGISFeatureTable.nativeGetFeatureTemplate(getHandle(), name));
    }
   
    public CoreFeatureType  getFeatureType(final String name)
    {
        // Looks up a feature type by name in native code; the returned handle is wrapped by the
        // CoreFeatureType factory.
        return CoreFeatureType.createCoreFeatureTypeFromHandle(CoreArcGISFeatureTable.nativeGetFeatureType(getHandle(), name));
    }
    
    /**
     * Returns a task for the local edits of the table.
     */
    public CoreTask getLocalEdits()
    {
        // All local edits of the table, reached through a CoreTask like the added, updated and
        // deleted variants.
        return CoreTask.createCoreTaskFromHandle(CoreArcGISFeatureTable.nativeGetLocalEdits(getHandle()));
    }
    
    /**
     * Returns a task for the number of local edits of the table.
     */
    public CoreTask getLocalEditsCount()
    {
        // The count of local edits is delivered through a task, while hasLocalEdits below answers
        // directly.
        return CoreTask.createCoreTaskFromHandle(CoreArcGISFeatureTable.nativeGetLocalEditsCount(getHandle()));
    }
    
    /** The related tables of this table. */
    public CoreArray getRelatedTables()
    {
        // Returns a CoreArray wrapping the native list of related tables, with no filter applied.
        return CoreArray.createFromHandle(CoreArcGISFeatureTable.nativeGetRelatedTables(getHandle()));
    }
    
    /** The related tables of this table for the given relationship info. */
    public CoreArray getRelatedTablesWithRelationshipInfo(CoreRelationshipInfo info)
    {
        // A null info is sent as handle 0; with a real info, the native side picks the tables for
        // that relationship.
        return CoreArray.createFromHandle(CoreArcGISFeatureTable.nativeGetRelatedTablesWithRelationshipInfo(getHandle(),
                (info != null ? info.getHandle() : 0)));
    }

    /**
     * Returns a task for the updated features.
     */
    public CoreTask getUpdatedFeatures()
    {
        // Like getAddedFeatures, the updated features are reached through a CoreTask.
        return CoreTask.createCoreTaskFromHandle(CoreArcGISFeatureTable.nativeGetUpdatedFeatures(getHandle()));
    }
    
    /**
     * Returns a task for the number of updated features.
     */
    public CoreTask getUpdatedFeaturesCount()
    {
        return CoreTask.createCoreTaskFromHandle(CoreArcGISFeatureTable.nativeGetUpdatedFeaturesCount(getHandle()));
    }
    
    public boolean hasLocalEdits()
    {
        // A direct boolean answer from native code, whereas the edit counts above come back as
        // tasks.
        return CoreArcGISFeatureTable.nativeHasLocalEdits(getHandle());
    }

    /**
     * Retrieves the related feature count for a feature in this table.
     */
    public CoreTask queryRelatedFeatureCount(final CoreArcGISFeature feature)
    {
        // The count is delivered through a CoreTask; a null feature is sent as handle 0.
        return CoreTask.createCoreTaskFromHandle(CoreArcGISFeatureTable.nativeQueryRelatedFeatureCount(getHandle(), (feature != null ? feature.getHandle() : 0)));
    }
    
    /**
     * Retrieves the related feature count for a feature in this table using the given parameters.
     */
    public CoreTask queryRelatedFeatureCountWithParameters(final CoreArcGISFeature feature, final CoreRelatedQueryParameters parameters)
    {
        // Feature and parameters are each mapped to 0 on their own when null before the native
        // call.
        return CoreTask.createCoreTaskFromHandle(CoreArcGISFeatureTable.nativeQueryRelatedFeatureCountWithParameters(getHandle(), (feature != null ? feature.getHandle() : 0),(parameters != null ? parameters.getHandle() : 0)));
    }
    
    /**
     * Retrieves a list of related features for a feature in this table.
     */
    public CoreTask queryRelatedFeatures(final CoreArcGISFeature feature)
    {
        // The related features are delivered through a CoreTask rather than returned directly.
        return CoreTask.createCoreTaskFromHandle(CoreArcGISFeatureTable.nativeQueryRelatedFeatures(getHandle(), (feature != null ? feature.getHandle() : 0)));
    }
    
    /** Retrieves a list of related features for a feature in this table using the given parameters. */
    public CoreTask queryRelatedFeaturesWithParameters(final CoreArcGISFeature feature, final CoreRelatedQueryParameters parameters)
    {
        // Feature and parameters are each mapped to 0 on their own when null, as in
        // queryRelatedFeatureCountWithParameters.
        return CoreTask.createCoreTaskFromHandle(CoreArcGISFeatureTable.nativeQueryRelatedFeaturesWithParameters(getHandle(), (feature != null ? feature.getHandle() : 0),(parameters != null ? parameters.getHandle() : 0)));
    }
    
    /**
     * Returns contingency constraint violations on the feature.
     */
    public CoreArray validateContingencyConstraints(final CoreArcGISFeature feature)
    {
        // Violations come back directly as a CoreArray, while relationship constraints below are
        // checked through a task.
        return CoreArray.createFromHandle(CoreArcGISFeatureTable.nativeValidateContingencyConstraints(getHandle(), (feature != null ? feature.getHandle() : 0)));
    }
    
    /**
     * Validates the relationship constraints of the feature.
     */
    public CoreTask validateRelationshipConstraintsAsync(final CoreArcGISFeature feature)
    {
        // Returns at once with a CoreTask; the validation result is read through that task rather
        // than from this call.
        return CoreTask.createCoreTaskFromHandle(CoreArcGISFeatureTable.nativeValidateRelationshipConstraintsAsync(getHandle(), (feature != null ? feature.getHandle() : 0)));
    }
    
    /**
     * Each native entry point takes the table handle first, then the handles of any wrapper
     * arguments, and returns a handle that a Java method above turns into a wrapper.
     */
    private static native long nativeCreateFeatureWithSubtype(long handle, long subtypeHandle);
    
    private static native long nativeCreateFeatureWithSubtypeAndGeometry(long handle, long subtypeHandle, long geometryHandle);
    
    private static native long nativeCreateFeatureWithTemplate(long handle, long templateHandle);
    
    private static native long nativeCreateFeatureWithTemplateAndGeometry(long handle, long templateHandle, long geometryHandle);
    
    private static native long nativeCreateFeatureWithType(long handle, long typeHandle);
    
    private static native long nativeCreateFeatureWithTypeAndGeometry(long handle, long typeHandle, long geometryHandle);
    
    private static native long nativeGetAddedFeatures(long handle);
    
    private static native long nativeGetAddedFeaturesCount(long handle);
    
    /**
     * The only native method here besides the template and type lookups that takes a Java String
     * as well as handles.
     */
    private static native long nativeGetContingentValues(long handle, long featureHandle, String fieldName);
    
    private static native long nativeGetContingentValuesDefinition(long handle);
    
    private static native long nativeGetDefaultSubtypeCode(long handle);
    
    private static native long nativeGetDeletedFeatures(long handle);
    
    private static native long nativeGetDeletedFeaturesCount(long handle);
    
    private static native long nativeGetEditableAttributeFields(long handle);
    
    private static native long nativeGetFeatureSubtypes(long handle);
    
    private static native long nativeGetFeatureTemplate(long handle, String name);
    
    private static native long nativeGetFeatureTemplates(long handle);
    
    private static native long nativeGetFeatureType(long handle, String name);
    
    private static native long nativeGetFeatureTypes(long handle);
    
    /**
     * Returns UTF-8 bytes or null; getGlobalIdField turns them into a String.
     */
    private static native byte[] nativeGetGlobalIdField(long handle);
    
    private static native boolean nativeGetHasAttachments(long handle);
    
    private static native long nativeGetLayerInfo(long handle);
    
    private static native long nativeGetLocalEdits(long handle);
    
    private static native long nativeGetLocalEditsCount(long handle);
    
    private static native byte[] nativeGetObjectIdField(long handle);
    
    private static native long nativeGetRelatedTables(long handle);
    
    private static native long nativeGetRelatedTablesWithRelationshipInfo(long handle, long relationshipInfoHandle);
    
    /**
     * Returned to Java unchanged by getServiceLayerId.
     */
    private static native long nativeGetServiceLayerId(long handle);
    
    private static native byte[] nativeGetSubtypeField(long handle);
    
    private static native byte[] nativeGetTypeIdField(long handle);
    
    private static native long nativeGetUnknownJSON(long handle);
    
    private static native long nativeGetUnsupportedJSON(long handle);
    
    private static native long nativeGetUpdatedFeatures(long handle);
    
    private static native long nativeGetUpdatedFeaturesCount(long handle);
    
    private static native boolean nativeGetUseAdvancedSymbology(long handle);
    
    /**
     * The single native method that writes to the table instead of reading from it.
     */
    private static native void nativeSetUseAdvancedSymbology(long handle, boolean value);
    
    private static native byte[] nativeGetUsername(long handle);
    
    private static native boolean nativeHasLocalEdits(long handle);
    
    private static native long nativeQueryRelatedFeatureCount(long handle, long featureHandle);
    
    private static native long nativeQueryRelatedFeatureCountWithParameters(long handle, long featureHandle, long parametersHandle);
    
    private static native long nativeQueryRelatedFeatures(long handle, long featureHandle);
    
    private static native long nativeQueryRelatedFeaturesWithParameters(long handle, long featureHandle, long parametersHandle);
    
    private static native long nativeValidateContingencyConstraints(long handle, long featureHandle);
    
    /**
     * Returns a task handle, not a validation result; validateRelationshipConstraintsAsync wraps
     * it as a CoreTask.
     */
    private static native long nativeValidateRelationshipConstraintsAsync(long handle, long featureHandle);
  
}
