package com.esri.arcgisruntime.internal.jni;

/**
 * Popup attachments display type internal core enumeration.
 */
public enum CorePopupAttachmentsDisplayType
{
	/**
	 * The numbers must match the native enum codes, for example PREVIEW is 1.
	 */
	LIST(0),
	PREVIEW(1),
	AUTO(2);

	/**
	 * @param value A int value.
	 * @return A CorePopupAttachmentsDisplayType value.
	 */
	public static CorePopupAttachmentsDisplayType fromValue(final int value) 
	{
		CorePopupAttachmentsDisplayType instance = null;

		// Codes outside 0 to 2 fall through to the exception below.
		for (CorePopupAttachmentsDisplayType currInstance : values()) {
			if (value == currInstance.mValue) {
				instance = currInstance;
				break;
			}
		}

		if (instance == null) {
			throw new UnsupportedOperationException("Value " + value +
				" not found in CorePopupAttachmentsDisplayType.values()");
		}

		return instance;
	}

	/**
	 * getter.
	 * @return A int value.
	 */
	public final int getValue() 
	{
		return this.mValue;
	}

	private final int mValue;

	/**
	 * Constructor.
	 * @param value A int value.
	 */
	CorePopupAttachmentsDisplayType(final int value) 
	{
		mValue = value;
	}
}
