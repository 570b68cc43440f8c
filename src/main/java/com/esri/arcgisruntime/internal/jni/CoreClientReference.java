/*
 * Passes a client object to native code and returns the object native gives back; the runtime
 * initializes when the class loads.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

public class CoreClientReference {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  public static Object fromClientData(Object clientData) {
    return nativeFromClientData(clientData);
  }

  private static native Object nativeFromClientData(Object clientData);
}
