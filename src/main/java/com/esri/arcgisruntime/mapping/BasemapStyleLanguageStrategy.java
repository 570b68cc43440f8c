/*
 * Lists the language strategies that basemap style parameters can be given.
 */
package com.esri.arcgisruntime.mapping;

public enum BasemapStyleLanguageStrategy {
    DEFAULT,
    GLOBAL,
    LOCAL,
    APPLICATION_LOCALE
}
