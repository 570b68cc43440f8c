/*
 * Initializes the runtime environment when the class loads; holds no state.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

/**
 * A string class
 */

public class CoreString {
  
    static {
        ArcGISRuntimeEnvironment.initialize();
    }
}
