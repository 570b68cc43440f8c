package com.esri.arcgisruntime.mapping.labeling;

/**
 * Strategy for labeling multipart geometries.
 */
public enum LabelMultipartStrategy {

    /**
     * The strategy will be deferred to be made by the parent labeling definition(s).
     */
    AUTOMATIC,

    /**
     * If the geometry contains multiple parts, only the part with the largest area will be assigned a label.
     * (Default) Arcade functions, such as {@code GetPart(feature, n)}, will accept any explicitly provided {@code n} value.
     */
    LABEL_LARGEST,

    /**
     * A label will be placed per feature, regardless of how many geometry parts it possesses.
     * The default part used will be 0, however this can be changed using the {@code Part using a GetPart(feature, 1)} expression passed into Arcade functions (ie; GetGeometry()).
     */
    LABEL_PER_FEATURE,

    /**
     * Where a feature has multiple geometry parts, labels will be placed per part.
     */
    LABEL_PER_PART,

    /**
     * Features with multiple geometry parts are split per segment. Labels will be placed per segment.
     */
    LABEL_PER_SEGMENT
}
