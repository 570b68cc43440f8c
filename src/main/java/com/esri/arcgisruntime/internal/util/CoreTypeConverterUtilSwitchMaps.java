/*
 * Declares an empty class, visible only within this package, with no fields or methods.
 */
package com.esri.arcgisruntime.internal.util;

class CoreTypeConverterUtilSwitchMaps {
}
