package com.esri.arcgisruntime.mapping.labeling;

/**
 * Line connection offers options for linear features.
 */
public enum LabelLineConnection {

    /**
     * The decision for a line connection style will be deferred to be made by the parent labeling definition(s).
     */
    AUTOMATIC,

    /**
     * Where a segment has a label (for example at a junction), no other labels for that feature will be placed.
     */
    MINIMIZE_LABELS,

    /**
     * No labels are placed to denote the connection of line features.
     */
    NONE,

    /**
     * Labels will appear at the start of each line segment at a junction, unless the label will break an existing name on that segment.
     */
    UNAMBIGUOUS_LABELS
}
