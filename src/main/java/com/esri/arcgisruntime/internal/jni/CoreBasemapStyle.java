/*
 * Maps each basemap style to the fixed integer code that crosses the native boundary, and
 * fromValue performs the reverse lookup. The codes are not contiguous: one run starts at 0 and the
 * other at 101, so ordinal() cannot stand in for getValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreBasemapStyle {
	ARCGISIMAGERY(0),
	ARCGISIMAGERYSTANDARD(1),
	ARCGISIMAGERYLABELS(2),
	ARCGISLIGHTGRAY(3),
	ARCGISLIGHTGRAYBASE(4),
	ARCGISLIGHTGRAYLABELS(5),
	ARCGISDARKGRAY(6),
	ARCGISDARKGRAYBASE(7),
	ARCGISDARKGRAYLABELS(8),
	ARCGISNAVIGATION(9),
	ARCGISNAVIGATIONNIGHT(10),
	ARCGISSTREETS(11),
	ARCGISSTREETSNIGHT(12),
	ARCGISSTREETSRELIEF(13),
	ARCGISTOPOGRAPHIC(14),
	ARCGISOCEANS(15),
	ARCGISOCEANSBASE(16),
	ARCGISOCEANSLABELS(17),
	ARCGISTERRAIN(18),
	ARCGISTERRAINBASE(19),
	ARCGISTERRAINDETAIL(20),
	ARCGISCOMMUNITY(21),
	ARCGISCHARTEDTERRITORY(22),
	ARCGISCOLOREDPENCIL(23),
	ARCGISNOVA(24),
	ARCGISMODERNANTIQUE(25),
	ARCGISMIDCENTURY(26),
	ARCGISNEWSPAPER(27),
	ARCGISHILLSHADELIGHT(28),
	ARCGISHILLSHADEDARK(29),
	ARCGISSTREETSRELIEFBASE(30),
	ARCGISTOPOGRAPHICBASE(31),
	ARCGISCHARTEDTERRITORYBASE(32),
	ARCGISMODERNANTIQUEBASE(33),
	ARCGISHUMANGEOGRAPHY(34),
	ARCGISHUMANGEOGRAPHYBASE(35),
	ARCGISHUMANGEOGRAPHYDETAIL(36),
	ARCGISHUMANGEOGRAPHYLABELS(37),
	ARCGISHUMANGEOGRAPHYDARK(38),
	ARCGISHUMANGEOGRAPHYDARKBASE(39),
	ARCGISHUMANGEOGRAPHYDARKDETAIL(40),
	ARCGISHUMANGEOGRAPHYDARKLABELS(41),
	ARCGISOUTDOOR(42),
	/**
	 * Codes jump from 42 to 101 here; the gap values have no constant, and fromValue rejects them.
	 */
	OSMSTANDARD(101),
	OSMSTANDARDRELIEF(102),
	OSMSTANDARDRELIEFBASE(103),
	OSMSTREETS(104),
	OSMSTREETSRELIEF(105),
	OSMLIGHTGRAY(106),
	OSMLIGHTGRAYBASE(107),
	OSMLIGHTGRAYLABELS(108),
	OSMDARKGRAY(109),
	OSMDARKGRAYBASE(110),
	OSMDARKGRAYLABELS(111),
	OSMSTREETSRELIEFBASE(112),
	OSMBLUEPRINT(113),
	OSMHYBRID(114),
	OSMHYBRIDDETAIL(115),
	OSMNAVIGATION(116),
	OSMNAVIGATIONDARK(117);

	private final int mValue;

	private CoreBasemapStyle(int value) 
	{
		mValue = value;
	}

	/**
	 * Linear scan over all constants. An unknown code throws UnsupportedOperationException rather
	 * than returning null: fromValue(101) returns OSMSTANDARD, while fromValue(50) throws.
	 */
	public static CoreBasemapStyle fromValue(int value)
	{
		CoreBasemapStyle result = null;

		for(CoreBasemapStyle enumItem : CoreBasemapStyle.values())
		{
			if(value == enumItem.mValue)
			{
				result = enumItem;
				break;
			}
		}

		if(result == null)
		{
			throw new UnsupportedOperationException("Value " + value + " not found in CoreBasemapStyle.values()");
		}

		return result;
	}

	/**
	 * This is the code the CoreBasemap style constructors pass to native code.
	 */
	public final int getValue() 
	{
		return mValue;
	}
}
