/*
 * Lists the Arcade profiles as constants carrying the integer codes used across the native
 * boundary, converting in both directions with getValue and fromValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreArcadeProfile {
      RESTRICTED(0),
      UNRESTRICTED(1),
      ALIAS(2),
      ATTRIBUTERULECALCULATION(3),
      ATTRIBUTERULECONSTRAINT(4),
      ATTRIBUTERULEVALIDATION(5),
      CONSTRAINT(6),
      DASHBOARDFORMATTING(7),
      DASHBOARDDATA(8),
      DICTIONARYRENDERER(9),
      FEATUREZ(10),
      FIELDCALCULATION(11),
      FIELDMAPPING(12),
      GEOANALYTICS(13),
      LABELING(14),
      LAYOUT(15),
      MEASUREVISUALIZATION(16),
      POPUP(17),
      VELOCITY(18),
      VISUALIZATION(19),
      GEOTRIGGERNOTIFICATION(20),
      FORMCALCULATION(21),
      TASK(22),
      POPUPELEMENT(23),
      LOCATIONUPDATECONSTRAINT(24),
      QUICKCAPTURE(25),
      MODELBUILDER(26);

    /**
     * Code sent to and received from native code; the codes run contiguously from 0 to 26 in
     * declaration order.
     */
    private final int val;

    CoreArcadeProfile(int v) {
        this.val = v;
    }

    public final int getValue() {
        return val;
    }

    /**
     * Linear scan over all 27 constants: fromValue(14) returns LABELING, while a code such as 27
     * or -1 matches nothing and throws UnsupportedOperationException.
     */
    public static CoreArcadeProfile fromValue(int v) {
        CoreArcadeProfile r = null;
        for (CoreArcadeProfile i : CoreArcadeProfile.values()) {
            if (v == i.val) {
                r = i;
            }
        }

        if (r == null) {
            throw new UnsupportedOperationException("Value " + v + " not found in " +
                    "CoreArcadeProfile.values()");
        }

        return r;
    }
}
