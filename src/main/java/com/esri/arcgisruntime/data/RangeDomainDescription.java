package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreRangeDomainDescription;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * The range domain is defined by a minimum and maximum range of values that the field can store.

 * */
  public final class RangeDomainDescription extends DomainDescription {

	/**
	 * Cached min and max are set by the public constructor and setters, and filled lazily from
	 * core when the object was wrapped from core.
	 */
	private final CoreRangeDomainDescription mCoreRangeDomainDescription;

	private Object mMaxValue;
	private Object mMinValue;

	private RangeDomainDescription(CoreRangeDomainDescription coreRangeDomainDescription) {
		super(coreRangeDomainDescription);
		mCoreRangeDomainDescription = coreRangeDomainDescription;
	}

	/**
	 * Constructs a range domain description.
	 *
	 * @param name The descriptive name of the domain.
	 * @param fieldType The field type of the domain.
	 * @param minValue The minimum range value.
	 * @param maxValue The maximum range value.
	 */
	public RangeDomainDescription(String name, Field.Type fieldType, Object minValue, Object maxValue) {
		// The converted core values and the cached originals are both kept, so the getters return
		// the caller's own objects.
		this(createCore(name, fieldType, minValue, maxValue));
		mMinValue = minValue;
		mMaxValue = maxValue;
	}

	private static CoreRangeDomainDescription createCore(String name, Field.Type fieldType, Object minValue,
			Object maxValue) {
		// Every argument is required; a null is rejected before any core conversion.
		Check.throwIfNull(name, "name");
		Check.throwIfNull(fieldType, "fieldType");
		Check.throwIfNull(minValue, "minValue");
		Check.throwIfNull(maxValue, "maxValue");
		return new CoreRangeDomainDescription(name, CoreTypeConverterUtil.convertToInternal(fieldType),
				CoreCollectionTypeConverterUtil.convertToInternal(minValue),
				CoreCollectionTypeConverterUtil.convertToInternal(maxValue));
	}

	/**
	 * Gets the maximum range value.
	 *
	 * @return The max range value.
	 */
	public Object getMaxValue() {
		if (mMaxValue == null) {
			mMaxValue = CoreCollectionTypeConverterUtil.convertToPublic(mCoreRangeDomainDescription.getMaxValue());
		}
		return mMaxValue;
	}

	/**
	 * Sets the maximum range value.
	 *
	 * @param maxValue The maximum range value.
	 */
	public void setMaxValue(Object maxValue) {
		// The cache is updated before core, so after a failed conversion the getter can return a
		// value core never received.
		Check.throwIfNull(maxValue, "maxValue");
		mMaxValue = maxValue;
		mCoreRangeDomainDescription.setMaxValue(CoreCollectionTypeConverterUtil.convertToInternal(maxValue));
	}

	/**
	 * Gets the minimum range value.
	 *
	 * @return The min range value.
	 */
	public Object getMinValue() {
		if (mMinValue == null) {
			mMinValue = CoreCollectionTypeConverterUtil.convertToPublic(mCoreRangeDomainDescription.getMinValue());
		}
		return mMinValue;
	}

	/**
	 * Sets the minimum range value.
	 *
	 * @param minValue The minimum range value.
	 */
	public void setMinValue(Object minValue) {
		// The same order as setMaxValue: the cache is written first, then core.
		Check.throwIfNull(minValue, "minValue");
		mMinValue = minValue;
		mCoreRangeDomainDescription.setMinValue(CoreCollectionTypeConverterUtil.convertToInternal(minValue));
	}

	@Override
	public CoreRangeDomainDescription getInternal() {
		return mCoreRangeDomainDescription;
	}

	public static RangeDomainDescription createFromInternal(CoreRangeDomainDescription coreRangeDomainDescription) {
		return coreRangeDomainDescription == null ? null : new RangeDomainDescription(coreRangeDomainDescription);
	}
}
