package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.internal.jni.CoreCostAttribute;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.RoutingCoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;

import java.util.Collections;
import java.util.Map;

/**
 * Provides information about a cost attribute used to measure travel on a network.
 *
 * @see [ClosestFacilityTask](ClosestFacilityTask.html)
 * @see [RestrictionAttribute](RestrictionAttribute.html)
 */
public final class CostAttribute {

    /**
     * Wrapped core cost attribute; the unit is read fresh each call, while the parameter map is
     * cached.
     */
    private final CoreCostAttribute mCoreCostAttribute;
    private Map<String, Object> mParameterValues;

    /**
     * A null core attribute maps to null, so map values built from core data may be null.
     */
    public static CostAttribute createFromInternal(CoreCostAttribute coreCostAttribute) {
        return coreCostAttribute != null ? new CostAttribute(coreCostAttribute) : null;
    }

    /**
     * Initializes a new instance of the CostAttribute class with the specified internal instance.
     */
    private CostAttribute(CoreCostAttribute coreCostAttribute) {
        mCoreCostAttribute = coreCostAttribute;
    }

    /**
     * Gets the unit of measurement for the cost attribute.
     *
     * @return the unit of measurement for the cost attribute
     */
    public final AttributeUnit getUnit() {
        return RoutingCoreTypeConverterUtil.convertToPublic(mCoreCostAttribute.getUnit());
    }

    /**
     * Gets the parameter values and their defaults for this cost attribute.
     * The parameter values are a collection of name/value pairs for the network attribute parameters.
     *
     * @return the collection of parameter values
     */
    public final Map<String, Object> getParameterValues() {
        // The parameter map is built once and wrapped as unmodifiable, so callers always see the
        // same read-only map.
        if (mParameterValues == null) {
            mParameterValues = Collections.unmodifiableMap(
                    new DictionaryImpl<>(mCoreCostAttribute.getParameterValues()));
        }
        return mParameterValues;
    }

    public final CoreCostAttribute getInternal() {
        return mCoreCostAttribute;
    }
}
