package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreUnit;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Represents a unit of measurement.
 * <p>
 * Base class for AngularUnit and LinearUnit.
 */
public class Unit {  

  /* Current implementation is only a wrapper for CoreUnit,
  * enclosing, LinearUnit and AngularUnit (and potentially its new sibling -
  * area units). This essentially is a pure Utility class. It exists as the "common" type for its enclosed classes. */
  
  /**
   * The underlying internal object this class wraps.
   */
  protected final CoreUnit mCoreUnit;
  
  /**
   * Constructs a Unit native core type.
   */
  protected Unit(CoreUnit coreUnit) {
    // May be null; most getters fall back to empty strings or UNKNOWN when it is.
    mCoreUnit = coreUnit;
  }

  /**
   * Gets the unit name.
   *
   * @return the unit name
   */
  public String getName() {
    if(mCoreUnit != null) {
      return mCoreUnit.getName();
    }
    else {
      return "";
    }
  }

  /**
   * Gets the unit's numeric identifier for the EPSG database.
   *
   * @return the WKID
   */
  public int getWkid() {
    // Unlike the other getters, this one has no null guard on the core object.
    return mCoreUnit.getWKID();
  }

  /**
   * Gets the unit's abbreviation.
   *
   * @return the abbreviation
   */
  public String getAbbreviation() {
    if(mCoreUnit != null) {
      return mCoreUnit.getAbbreviation();
    }
    else {
      return "";
    }
  }
  
  /**
   * Gets the unit's display name, which is equal to the unit's plural name.
   *
   * @return the display name
   */
  public String getDisplayName() {
    if(mCoreUnit != null) {
      return mCoreUnit.getDisplayName();
    }
    else {
      return "";
    }
  }

  /**
   * Gets the unit type.
   *
   * @return the unit type
   * @deprecated since 200.1.0. Use getClass() to determine unit type
   */
  @Deprecated(since = "200.1.0", forRemoval = true)
  public UnitType getUnitType() {
    if(mCoreUnit != null) {
      // The public type comes from the core object type through the converter.
      return CoreTypeConverterUtil.convertToPublic(mCoreUnit.getObjectType());
    }
    else {
      return UnitType.UNKNOWN;
    }
  }

  /**
   * Gets the unit's plural display name
   *
   * @return the plural display name
   */
  public String getPluralDisplayName() {
    if(mCoreUnit != null) {
      return mCoreUnit.getPluralDisplayName();
    }
    else {
      return "";
    }
  }

  /**
   * Returns the specific unit that corresponds to the input WKID.
   *
   * @param wkid the input WKID
   * @return the unit
   */
  public static Unit fromWkid(int wkid) {
    // The converter chooses the concrete Unit subclass for the WKID.
    return CoreTypeConverterUtil.convertToPublic(CoreUnit.fromWKID(wkid));
  }

  public CoreUnit getInternal() {
    return mCoreUnit;
  }
}
