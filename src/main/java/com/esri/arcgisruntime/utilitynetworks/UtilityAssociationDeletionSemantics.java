package com.esri.arcgisruntime.utilitynetworks;

/**
 * Semantics applied to the deletion of an association.
 */
public enum UtilityAssociationDeletionSemantics {
    /** Default. This value is returned by associations of non-container/structure-typed assets. */
    NONE,
    /** Automatically deletes the assets of an association when the association is deleted and applied.
     * An example is the deletion of a structure when an attachment association is deleted. */
    CASCADE,
    /** Prevents the deletion of specific assets when the contained assets within an association are in use by the UN service. */
    RESTRICTED
}
