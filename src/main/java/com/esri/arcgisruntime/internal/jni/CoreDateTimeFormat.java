/*
 * Enumerates date and time display formats with integer codes 0 to 29. The codes are assigned in
 * declaration order, so each code equals the constant's ordinal. fromValue maps a code back to its
 * constant.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Defines values for date formatting.
 */
public enum CoreDateTimeFormat
{
	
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
	LONGTIME(16),
	SHORTTIME(17),
	DAYSHORTMONTHYEARLONGTIME(18),
	DAYSHORTMONTHYEARLONGTIME24(19),
	DAYSHORTMONTHYEARSHORTTIME(20),
	DAYSHORTMONTHYEARSHORTTIME24(21),
	LONGDATELONGTIME(22),
	LONGDATELONGTIME24(23),
	LONGDATESHORTTIME(24),
	LONGDATESHORTTIME24(25),
	LONGMONTHDAYYEARLONGTIME(26),
	LONGMONTHDAYYEARLONGTIME24(27),
	LONGMONTHDAYYEARSHORTTIME(28),
	LONGMONTHDAYYEARSHORTTIME24(29);
	
	/**
	 * Fixed integer code for each constant, set by the constructor.
	 */
	private final int mValue;
	
	CoreDateTimeFormat(int value)
	{
		mValue = value;
	}
	
	/**
	 * Performs a linear search over values(). For example, fromValue(13) returns
	 * SHORTDATESHORTTIME24, while 30 or any negative code throws UnsupportedOperationException.
	 */
	public static CoreDateTimeFormat fromValue(int value)
	{
		CoreDateTimeFormat coreDateTimeFormat = null;
		
		for(CoreDateTimeFormat value_ : values())
		{
			if(value == value_.mValue)
			{
				coreDateTimeFormat = value_;
				break;
			}
		}
		
		if(null == coreDateTimeFormat)
			throw new UnsupportedOperationException("Value "+value+" not found in CoreDateTimeFormat.values()");
		
		return coreDateTimeFormat;
	}
	
	public final int getValue()
	{
		return mValue;
	}
	
}
