package com.esri.arcgisruntime.mapping.labeling;

/**
 * Enum describing repeat strategy for gridline, grid, neatline and PLS fragment text.
 */
public enum LabelRepeatStrategy {

    /**
     * The strategy will be deferred to be made by the parent labeling definition(s).
     */
    AUTOMATIC,

    /**
     * No fragment text is permitted to repeat if it would otherwise have been repeated along the fragment primary line, such as the axis orientated (x or y) line along which the text is positioned.
     */
    NONE,

    /**
     * Fragment text is permitted to be repeated along the either side of fragment primary line, such as x axis orientated line along which the text is positioned.
     */
    REPEAT
}
