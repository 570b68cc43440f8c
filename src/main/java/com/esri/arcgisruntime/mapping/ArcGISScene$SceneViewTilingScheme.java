package com.esri.arcgisruntime.mapping;

/**
 * Defines the tiling scheme of an {@code ArcGISScene}.
 */
public enum ArcGISScene$SceneViewTilingScheme {
   /**
    * Order of constants matters only if converters map by ordinal.
    */
   GEOGRAPHIC,
   WEB_MERCATOR
}
