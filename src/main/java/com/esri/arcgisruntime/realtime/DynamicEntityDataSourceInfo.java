/*
 * Wraps a native core data-source info object and exposes its description, entity ID field name,
 * fields, full extent and spatial reference. Each value is offered both as a plain getter and
 * setter and as a JavaFX property that is created only when first asked for. Until that property
 * exists, getters and setters work directly on the core object, with the extent and spatial
 * reference wrappers cached locally. Once the property exists, it holds the value, and its change
 * handling writes back to the core. Instances come from an entity ID field name plus fields, or
 * from wrapping an existing core object.
 */
package com.esri.arcgisruntime.realtime;

import com.esri.arcgisruntime.data.Field;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreDynamicEntityDataSourceInfo;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.NonNullableStringProperty;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;
import java.util.Objects;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.ReadOnlyStringProperty;
import javafx.beans.property.ReadOnlyStringWrapper;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.StringProperty;

public final class DynamicEntityDataSourceInfo {
    /**
     * Shared by every accessor; all writes, whether direct or through a property, end up on this
     * core object.
     */
    final CoreDynamicEntityDataSourceInfo mCoreDynamicEntityDataSourceInfo;
    /**
     * Local cache used only while no extent property exists; the first getFullExtent fills it and
     * setFullExtent replaces it.
     */
    private Envelope mFullExtent;
    private SpatialReference mSpatialReference;
    private StringProperty mDescriptionProperty;
    private ReadOnlyStringWrapper mEntityIdFieldNameProperty;
    private ObjectProperty<Envelope> mFullExtentProperty;
    private ObjectProperty<SpatialReference> mSpatialReferenceProperty;

    /**
     * Only wraps the given core object and does not copy it, so the wrapper and the core stay
     * linked.
     */
    private DynamicEntityDataSourceInfo(CoreDynamicEntityDataSourceInfo coreDynamicEntityDataSourceInfo) {
        this.mCoreDynamicEntityDataSourceInfo = coreDynamicEntityDataSourceInfo;
    }

    public DynamicEntityDataSourceInfo(String entityIdFieldName, Iterable<Field> fields) {
        this(createCore(entityIdFieldName, fields));
    }

    /**
     * Checks both arguments before the core is built, so a null fails here with a
     * NullPointerException.
     */
    private static CoreDynamicEntityDataSourceInfo createCore(String entityIdFieldName, Iterable<Field> fields) {
        Objects.requireNonNull(entityIdFieldName, Check.nullMessage("entityIdFieldName"));
        Objects.requireNonNull(fields, Check.nullMessage("fields"));
        return new CoreDynamicEntityDataSourceInfo(
                entityIdFieldName,
                CoreCollectionTypeConverterUtil.convertToInternalArray(fields, Field.class)
        );
    }

    public final StringProperty descriptionProperty() {
        if (mDescriptionProperty == null) {
            // Starts from the current core value and gets a setter that writes to the core, so
            // switching from plain access to the property keeps the value.
            mDescriptionProperty = new NonNullableStringProperty(getDescription(), "description",
                    mCoreDynamicEntityDataSourceInfo::setDescription);
        }
        return mDescriptionProperty;
    }

    public final String getDescription() {
        // No property yet, so the core is read directly each time.
        if (mDescriptionProperty == null) {
            return mCoreDynamicEntityDataSourceInfo.getDescription();
        }
        return mDescriptionProperty.get();
    }

    public final void setDescription(final String description) {
        Objects.requireNonNull(description, Check.nullMessage("description"));
        // Each write goes to the core by exactly one route: either directly, or through the
        // property and its core setter.
        if (mDescriptionProperty == null) {
            mCoreDynamicEntityDataSourceInfo.setDescription(description);

        } else {
            mDescriptionProperty.set(description);
        }
    }

    public final ReadOnlyStringProperty entityIdFieldNameProperty() {
        if (mEntityIdFieldNameProperty == null) {
            // Filled once from the core and never set afterwards, so later reads return that first
            // value.
            mEntityIdFieldNameProperty =
                    new ReadOnlyStringWrapper(getEntityIdFieldName());
        }
        return mEntityIdFieldNameProperty.getReadOnlyProperty();
    }

    public final String getEntityIdFieldName() {
        if (mEntityIdFieldNameProperty == null) {
            return mCoreDynamicEntityDataSourceInfo.getEntityIdFieldName();
        }
        return mEntityIdFieldNameProperty.get();
    }

    /**
     * Each call builds a new unmodifiable list from the core's current fields.
     */
    public final List<Field> getFields() {
        return UnmodifiableListImpl.createFromInternal(
                mCoreDynamicEntityDataSourceInfo.getFields());
    }

    public final ObjectProperty<Envelope> fullExtentProperty() {
        if (mFullExtentProperty == null) {
            mFullExtentProperty =
                    new SimpleObjectProperty<Envelope>(getFullExtent()) {
                        @Override
                        protected void invalidated() {
                            // Runs on every change, pushing the new envelope, or null when
                            // cleared, to the core so both sides agree.
                            super.invalidated();
                            Envelope envelope = get();
                            mCoreDynamicEntityDataSourceInfo.setFullExtent(
                                    envelope == null ? null : envelope.getInternal());
                        }
                    };
        }
        return mFullExtentProperty;
    }

    public final Envelope getFullExtent() {
        if (mFullExtentProperty == null) {
            // The wrapper is built once and reused; if it came out null, the core is asked again
            // on the next call.
            if (mFullExtent == null) {
                mFullExtent =
                        Envelope.createFromInternal(mCoreDynamicEntityDataSourceInfo.getFullExtent());
            }
            return mFullExtent;
        }
        // Once the property exists, the mFullExtent cache is no longer read.
        return mFullExtentProperty.get();
    }

    public final void setFullExtent(final Envelope fullExtent) {
        if (mFullExtentProperty == null) {
            // Caching the caller's envelope means the next getFullExtent returns this same object
            // rather than a freshly built wrapper.
            mFullExtent = fullExtent;
            mCoreDynamicEntityDataSourceInfo.setFullExtent(
                    fullExtent == null ? null : fullExtent.getInternal());

        } else {
            mFullExtentProperty.set(fullExtent);
        }
    }

    /**
     * Works the same way as fullExtentProperty, with the spatial reference pushed to the core on
     * each change.
     */
    public final ObjectProperty<SpatialReference> spatialReferenceProperty() {
        if (mSpatialReferenceProperty == null) {
            mSpatialReferenceProperty =
                    new SimpleObjectProperty<SpatialReference>(getSpatialReference()) {
                        @Override
                        protected void invalidated() {
                            super.invalidated();
                            SpatialReference spatialReference = get();
                            mCoreDynamicEntityDataSourceInfo.setSpatialReference(
                                    spatialReference == null ? null : spatialReference.getInternal());
                        }
                    };
        }
        return mSpatialReferenceProperty;
    }

    public final SpatialReference getSpatialReference() {
        if (mSpatialReferenceProperty == null) {
            // Built once and reused while no property exists, in the same way as the full extent
            // cache.
            if (mSpatialReference == null) {
                mSpatialReference =
                        SpatialReference.createFromInternal(
                                mCoreDynamicEntityDataSourceInfo.getSpatialReference());
            }
            return mSpatialReference;
        }
        return mSpatialReferenceProperty.get();
    }

    public final void setSpatialReference(final SpatialReference spatialReference) {
        if (mSpatialReferenceProperty == null) {
            mSpatialReference = spatialReference;
            mCoreDynamicEntityDataSourceInfo.setSpatialReference(
                    spatialReference == null ? null : spatialReference.getInternal());

        } else {
            mSpatialReferenceProperty.set(spatialReference);
        }
    }

    /**
     * Changes made directly on the returned core do not reach an extent or spatial reference
     * property that already exists, because those getters read the property's own value.
     */
    public final CoreDynamicEntityDataSourceInfo getInternal() {
        return mCoreDynamicEntityDataSourceInfo;
    }

    public static DynamicEntityDataSourceInfo createFromInternal(
            CoreDynamicEntityDataSourceInfo coreDynamicEntityDataSourceInfo) {
        // A null core gives a null result instead of a wrapper around nothing.
        if (coreDynamicEntityDataSourceInfo == null) {
            return null;
        }
        return new DynamicEntityDataSourceInfo(coreDynamicEntityDataSourceInfo);
    }
}
