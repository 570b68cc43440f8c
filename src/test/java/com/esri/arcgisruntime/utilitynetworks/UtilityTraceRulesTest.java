package com.esri.arcgisruntime.utilitynetworks;

import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Collections;

import org.junit.jupiter.api.Test;

/**
 * Tests the rules that trace conditions, propagators and nearest neighbor searches check in Java before their
 * native objects are built.
 */
public class UtilityTraceRulesTest {

  // a wrapper without a native attribute: every rule below rejects its arguments before the attribute is read
  private final UtilityNetworkAttribute mAttribute = new UtilityNetworkAttribute(null);

  @Test
  public void comparisonValuesMustHaveANetworkAttributeType() {
    // A String is not an accepted type for a comparison value, so IllegalArgumentException is
    // thrown.
    assertThrows(IllegalArgumentException.class,
        () -> new UtilityNetworkAttributeComparison(mAttribute, UtilityAttributeComparisonOperator.EQUAL, "text"));
    // A plain Object is rejected as a value type with IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> new UtilityPropagator(mAttribute,
        UtilityPropagatorFunctionType.BITWISE_AND, UtilityAttributeComparisonOperator.EQUAL, new Object()));
    // A null value throws NullPointerException instead, so null is checked apart from the type
    // check.
    assertThrows(NullPointerException.class, () -> new UtilityPropagator(mAttribute,
        UtilityPropagatorFunctionType.BITWISE_AND, UtilityAttributeComparisonOperator.EQUAL, null));
  }

  @Test
  public void nearestNeighborNeedsAPositiveCountAndAssetTypesOrCategories() {
    // A count of 1 still fails when both the asset type list and the category list are empty. A
    // count of 0 fails as well.
    assertThrows(IllegalArgumentException.class, () -> UtilityNearestNeighbor.createWithAssetTypesAndCategories(
        mAttribute, 1, Collections.emptyList(), Collections.emptyList()));
    assertThrows(IllegalArgumentException.class, () -> UtilityNearestNeighbor.createWithAssetTypesAndCategories(
        mAttribute, 0, Collections.emptyList(), Collections.emptyList()));
  }
}
