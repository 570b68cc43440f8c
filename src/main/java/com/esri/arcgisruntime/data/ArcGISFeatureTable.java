/*
 * Wraps a native core feature table and exposes its service-backed features to Java callers,
 * turning each core result into a public type via createFromInternal, UnmodifiableListImpl or
 * DictionaryImpl. Nearly every method forwards straight to mCoreArcGISFeatureTable, after argument
 * checks where the method takes objects. Several metadata getters build their wrapper on the first
 * call, store it in a field and return that same object afterwards; nothing resets those fields.
 * Methods ending in Async hand the task returned by the core call to an anonymous
 * CoreTaskListenableFuture whose convertElement turns the task's result element into the public
 * type.
 */
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.arcgisservices.ArcGISFeatureLayerInfo;
import com.esri.arcgisruntime.arcgisservices.RelationshipInfo;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreArcGISFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreTask;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class ArcGISFeatureTable extends FeatureTable {

    /**
     * Typed reference to the same core object given to the superclass, so the ArcGIS-specific core
     * calls below need no cast; it is final and set once by the constructor.
     */
    private final CoreArcGISFeatureTable mCoreArcGISFeatureTable;
    /**
     * Caches filled by the matching getter on its first call; null means that getter has not run
     * yet.
     */
    private ArcGISFeatureLayerInfo mArcGISFeatureLayerInfo;
    private Map<String, Object> mUnknownJson;
    private Map<String, Object> mUnsupportedJson;
    private List<FeatureTemplate> mFeatureTemplates;
    private List<FeatureType> mFeatureTypes;
    private List<Field> mEditableAttributeFields;
    private ContingentValuesDefinition mContingentValuesDefinition;
    private List<FeatureSubtype>mFeatureSubtypes;
    private List<ContingencyConstraintViolation> mContingenciesConstrainsViolations;

    /**
     * Subclasses supply the concrete core table; the superclass and this class share that one core
     * object.
     */
    protected ArcGISFeatureTable(CoreArcGISFeatureTable coreArcGISFeatureTable) {
        super(coreArcGISFeatureTable);
        mCoreArcGISFeatureTable = coreArcGISFeatureTable;
    }

    /**
     * Narrows the return type to CoreArcGISFeatureTable, so callers of this class get the ArcGIS
     * core type directly.
     */
    @Override
    public CoreArcGISFeatureTable getInternal() {
        return mCoreArcGISFeatureTable;
    }

    /**
     * Read from the core each time, not cached.
     */
    public long getServiceLayerId() {
        return mCoreArcGISFeatureTable.getServiceLayerId();
    }

    /**
     * Built once from the core list and then reused; later calls return the same unmodifiable
     * list, even if the core's list would differ by then.
     */
    public List<Field> getEditableAttributeFields() {
        if(mEditableAttributeFields == null) {
            mEditableAttributeFields = UnmodifiableListImpl.createFromInternal(mCoreArcGISFeatureTable.getEditableAttributeFields());
        }
        return mEditableAttributeFields;
    }

    /**
     * Cached after the first call like the other metadata getters.
     */
    public ContingentValuesDefinition getContingentValuesDefinition() {
        if(mContingentValuesDefinition == null) {
            mContingentValuesDefinition = ContingentValuesDefinition.createFromInternal(mCoreArcGISFeatureTable.getContingentValuesDefinition());
        }
        return mContingentValuesDefinition;
    }

    /**
     * Not cached, because the answer depends on the given feature; both arguments are checked
     * before the core is reached, and the null check for fieldName reports it under the label
     * "field".
     */
    public ContingentValuesResult getContingentValues(ArcGISFeature feature, String fieldName) {
        Check.throwIfNull(feature, "feature");
        Check.throwIfNull(fieldName, "field");

        // The feature is passed as its core object, so the core evaluates it with its current
        // attribute values.
        return ContingentValuesResult.createFromInternal(mCoreArcGISFeatureTable.getContingentValues(feature.getInternal(), fieldName));
    }

    public ArcGISFeatureLayerInfo getLayerInfo() {
        if (mArcGISFeatureLayerInfo == null) {
            mArcGISFeatureLayerInfo = ArcGISFeatureLayerInfo.createFromInternal(mCoreArcGISFeatureTable.getLayerInfo());
        }
        return mArcGISFeatureLayerInfo;
    }

    public List<FeatureTemplate> getFeatureTemplates() {
        if (mFeatureTemplates == null) {
            mFeatureTemplates = UnmodifiableListImpl.createFromInternal(mCoreArcGISFeatureTable.getFeatureTemplates());
        }
        return mFeatureTemplates;
    }

    /**
     * Rejects an empty name as well as null; each call builds a fresh FeatureType wrapper from the
     * core lookup rather than searching the cached getFeatureTypes list.
     */
    public FeatureType getFeatureType(String typeName) {
        Check.throwIfNullOrEmpty(typeName, "typeName");

        return FeatureType.createFromInternal(mCoreArcGISFeatureTable.getFeatureType(typeName));
    }

    /**
     * Cached on the first call, so repeated calls return the same list object.
     */
    public List<FeatureType> getFeatureTypes() {
        if (mFeatureTypes == null) {
            mFeatureTypes = UnmodifiableListImpl.createFromInternal(mCoreArcGISFeatureTable.getFeatureTypes());
        }
        return mFeatureTypes;
    }

    public String getGlobalIdField() {
        return mCoreArcGISFeatureTable.getGlobalIdField();
    }

    public String getObjectIdField() {
        return mCoreArcGISFeatureTable.getObjectIdField();
    }

    public String getTypeIdField() {
        return mCoreArcGISFeatureTable.getTypeIdField();
    }

    /**
     * Recomputed on every call for the given feature and returned as an unmodifiable list; nothing
     * is stored in a field.
     */
    public List<ContingencyConstraintViolation> validateContingencyConstraints(ArcGISFeature feature) {
        Check.throwIfNull(feature, "feature");

        return UnmodifiableListImpl.createFromInternal(mCoreArcGISFeatureTable.validateContingencyConstraints(feature.getInternal()));
    }

    public boolean hasAttachments() {
        return mCoreArcGISFeatureTable.getHasAttachments();
    }

    /**
     * The template overloads, the type overloads and the subtype overloads each pick a different
     * core factory; the ones without geometry call a core method that takes no geometry argument.
     */
    public ArcGISFeature createFeature(FeatureTemplate featureTemplate) {
        Check.throwIfNull(featureTemplate, "template");

        return ArcGISFeature.createFromInternal(mCoreArcGISFeatureTable.createFeatureWithTemplate(featureTemplate.getInternal()));
    }

    public ArcGISFeature createFeature(FeatureTemplate featureTemplate, Geometry geometry) {
        // Same rejection of a null argument as the other overloads, written inline with the label
        // "template".
        if (featureTemplate == null) {
            throw new IllegalArgumentException(String.format("Parameter %s must not be null", "template"));
        }

        // A null geometry is not an error here: it is passed to the core as a null core geometry
        // instead of calling getInternal on it.
        return ArcGISFeature.createFromInternal(mCoreArcGISFeatureTable.createFeatureWithTemplateAndGeometry(featureTemplate.getInternal(), geometry == null ? null : geometry.getInternal()));
    }

    public ArcGISFeature createFeature(FeatureType featureType) {
        Check.throwIfNull(featureType, "type");

        return ArcGISFeature.createFromInternal(mCoreArcGISFeatureTable.createFeatureWithType(featureType.getInternal()));
    }

    public ArcGISFeature createFeature(FeatureType featureType, Geometry geometry) {
        // Inline null check with the label "type", matching the single-argument overload.
        if (featureType == null) {
            throw new IllegalArgumentException(String.format("Parameter %s must not be null", "type"));
        }

        return ArcGISFeature.createFromInternal(mCoreArcGISFeatureTable.createFeatureWithTypeAndGeometry(featureType.getInternal(), geometry == null ? null : geometry.getInternal()));
    }

    public ArcGISFeature createFeature(FeatureSubtype featureSubtype) {
        Check.throwIfNull(featureSubtype, "featureSubtype");

        return ArcGISFeature.createFromInternal(mCoreArcGISFeatureTable.createFeatureWithSubtype(featureSubtype.getInternal()));
    }

    /**
     * Only the subtype is required; the geometry may be null, as in the other geometry overloads.
     */
    public ArcGISFeature createFeature(FeatureSubtype featureSubtype, Geometry geometry) {
        Check.throwIfNull(featureSubtype, "featureSubtype");

        return ArcGISFeature.createFromInternal(mCoreArcGISFeatureTable.createFeatureWithSubtypeAndGeometry(featureSubtype.getInternal(),
                geometry == null ? null : geometry.getInternal()));
    }

    /**
     * Each call creates a new future around the task the core returns; convertElement later reads
     * the task's result element as a feature query result and wraps it.
     */
    public ListenableFuture<FeatureQueryResult> getAddedFeaturesAsync() {
        return new CoreTaskListenableFuture<FeatureQueryResult>(mCoreArcGISFeatureTable.getAddedFeatures()) {
            @Override
            protected FeatureQueryResult convertElement(CoreElement element) {
                return FeatureQueryResult.createFromInternal(element.getValueAsFeatureQueryResult());
            }
        };
    }

    /**
     * The count comes back as a signed 64-bit element and is boxed into Long.
     */
    public ListenableFuture<Long> getAddedFeaturesCountAsync(){
        return new CoreTaskListenableFuture<Long>(mCoreArcGISFeatureTable.getAddedFeaturesCount()) {
            @Override
            protected Long convertElement(CoreElement element) {
                return element.getValueAsInt64();
            }
        };
    }

    /**
     * The core dictionary is adapted by DictionaryImpl and then wrapped read-only, so callers
     * cannot add or remove keys; the wrapper is cached after the first call.
     */
    public Map<String, Object> getUnknownJson() {
        if(mUnknownJson == null) {
            mUnknownJson = Collections.unmodifiableMap(new DictionaryImpl<String, Object>(mCoreArcGISFeatureTable.getUnknownJSON()));
        }
        return mUnknownJson;
    }

    /**
     * Built and cached the same way as getUnknownJson, from the core's unsupported JSON instead.
     */
    public Map<String, Object> getUnsupportedJson() {
        if(mUnsupportedJson == null) {
            mUnsupportedJson = Collections.unmodifiableMap(new DictionaryImpl<String, Object>(mCoreArcGISFeatureTable.getUnsupportedJSON()));
        }
        return mUnsupportedJson;
    }

    /**
     * Same future pattern as getAddedFeaturesAsync, backed by the core's updated-features task.
     */
    public ListenableFuture<FeatureQueryResult> getUpdatedFeaturesAsync() {
        return new CoreTaskListenableFuture<FeatureQueryResult>(mCoreArcGISFeatureTable.getUpdatedFeatures()) {
            @Override
            protected FeatureQueryResult convertElement(CoreElement element) {
                return FeatureQueryResult.createFromInternal(element.getValueAsFeatureQueryResult());
            }
        };
    }

    public ListenableFuture<Long> getUpdatedFeaturesCountAsync() {
        return new CoreTaskListenableFuture<Long>(mCoreArcGISFeatureTable.getUpdatedFeaturesCount()) {
            @Override
            protected Long convertElement(CoreElement element) {
                return element.getValueAsInt64();
            }
        };
    }

    /**
     * Same future pattern, backed by the core's deleted-features task.
     */
    public ListenableFuture<FeatureQueryResult> getDeletedFeaturesAsync() {
        return new CoreTaskListenableFuture<FeatureQueryResult>(mCoreArcGISFeatureTable.getDeletedFeatures()) {
            @Override
            protected FeatureQueryResult convertElement(CoreElement element) {
                return FeatureQueryResult.createFromInternal(element.getValueAsFeatureQueryResult());
            }
        };
    }

    public ListenableFuture<Long> getDeletedFeaturesCountAsync() {
        return new CoreTaskListenableFuture<Long>(mCoreArcGISFeatureTable.getDeletedFeaturesCount()) {
            @Override
            protected Long convertElement(CoreElement element) {
                return element.getValueAsInt64();
            }
        };
    }

    /**
     * Looks up one template by name in the core on every call; an empty name is rejected before
     * the core is called.
     */
    public FeatureTemplate getFeatureTemplate(String templateName) {
        Check.throwIfNullOrEmpty(templateName, "templateName");

        return FeatureTemplate.createFromInternal(mCoreArcGISFeatureTable.getFeatureTemplate(templateName));
    }

    /**
     * No local state: the getter and setter both go to the core, so a value set here is what the
     * core reports on the next read.
     */
    public boolean isUseAdvancedSymbology() {
        return mCoreArcGISFeatureTable.getUseAdvancedSymbology();
    }

    public void setUseAdvancedSymbology(boolean isUseAdvancedSymbology) {
        mCoreArcGISFeatureTable.setUseAdvancedSymbology(isUseAdvancedSymbology);
    }

    public String getUsername() {
        return mCoreArcGISFeatureTable.getUsername();
    }

    /**
     * Not cached; each call asks the core for the tables tied to the given relationship and
     * returns a new unmodifiable list.
     */
    public List<ArcGISFeatureTable> getRelatedTables(RelationshipInfo relationshipInfo) {
        Check.throwIfNull(relationshipInfo, "relationshipInfo");

        return UnmodifiableListImpl.createFromInternal(mCoreArcGISFeatureTable.getRelatedTablesWithRelationshipInfo(relationshipInfo.getInternal()));
    }

    /**
     * Unfiltered variant: returns a new list of all related tables from the core on each call.
     */
    public List<ArcGISFeatureTable> getRelatedTables() {
        return UnmodifiableListImpl.createFromInternal(mCoreArcGISFeatureTable.getRelatedTables());
    }

    /**
     * The result element is read as an array and wrapped as an unmodifiable list of
     * per-relationship results.
     */
    public ListenableFuture<List<RelatedFeatureQueryResult>> queryRelatedFeaturesAsync(ArcGISFeature feature) {
        Check.throwIfNull(feature, "feature");

        return new CoreTaskListenableFuture<List<RelatedFeatureQueryResult>>(mCoreArcGISFeatureTable.queryRelatedFeatures(feature.getInternal())) {
            @Override
            protected List<RelatedFeatureQueryResult> convertElement(CoreElement element) {
                return UnmodifiableListImpl.createFromInternal(element.getValueAsArray());
            }
        };
    }

    /**
     * Unlike the edit counts, this count is read from the element as an unsigned 64-bit value
     * before being returned as Long.
     */
    public ListenableFuture<Long> queryRelatedFeatureCountAsync(ArcGISFeature feature) {
        Check.throwIfNull(feature, "feature");

        return new CoreTaskListenableFuture<Long>(mCoreArcGISFeatureTable.queryRelatedFeatureCount(feature.getInternal())) {
            @Override
            protected Long convertElement(CoreElement element) {
                return element.getValueAsUInt64();
            }
        };
    }

    /**
     * Both the feature and the parameters are required; the parameters go to the core as their
     * internal object.
     */
    public ListenableFuture<List<RelatedFeatureQueryResult>> queryRelatedFeaturesAsync(ArcGISFeature feature,
        RelatedQueryParameters relatedQueryParameters) {
        Check.throwIfNull(feature, "feature");
        Check.throwIfNull(relatedQueryParameters, "relatedQueryParameters");

        return new CoreTaskListenableFuture<List<RelatedFeatureQueryResult>>(mCoreArcGISFeatureTable.queryRelatedFeaturesWithParameters(
                feature.getInternal(), relatedQueryParameters.getInternal())) {
            @Override
            protected List<RelatedFeatureQueryResult> convertElement(CoreElement element) {
                return UnmodifiableListImpl.createFromInternal(element.getValueAsArray());
            }
        };
    }

    /**
     * Counts related features using the same feature and parameter checks as the query overload.
     */
    public ListenableFuture<Long> queryRelatedFeatureCountAsync(ArcGISFeature feature,  RelatedQueryParameters relatedQueryParameters) {
        Check.throwIfNull(feature, "feature");
        Check.throwIfNull(relatedQueryParameters, "relatedQueryParameters");

        return new CoreTaskListenableFuture<Long>(mCoreArcGISFeatureTable.queryRelatedFeatureCountWithParameters(
                feature.getInternal(), relatedQueryParameters.getInternal())) {
            @Override
            protected Long convertElement(CoreElement element) {
                return element.getValueAsUInt64();
            }
        };
    }
    /**
     * Cached on the first call like the other list getters.
     */
    public List<FeatureSubtype> getFeatureSubtypes() {
        if (mFeatureSubtypes == null) {
            mFeatureSubtypes = UnmodifiableListImpl.createFromInternal(mCoreArcGISFeatureTable.getFeatureSubtypes());
        }
        return mFeatureSubtypes;
    }

    /**
     * Returned as Object because the generic converter decides the Java type from the core value;
     * it is read fresh on each call.
     */
    public Object getDefaultSubtypeCode() {
        return CoreCollectionTypeConverterUtil.convertToPublic(mCoreArcGISFeatureTable.getDefaultSubtypeCode());
    }

    public String getSubtypeField() {
        return mCoreArcGISFeatureTable.getSubtypeField();
    }

    /**
     * The core's result element is converted by CoreTypeConverterUtil into the public violation
     * type.
     */
    public ListenableFuture<RelationshipConstraintViolation> validateRelationshipConstraintsAsync(ArcGISFeature feature) {
        Check.throwIfNull(feature, "feature");

        return new CoreTaskListenableFuture<RelationshipConstraintViolation>(mCoreArcGISFeatureTable.validateRelationshipConstraintsAsync(feature.getInternal())) {
            @Override
            protected RelationshipConstraintViolation convertElement(CoreElement element) {
                return CoreTypeConverterUtil.convertToPublic(element.getValueAsRelationshipConstraintViolation());
            }
        };
    }

    /**
     * Synchronous check that asks the core directly, unlike the async edit queries below.
     */
    public boolean hasLocalEdits() {
        return mCoreArcGISFeatureTable.hasLocalEdits();
    }

    /**
     * The result element is read as a local edits result and wrapped by LocalFeatureEditsResult.
     */
    public ListenableFuture<LocalFeatureEditsResult> getLocalEditsAsync() {
        return new CoreTaskListenableFuture<LocalFeatureEditsResult>(mCoreArcGISFeatureTable.getLocalEdits()) {
            @Override
            protected LocalFeatureEditsResult convertElement(CoreElement element) {
                return LocalFeatureEditsResult.createFromInternal(element.getValueAsLocalFeatureEditsResult());
            }
        };
    }

    /**
     * Unlike the other counts, this one runs the whole element through the generic converter and
     * casts the returned Object to Long.
     */
    public ListenableFuture<Long> getLocalEditsCountAsync() {
        return new CoreTaskListenableFuture<Long>(mCoreArcGISFeatureTable.getLocalEditsCount()) {
            @Override
            protected Long convertElement(CoreElement element) {
                return (Long) CoreCollectionTypeConverterUtil.convertToPublic(element);
            }
        };
    }
}
