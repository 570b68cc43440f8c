package com.esri.arcgisruntime.mapping.labeling;

/**
 * Barrier weight describes how labels will strongly avoid the feature.
 */
public enum LabelBarrierWeight {

    /**
     * Labels will not avoid the feature at all.
     */
    NONE,

    /**
     * Default value. Only the most favoured label candidates will be allowed to overlap with the barrier features.
     */
    LOW,

    /**
     * Permits less favourable label candidates to overlap with barrier features before they are excluded.
     */
    MEDIUM,

    /**
     * Only the least favourable label candidates allowed to overlap with barrier features before they are excluded.
     */
    HIGH
}
