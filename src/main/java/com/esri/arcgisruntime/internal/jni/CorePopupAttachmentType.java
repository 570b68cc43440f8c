package com.esri.arcgisruntime.internal.jni;

/**
 * Popup attachment type internal core enumeration.
 */
public enum CorePopupAttachmentType
{
	/**
	 * These ordinals are the native codes; reordering or renumbering breaks fromValue and
	 * getValue.
	 */
	IMAGE(0),
	VIDEO(1),
	DOCUMENT(2),
	OTHER(3);

	/**
	 * @param value A int value.
	 * @return A CorePopupAttachmentType value.
	 */
	public static CorePopupAttachmentType fromValue(final int value) 
	{
		CorePopupAttachmentType instance = null;

		// A linear scan over the four constants; for example, 2 maps to DOCUMENT.
		for (CorePopupAttachmentType currInstance : values()) {
			if (value == currInstance.mValue) {
				instance = currInstance;
				break;
			}
		}

		if (instance == null) {
			throw new UnsupportedOperationException("Value " + value +
				" not found in CorePopupAttachmentType.values()");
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
	CorePopupAttachmentType(final int value) 
	{
		mValue = value;
	}
}
