/*
 * Wraps a native display filter definition so callers can hold it and pass it back through
 * getInternal; createFromInternal maps a null native object to null.
 */
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreDisplayFilterDefinition;

/**
 * Represents a display filter definition.
 */
public class DisplayFilterDefinition {
  private final CoreDisplayFilterDefinition mCoreDisplayFilterDefinition;

  protected DisplayFilterDefinition(CoreDisplayFilterDefinition coreDisplayFilterDefinition) {
    mCoreDisplayFilterDefinition = coreDisplayFilterDefinition;
  }

  public CoreDisplayFilterDefinition getInternal() {
    return mCoreDisplayFilterDefinition;
  }

  public static DisplayFilterDefinition createFromInternal(CoreDisplayFilterDefinition coreDisplayFilterDefinition) {
    if (coreDisplayFilterDefinition == null) {
      return null;
    }
    else {
      // Each call builds a fresh wrapper with no lookup, so two calls with the same native object
      // return distinct instances.
      return new DisplayFilterDefinition(coreDisplayFilterDefinition);
    }
  }
}
