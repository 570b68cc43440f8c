package com.esri.arcgisruntime.internal.jni;

/**
* Specifies which types of U-turns are permitted. This parameter does
*         not actually force the solution to contain any U-turns; the solver
*         determines whether to use them by evaluating the cost. When U-turns are
*         permitted, the solver might insert them to avoid the penalty of going off
*         street. If a U-turn is made at an intersection, the cost to turn around
*         is always the same as the travel time on the road.
*/
public enum CoreUTurnPolicy {
	/**
	 * Do not permit U-turns. This setting cannot cause the analysis to be unable
	 *       to reach a solution, even in a dead-end. This allows only 2- or 3-way
	 *       turns.
	 */
	NOTALLOWED(0),
	/**
	 * Allow U-turns but only at dead ends. When the search reaches a dead end,
	 *      the path can turn around. If a cul-de-sac divides two edges, entering
	 *      the cul-de-sac from one edge and exiting to the other is not considered
	 *      a U-turn.
	 */
	ALLOWEDATDEADENDS(1),
	/**
	 * Allow U-turns at intersections with three possible directions (3-way
	 *      intersections) and at dead-ends. Going down a road and returning on the
	 *      opposite side is allowed in a `Y` configuration of roads.
	 */
	ALLOWEDATINTERSECTIONS(2),
	/**
	 * Allow U-turns anywhere, at dead-ends or intersections with any number of
	 *      possible turn directions.
	 */
	ALLOWEDATDEADENDSANDINTERSECTIONS(3);

	//Internal value
	private final int mValue;

	//Constructor
	CoreUTurnPolicy(int value) {
        // These numbers are passed to native code and must keep matching the native policy values
        // 0 to 3.
        mValue = value;
    }

    public static CoreUTurnPolicy fromValue(int value) {
        CoreUTurnPolicy _t = null;
        for (CoreUTurnPolicy t : values()) {
            // Lookup is by stored number, so changing a constant's number changes how native
            // values are read.
            if (value == t.mValue) {
                _t = t;
                break;
            }
        }

        if (_t == null) {
            // Any number outside 0 to 3 throws rather than choosing a policy.
            throw new UnsupportedOperationException("Value " + value + " not found in CoreUTurnPolicy.values()");
        }

        return _t;
    }

    public final int getValue() {
        return mValue;
    }
}
