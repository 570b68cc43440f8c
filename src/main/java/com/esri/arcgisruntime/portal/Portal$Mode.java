package com.esri.arcgisruntime.portal;

import com.a.a.a.b;

/**
 * The annotation value is the JSON token used in serialization, and toString returns the same
 * token; keep the two in step.
 */
public enum Portal$Mode {

  @b(a = "singletenant")
  SINGLE_TENANT("singletenant"),

  @b(a = "multitenant")
  MULTI_TENANT("multitenant");

  private final String mMode;

  Portal$Mode(String mode) {
    mMode = mode;
  }

  @Override
  public final String toString() {
    return mMode;
  }
}
