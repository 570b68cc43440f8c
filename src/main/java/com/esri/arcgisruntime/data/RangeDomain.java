package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreRangeDomain;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;

/**
 * The range domain is defined by a minimum and maximum range of values that the field can store.

 * */
  public final class RangeDomain extends Domain {

	/**
	 * Read-only domain; min and max are converted from core on every call and never cached.
	 */
	private final CoreRangeDomain mCoreRangeDomain;

	private RangeDomain(CoreRangeDomain coreRangeDomain) {
		super(coreRangeDomain);
		mCoreRangeDomain = coreRangeDomain;
	}

	public static RangeDomain createFromInternal(CoreRangeDomain coreRangeDomain) {
		return coreRangeDomain == null ? null : new RangeDomain(coreRangeDomain);
	}

	/**
	 * Gets the maximum range value.
	 *
	 * @return The max range value.
	 */
	public Object getMaxValue() {
		return CoreCollectionTypeConverterUtil.convertToPublic(mCoreRangeDomain.getMaxValue());
	}

	/**
	 * Gets the minimum range value.
	 *
	 * @return The min range value.
	 */
	public Object getMinValue() {
		return CoreCollectionTypeConverterUtil.convertToPublic(mCoreRangeDomain.getMinValue());
	}
  }
