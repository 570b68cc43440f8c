package com.esri.arcgisruntime.internal.jni;

/**
 * Each constant holds the int code that native code uses for it; getValue and fromValue convert in
 * both directions.
 */
public enum CoreReroutingStrategy {
	

	TONEXTWAYPOINT(0),
	TONEXTSTOP(1),
	RESEQUENCESTOPSONLY(2);
	
	
	 private final int value;

	/**
	 * Returns the constant with the given native value.
	 * @param value - the native value
	 * @return CoreReroutingStrategy
	 */
	public static CoreReroutingStrategy fromValue(int value) {
		// This is a linear scan over the three constants. An unknown code throws, so it never
		// returns null.
		CoreReroutingStrategy enumResult = null;
		for (CoreReroutingStrategy type : values()) {
           if (value == type.value) {
              enumResult = type;
              break;
           }
       }
       if (enumResult == null) {
           throw new UnsupportedOperationException("Value " + value + " not found in " + CoreReroutingStrategy.class.getSimpleName() + ".values()");
       }
	    return enumResult;
	}

	/**
	 * The number equivalent for the enum.
	 * @return int
	 */
	public final int getValue() {
		return value;
	}

	/**
	 * Enum has a private constructor.
	 * @param value
	 */
	private CoreReroutingStrategy(int value) {
		this.value = value;
	}

}
