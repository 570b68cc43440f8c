package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreFeatureSubtype;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;
import java.util.Map;

/**
 * Represents a feature subtype with its own name, code, domains, field overrides and prototype attributes.
 */

public final class FeatureSubtype {

	private final CoreFeatureSubtype mCoreFeatureSubtype;
    private Map<String, Domain> mDomains;
    private Map<String, Object> mPrototypeAttributes;
    private List<Field> mFieldOverrides;

    /**
     * @return the name of the subtype
     */
    public final String getName() {
        return mCoreFeatureSubtype.getName();
    }

    /**
     * @return a subtype's code value
     */
    public final Object getCode() {
        // Not cached, unlike the other getters; each call converts the core code value again.
        return CoreCollectionTypeConverterUtil.convertToPublic(mCoreFeatureSubtype.getCode());
    }

    /**
     * @return a mapping from the field name to a new domain for this subtype
     */
    public final Map<String, Domain> getDomains() {
        // Created once on first access, wrapping the core dictionary and reused thereafter.
        if (mDomains == null)
            mDomains = new DictionaryImpl<>(mCoreFeatureSubtype.getDomains());
		return mDomains;
	}

    /**
     * @return field overrides for this subtype
     */
    public final List<Field> getFieldOverrides() {
        // Built on first call as an unmodifiable list and returned unchanged on later calls.
        if (mFieldOverrides == null)
            mFieldOverrides = UnmodifiableListImpl.createFromInternal(mCoreFeatureSubtype.getFieldOverrides());
		return mFieldOverrides;
	}

    /**
     * @return prototype attributes
     */
    public final Map<String, Object> getPrototypeAttributes() {
        if (mPrototypeAttributes == null)
            mPrototypeAttributes = new DictionaryImpl<>(mCoreFeatureSubtype.getPrototypeAttributes());
		return mPrototypeAttributes;
        }
    
    private FeatureSubtype(CoreFeatureSubtype coreFeatureSubtype) {
		mCoreFeatureSubtype = coreFeatureSubtype;
    }
    
    /**
     * Returns null for null input; a new wrapper is made on every call, so two wrappers may share
     * one core subtype.
     */
    public static FeatureSubtype createFromInternal(CoreFeatureSubtype coreFeatureSubtype) {
        return coreFeatureSubtype != null ? new FeatureSubtype(coreFeatureSubtype) : null;
    }

    public final CoreFeatureSubtype getInternal() {
        return mCoreFeatureSubtype;
    }

}
