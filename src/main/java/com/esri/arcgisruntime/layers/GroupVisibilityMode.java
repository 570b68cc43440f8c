package com.esri.arcgisruntime.layers;

/**
 * Visibility mode for group layer sub-layers. This controls the way visibility of individual sub-layers is computed.
 */
public enum GroupVisibilityMode
{
  /**
   * Individual sub-layers have their own visibility, including the individually assigned scale range.
   */
  INDEPENDENT,

  /**
   * Sub-layer hierarchy: visibility and scale range as defined by the parent GroupLayer propagate to sub-layers.
   */
  INHERITED,

  /**
   * At most one of the sub-layer is visible (at any given time during map display). To determine which one,
   * the sub-layers are first examined to find one that is visible according to its scale range. Among those,
   * the first of them is displayed, whereas all others are hidden.
   */
  EXCLUSIVE,
}
