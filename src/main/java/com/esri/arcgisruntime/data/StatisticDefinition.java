package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreStatisticDefinition;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Definition of a specific calculation to be done on a field of a table or
 * layer.
 * <p>
 * Use {@link com.esri.arcgisruntime.data.StatisticsQueryParameters} to
 * execute a query against a table or layer using this statistic.
 */
public final class StatisticDefinition {

    /**
     * All state lives in the wrapped core object; every getter and setter reads or writes it
     * directly, so nothing is cached on the Java side.
     */
    private final CoreStatisticDefinition mCoreStatisticDefinition;

    public StatisticDefinition(String fieldName, StatisticType statisticType) {
        this(fieldName, statisticType, null);
    }

    /**
     * The field name and statistic type must be non-null; the alias may be null. This constructor
     * checks only for null, whereas setFieldName also rejects an empty name.
     */
    public StatisticDefinition(String fieldName, StatisticType statisticType, String outputAlias) {
        Check.throwIfNull(fieldName, "fieldName");
        Check.throwIfNull(statisticType, "statisticType");
        mCoreStatisticDefinition = new CoreStatisticDefinition(fieldName,
                CoreTypeConverterUtil.convertToInternal(statisticType), outputAlias);
    }

    /**
     * Returns null for null input, so a missing core value maps to a missing public value. The
     * wrapper shares the given core object rather than copying it.
     */
    public static StatisticDefinition createFromInternal(CoreStatisticDefinition coreStatisticDefinition) {
        return coreStatisticDefinition != null ? new StatisticDefinition(coreStatisticDefinition) : null;
    }

    /**
     * Gets the field name.
     *
     * @return the field name
     */
    public final String getFieldName() {
        return mCoreStatisticDefinition.getOnFieldName();
    }

    /**
     * Sets the field name.
     *
     * @param fieldName the field name
     */
    public final void setFieldName(String fieldName) {
        // Unlike the constructor, this rejects an empty string as well as null.
        Check.throwIfNullOrEmpty(fieldName, "fieldName");
        mCoreStatisticDefinition.setOnFieldName(fieldName);
    }

    /**
     * Gets the output alias.
     *
     * @return the output alias
     */
    public final String getOutputAlias() {
        return mCoreStatisticDefinition.getOutputAlias();
    }

    /**
     * Sets the output alias.
     *
     * @param outputAlias the output alias
     */
    public final void setOutputAlias(String outputAlias) {
        // No check here, so a null alias is passed straight through, matching the three-argument
        // constructor.
        mCoreStatisticDefinition.setOutputAlias(outputAlias);
    }

    /**
     * Gets the statistic type.
     *
     * @return the statistic type
     */
    public final StatisticType getStatisticType() {
        return CoreTypeConverterUtil.convertToPublic(mCoreStatisticDefinition.getStatisticType());
    }

    /**
     * Sets the statistic type.
     *
     * @param statisticType the statistic type
     */
    public final void setStatisticType(StatisticType statisticType) {
        Check.throwIfNull(statisticType, "statisticType");
        mCoreStatisticDefinition.setStatisticType(CoreTypeConverterUtil.convertToInternal(statisticType));
    }

    private StatisticDefinition(CoreStatisticDefinition coreStatisticDefinition) {
        mCoreStatisticDefinition = coreStatisticDefinition;
    }

    public final CoreStatisticDefinition getInternal() {
        return mCoreStatisticDefinition;
    }
}
