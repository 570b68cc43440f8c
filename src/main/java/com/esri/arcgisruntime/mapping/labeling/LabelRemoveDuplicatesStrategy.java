package com.esri.arcgisruntime.mapping.labeling;

/**
 * Enum for duplicate labels which are competing to label the same line.
 * Only one label of those duplicates will be shown. Each line may have several duplicated labels.
 */
public enum LabelRemoveDuplicatesStrategy {

    /**
     * The strategy will be deferred to be made by the parent labeling definition(s). (Default.)
     */
    AUTOMATIC,

    /**
     * When used with dynamic labeling, duplicate labels with the same strategy setting, including the same Arcade expression within that labeling definition, are removed.
     */
    ALL,

    /**
     * Duplicate labels within a feature type will be removed.
     */
    FEATURE_TYPE,

    /**
     * Duplicates will be removed along a line which is a duplicate within that label class.
     */
    LABEL_CLASS,

    /**
     * Duplicates are allowed to be placed.
     */
    NONE
}
