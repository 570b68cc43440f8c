package com.esri.arcgisruntime.utilitynetworks;

/**
 * A utility network utilizes three types of associations: connectivity, containment and attachment.
 */
public enum UtilityAssociationType {
    /** The connectivity association. */
    CONNECTIVITY,
    /** The containment association. */
    CONTAINMENT, // Defines parent to child relationship between associated objects
    /** The attachment association. */
    ATTACHMENT,  // Defines parent to child relationship between associated objects
    /** The junction-edge connectivity association on the from side of a span. */
    JUNCTION_EDGE_OBJECT_CONNECTIVITY_FROM_SIDE,
    /** The junction-edge connectivity association on the midspan of a span. */
    JUNCTION_EDGE_OBJECT_CONNECTIVITY_MIDSPAN,
    /** The junction-edge connectivity association on the to side of a span. */
    JUNCTION_EDGE_OBJECT_CONNECTIVITY_TO_SIDE,
}
