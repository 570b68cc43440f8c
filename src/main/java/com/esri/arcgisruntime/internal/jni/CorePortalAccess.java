/*
 * Maps native integer codes for portal access levels to enum constants and back; UNKNOWN is -1 and
 * the others run from 0 to 3.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CorePortalAccess
{
  UNKNOWN(-1), 
  ORGANIZATION(0), 
  PRIVATE(1), 
  PUBLIC(2), 
  SHARED(3);

  private final int mValue;

  private CorePortalAccess(int value) {
    mValue = value;
  }

  public final int getValue()
  {
    return mValue;
  }

  /**
   * Linear search over values(); an unmatched code such as 4 throws UnsupportedOperationException
   * instead of returning null.
   */
  public static CorePortalAccess fromValue(int value)
  {
    CorePortalAccess ret = null;
    for (CorePortalAccess e : values()) {
      if (value == e.mValue) {
        ret = e;
        break;
      }
    }

    if (ret == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CorePortalAccess.values()");
    }
    return ret;
  }
}
