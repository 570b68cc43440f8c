package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.jni.CoreUtilityAssociation;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import java.util.UUID;

/**
 * Data model objects have references to the relationships between objects, known as associations.
 */
public final class UtilityAssociation {

    /**
     * Creates an association proxy object from an existing internal core object.
     * For internal use only.
     *
     * @param coreUtilityAssociation internal core association object
     * @return utility association
     */
    public static UtilityAssociation createFromInternal(CoreUtilityAssociation coreUtilityAssociation) {
        // Associations are not cached. Each call with a non-null core makes a new wrapper, and a
        // null core gives null.
        return coreUtilityAssociation != null ? new UtilityAssociation(coreUtilityAssociation) : null;
    }

    private final CoreUtilityAssociation mCoreUtilityAssociation;
    /**
     * These three fields are filled lazily on first access and then reused for this wrapper.
     */
    private UtilityElement mFromElement;
    private UtilityElement mToElement;
    private Geometry mGeometry;

    /**
     * Creates a new {@link UtilityAssociation} object.
     *
     * @param coreUtilityAssociation an internal core object reference
     */
    private UtilityAssociation(CoreUtilityAssociation coreUtilityAssociation) {
        mCoreUtilityAssociation = coreUtilityAssociation;
    }

    /**
     * The association type of the current association.
     *
     * @return the type of the current association
     */
    public final UtilityAssociationType getAssociationType() {
        return CoreTypeConverterUtil.convertToPublic(mCoreUtilityAssociation.getAssociationType());
    }

    /**
     * The geometry that represents the association in the map.
     *
     * @return the geometry of the current utility association
     */
    public final Geometry getGeometry() {

        // The geometry is converted once. Later calls return the same Geometry object, not a fresh
        // conversion.
        if(mGeometry == null) {
            mGeometry = CoreTypeConverterUtil.convertToPublic(mCoreUtilityAssociation.getGeometry());
        }
        return mGeometry;
    }

    /**
     * The value between 0 and 1 that represents the fraction of distance along the line where a structure junction
     * represents an object attached to a span.
     *
     * @return the location along the length of the network edge used by the structure junction
     */
    public final double getFractionAlongEdge() {
        return mCoreUtilityAssociation.getFractionAlongEdge();
    }

    /**
     * The starting network element of the association.
     *
     * @return the starting network element of the current association
     */
    public final UtilityElement getFromElement() {

        // The first call wraps the core from-element and later calls return that wrapper. If the
        // core returns null, it is asked again on the next call.
        if(mFromElement == null) {
            mFromElement = UtilityElement.createFromInternal(mCoreUtilityAssociation.getFromElement());
        }
        return mFromElement;
    }

    /**
     * The ending network element of the association.
     *
     * @return the ending network element of the current utility association
     */
    public final UtilityElement getToElement() {
        // As with the from-element, a null result is not cached, so the core is queried again next
        // time.
        if(mToElement == null) {
            mToElement = UtilityElement.createFromInternal(mCoreUtilityAssociation.getToElement());
        }
        return mToElement;
    }

    /**
     * The association GlobalID(universally unique identifier or GUID).
     *
     * @return the globally unique ID
     */
    public final UUID getGlobalId() {
        // The core identifier is converted to a UUID on every call.
        return CoreTypeConverterUtil.convertToPublic(mCoreUtilityAssociation.getGlobalId());
    }

    /**
     * Whether the containment is visible or not.
     *
     * @return boolean value for the current utility association representing whether the containment is visible
     */
    public final boolean isContainmentVisible() {

      return mCoreUtilityAssociation.getIsContainmentVisible();
    }

    public final CoreUtilityAssociation getInternal() {
        return mCoreUtilityAssociation;
    }
}
