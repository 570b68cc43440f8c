package com.esri.arcgisruntime.portal;

import com.google.gson.annotations.SerializedName;

/**
 * The annotation value is the JSON token used in serialization, and toString returns the same
 * token; keep the two in step.
 */
public enum Portal$Mode {

  @SerializedName("singletenant")
  SINGLE_TENANT("singletenant"),

  @SerializedName("multitenant")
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
