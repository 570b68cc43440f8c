package com.esri.arcgisruntime.internal.jni;

/**
 * Numeric values must match the native statistic type codes, since they are sent and read as plain
 * ints.
 */
public enum CoreAggregateStatisticType {
    /**
     * Indicates the result represents the count of the values in the dataset.
     */
    COUNT(0),
    /// Indicates the result represents the average of the values in the dataset 
    AVERAGE(1),
    /// Indicates the result represents the maximum of the values in the dataset 
    MAX(2),
    /// Indicates the result represents the minimum of the values in the dataset 
    MIN(3),
    /// Indicates the result represents the mode of the values in the dataset 
    MODE(4),
    /// Indicates the result represents the standard deviation of the values in the dataset 
    STANDARDDEVIATION(5),
    /// Indicates the result represents the sum of the values in the dataset 
    SUM(6),
    /// Indicates the result represents the variance of the values in the dataset 
    VARIANCE(7);
    
    private final int mValue;

    private CoreAggregateStatisticType(int value) {
        mValue = value;
    }

    public final int getValue() { 
        return mValue; 
    }

    /**
     * Throws for a native value not listed here rather than returning null.
     */
    public static CoreAggregateStatisticType fromValue(int value) {
        CoreAggregateStatisticType result = null;
        for (CoreAggregateStatisticType type : CoreAggregateStatisticType.values() ) {
            if (value == type.mValue) {
                result = type;
                break;
            }
        }
        if (result == null) {
            throw new UnsupportedOperationException("Value " + Integer.toString(value) + " not found in CoreAggregateStatisticType.values()");
        }
        return result;
    }
}
