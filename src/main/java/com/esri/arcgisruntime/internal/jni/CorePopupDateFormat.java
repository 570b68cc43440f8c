/*
 * Translates between integer codes and date format constants in both directions: fromValue
 * searches the declared constants for a matching code, and getValue returns a constant's code.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Popup date format internal core enumeration.
 */
public enum CorePopupDateFormat
{
	/**
	 * UNKNOWN takes -1, so the valid codes run from -1 to 27 with no gaps.
	 */
	UNKNOWN(-1),
	DAYSHORTMONTHYEAR(0),
	LONGDATE(1),
	LONGMONTHDAYYEAR(2),
	LONGMONTHYEAR(3),
	SHORTDATE(4),
	SHORTDATELE(5),
	SHORTDATELELONGTIME(6),
	SHORTDATELELONGTIME24(7),
	SHORTDATELESHORTTIME(8),
	SHORTDATELESHORTTIME24(9),
	SHORTDATELONGTIME(10),
	SHORTDATELONGTIME24(11),
	SHORTDATESHORTTIME(12),
	SHORTDATESHORTTIME24(13),
	SHORTMONTHYEAR(14),
	YEAR(15),
	DAYSHORTMONTHYEARLONGTIME(16),
	DAYSHORTMONTHYEARLONGTIME24(17),
	DAYSHORTMONTHYEARSHORTTIME(18),
	DAYSHORTMONTHYEARSHORTTIME24(19),
	LONGDATELONGTIME(20),
	LONGDATELONGTIME24(21),
	LONGDATESHORTTIME(22),
	LONGDATESHORTTIME24(23),
	LONGMONTHDAYYEARLONGTIME(24),
	LONGMONTHDAYYEARLONGTIME24(25),
	LONGMONTHDAYYEARSHORTTIME(26),
	LONGMONTHDAYYEARSHORTTIME24(27);

	/**
	 * @param value A int value.
	 * @return A CorePopupDateFormat value.
	 */
	public static CorePopupDateFormat fromValue(final int value) 
	{
		CorePopupDateFormat instance = null;

		// Linear scan in declaration order; for example, code 27 matches only on the last of the
		// 29 constants.
		for (CorePopupDateFormat currInstance : values()) {
			if (value == currInstance.mValue) {
				instance = currInstance;
				break;
			}
		}

		// Any code outside -1..27, such as 28, leaves instance null and throws instead of
		// returning null.
		if (instance == null) {
			throw new UnsupportedOperationException("Value " + value +
				" not found in CorePopupDateFormat.values()");
		}

		return instance;
	}

	/**
	 * getter.
	 * @return A int value.
	 */
	public final int getValue() 
	{
		// Returns the same code that fromValue matches, so fromValue(f.getValue()) yields f for
		// every constant.
		return this.mValue;
	}

	private final int mValue;

	/**
	 * Constructor.
	 * @param value A int value.
	 */
	CorePopupDateFormat(final int value) 
	{
		mValue = value;
	}
}
