package com.esri.arcgisruntime.internal.util;
import com.esri.arcgisruntime.LicenseLevel;
import com.esri.arcgisruntime.LicenseStatus;
import com.esri.arcgisruntime.LicenseType;
import com.esri.arcgisruntime.arcgisservices.LabelingPlacement;
import com.esri.arcgisruntime.geometry.CoordinateFormatter.LatitudeLongitudeFormat;
import com.esri.arcgisruntime.internal.jni.CoreLabelStackStrategy;
import com.esri.arcgisruntime.internal.jni.CoreLabelTextLayout;
import com.esri.arcgisruntime.internal.jni.CoreLabelTextOrientation;
import com.esri.arcgisruntime.internal.jni.CoreLabelingPlacement;
import com.esri.arcgisruntime.internal.jni.CoreLatitudeLongitudeFormat;
import com.esri.arcgisruntime.internal.jni.CoreLatitudeLongitudeGridLabelFormat;
import com.esri.arcgisruntime.internal.jni.CoreLicenseLevel;
import com.esri.arcgisruntime.internal.jni.CoreLicenseStatus;
import com.esri.arcgisruntime.internal.jni.CoreLicenseType;
import com.esri.arcgisruntime.internal.jni.CoreLightingMode;
import com.esri.arcgisruntime.mapping.labeling.LabelStackStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelTextLayout;
import com.esri.arcgisruntime.mapping.labeling.LabelTextOrientation;
import com.esri.arcgisruntime.mapping.view.LatitudeLongitudeGrid;
import com.esri.arcgisruntime.mapping.view.LayerViewStatus;
import com.esri.arcgisruntime.mapping.view.LightingMode;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

// Static methods that convert between public API enums and their internal core counterparts.
public final class CoreTypeConverterUtil {

  // Labeling-related conversions (public <-> internal); unknown values throw.
  public static LabelStackStrategy convertToPublic(CoreLabelStackStrategy coreLabelStackStrategy) {
    // A null argument fails with NullPointerException at the switch, before any case is checked.
    // The default branch runs only for a core constant that has no case here. This holds for every
    // enum converter in this class.
    switch (coreLabelStackStrategy) {
      case AUTOMATIC:
        return LabelStackStrategy.AUTOMATIC;
      case NONE:
        return LabelStackStrategy.NONE;
      case ALLOW:
        return LabelStackStrategy.ALLOW;
      default:
        // The message names both types and the value, so a failure shows which converter lacks a
        // case.
        throw new UnsupportedOperationException("Conversion from CoreLabelStackStrategy " + coreLabelStackStrategy + " to LabelStackStrategy not supported.");
    }
  }

  /**
   * This must stay the inverse of the matching convertToPublic: converting a constant one way and
   * back returns the same constant. Adding a constant to either enum needs a case in both methods,
   * or the new value throws.
   */
  public static CoreLabelStackStrategy convertToInternal(LabelStackStrategy labelStackStrategy) {
    switch (labelStackStrategy) {
      case AUTOMATIC:
        return CoreLabelStackStrategy.AUTOMATIC;
      case NONE:
        return CoreLabelStackStrategy.NONE;
      case ALLOW:
        return CoreLabelStackStrategy.ALLOW;
      default:
        throw new UnsupportedOperationException("Conversion from LabelStackStrategy " + labelStackStrategy + " to CoreLabelStackStrategy not supported.");
    }
  }

  public static LabelTextLayout convertToPublic(CoreLabelTextLayout coreLabelTextLayout) {
    switch (coreLabelTextLayout) {
      case AUTOMATIC:
        return LabelTextLayout.AUTOMATIC;
      case HORIZONTAL:
        return LabelTextLayout.HORIZONTAL;
      case PERPENDICULAR:
        return LabelTextLayout.PERPENDICULAR;
      case STRAIGHT:
        return LabelTextLayout.STRAIGHT;
      // The names differ only in spelling; the core FOLLOWFEATURE pairs with the public
      // FOLLOW_FEATURE. A rename on either side breaks compilation here rather than mapping
      // wrongly.
      case FOLLOWFEATURE:
        return LabelTextLayout.FOLLOW_FEATURE;
      default:
        throw new UnsupportedOperationException("Conversion from CoreLabelTextLayout " + coreLabelTextLayout + " to LabelTextLayout not supported.");
    }
  }

  public static CoreLabelTextLayout convertToInternal(LabelTextLayout labelTextLayout) {
    switch (labelTextLayout) {
      case AUTOMATIC:
        return CoreLabelTextLayout.AUTOMATIC;
      case HORIZONTAL:
        return CoreLabelTextLayout.HORIZONTAL;
      case PERPENDICULAR:
        return CoreLabelTextLayout.PERPENDICULAR;
      case STRAIGHT:
        return CoreLabelTextLayout.STRAIGHT;
      // This is the reverse of the FOLLOWFEATURE case above; keep the two in step.
      case FOLLOW_FEATURE:
        return CoreLabelTextLayout.FOLLOWFEATURE;
      default:
        throw new UnsupportedOperationException("Conversion from LabelTextLayout " + labelTextLayout + " to CoreLabelTextLayout not supported.");
    }
  }

  public static LabelTextOrientation convertToPublic(CoreLabelTextOrientation coreLabelTextOrientation) {
    switch (coreLabelTextOrientation) {
      case AUTOMATIC:
        return LabelTextOrientation.AUTOMATIC;
      case DIRECTION:
        return LabelTextOrientation.DIRECTION;
      case SCREEN:
        return LabelTextOrientation.SCREEN;
      default:
        throw new UnsupportedOperationException("Conversion from CoreLabelTextOrientation " + coreLabelTextOrientation + " to LabelTextOrientation not supported.");
    }
  }

  public static CoreLabelTextOrientation convertToInternal(LabelTextOrientation labelTextOrientation) {
    switch (labelTextOrientation) {
      case AUTOMATIC:
        return CoreLabelTextOrientation.AUTOMATIC;
      case DIRECTION:
        return CoreLabelTextOrientation.DIRECTION;
      case SCREEN:
        return CoreLabelTextOrientation.SCREEN;
      default:
        throw new UnsupportedOperationException("Conversion from LabelTextOrientation " + labelTextOrientation + " to CoreLabelTextOrientation not supported.");
    }
  }

  /**
   * UNKNOWN is an ordinary constant passed through in both directions, not a fallback. A value
   * with no case still throws rather than turning into UNKNOWN.
   */
  public static LabelingPlacement convertToPublic(CoreLabelingPlacement coreLabelingPlacement) {
    switch (coreLabelingPlacement) {
      case AUTOMATIC:
        return LabelingPlacement.AUTOMATIC;
      case UNKNOWN:
        return LabelingPlacement.UNKNOWN;
      case LINEABOVEAFTER:
        return LabelingPlacement.LINE_ABOVE_AFTER;
      case LINEABOVEALONG:
        return LabelingPlacement.LINE_ABOVE_ALONG;
      case LINEABOVEBEFORE:
        return LabelingPlacement.LINE_ABOVE_BEFORE;
      case LINEABOVEEND:
        return LabelingPlacement.LINE_ABOVE_END;
      case LINEABOVESTART:
        return LabelingPlacement.LINE_ABOVE_START;
      case LINEBELOWAFTER:
        return LabelingPlacement.LINE_BELOW_AFTER;
      case LINEBELOWALONG:
        return LabelingPlacement.LINE_BELOW_ALONG;
      case LINEBELOWBEFORE:
        return LabelingPlacement.LINE_BELOW_BEFORE;
      case LINEBELOWEND:
        return LabelingPlacement.LINE_BELOW_END;
      case LINEBELOWSTART:
        return LabelingPlacement.LINE_BELOW_START;
      case LINECENTERAFTER:
        return LabelingPlacement.LINE_CENTER_AFTER;
      case LINECENTERALONG:
        return LabelingPlacement.LINE_CENTER_ALONG;
      case LINECENTERBEFORE:
        return LabelingPlacement.LINE_CENTER_BEFORE;
      case LINECENTEREND:
        return LabelingPlacement.LINE_CENTER_END;
      case LINECENTERSTART:
        return LabelingPlacement.LINE_CENTER_START;
      case POINTABOVECENTER:
        return LabelingPlacement.POINT_ABOVE_CENTER;
      case POINTABOVELEFT:
        return LabelingPlacement.POINT_ABOVE_LEFT;
      case POINTABOVERIGHT:
        return LabelingPlacement.POINT_ABOVE_RIGHT;
      case POINTBELOWCENTER:
        return LabelingPlacement.POINT_BELOW_CENTER;
      case POINTBELOWLEFT:
        return LabelingPlacement.POINT_BELOW_LEFT;
      case POINTBELOWRIGHT:
        return LabelingPlacement.POINT_BELOW_RIGHT;
      case POINTCENTERCENTER:
        return LabelingPlacement.POINT_CENTER_CENTER;
      case POINTCENTERLEFT:
        return LabelingPlacement.POINT_CENTER_LEFT;
      case POINTCENTERRIGHT:
        return LabelingPlacement.POINT_CENTER_RIGHT;
      case POLYGONALWAYSHORIZONTAL:
        return LabelingPlacement.POLYGON_ALWAYS_HORIZONTAL;
      default:
        throw new UnsupportedOperationException("Conversion from CoreLabelingPlacement " + coreLabelingPlacement + " to LabelingPlacement not supported.");
    }
  }

  /**
   * The line placements follow a position-then-side pattern in both enums. Each of the 27 cases
   * must match its counterpart in convertToPublic exactly, because a swapped pair would compile
   * and still place labels wrongly.
   */
  public static CoreLabelingPlacement convertToInternal(LabelingPlacement labelingPlacement) {
    switch (labelingPlacement) {
      case AUTOMATIC:
        return CoreLabelingPlacement.AUTOMATIC;
      case UNKNOWN:
        return CoreLabelingPlacement.UNKNOWN;
      case LINE_ABOVE_AFTER:
        return CoreLabelingPlacement.LINEABOVEAFTER;
      case LINE_ABOVE_ALONG:
        return CoreLabelingPlacement.LINEABOVEALONG;
      case LINE_ABOVE_BEFORE:
        return CoreLabelingPlacement.LINEABOVEBEFORE;
      case LINE_ABOVE_END:
        return CoreLabelingPlacement.LINEABOVEEND;
      case LINE_ABOVE_START:
        return CoreLabelingPlacement.LINEABOVESTART;
      case LINE_BELOW_AFTER:
        return CoreLabelingPlacement.LINEBELOWAFTER;
      case LINE_BELOW_ALONG:
        return CoreLabelingPlacement.LINEBELOWALONG;
      case LINE_BELOW_BEFORE:
        return CoreLabelingPlacement.LINEBELOWBEFORE;
      case LINE_BELOW_END:
        return CoreLabelingPlacement.LINEBELOWEND;
      case LINE_BELOW_START:
        return CoreLabelingPlacement.LINEBELOWSTART;
      case LINE_CENTER_AFTER:
        return CoreLabelingPlacement.LINECENTERAFTER;
      case LINE_CENTER_ALONG:
        return CoreLabelingPlacement.LINECENTERALONG;
      case LINE_CENTER_BEFORE:
        return CoreLabelingPlacement.LINECENTERBEFORE;
      case LINE_CENTER_END:
        return CoreLabelingPlacement.LINECENTEREND;
      case LINE_CENTER_START:
        return CoreLabelingPlacement.LINECENTERSTART;
      case POINT_ABOVE_CENTER:
        return CoreLabelingPlacement.POINTABOVECENTER;
      case POINT_ABOVE_LEFT:
        return CoreLabelingPlacement.POINTABOVELEFT;
      case POINT_ABOVE_RIGHT:
        return CoreLabelingPlacement.POINTABOVERIGHT;
      case POINT_BELOW_CENTER:
        return CoreLabelingPlacement.POINTBELOWCENTER;
      case POINT_BELOW_LEFT:
        return CoreLabelingPlacement.POINTBELOWLEFT;
      case POINT_BELOW_RIGHT:
        return CoreLabelingPlacement.POINTBELOWRIGHT;
      case POINT_CENTER_CENTER:
        return CoreLabelingPlacement.POINTCENTERCENTER;
      case POINT_CENTER_LEFT:
        return CoreLabelingPlacement.POINTCENTERLEFT;
      case POINT_CENTER_RIGHT:
        return CoreLabelingPlacement.POINTCENTERRIGHT;
      case POLYGON_ALWAYS_HORIZONTAL:
        return CoreLabelingPlacement.POLYGONALWAYSHORIZONTAL;
      default:
        throw new UnsupportedOperationException("Conversion from LabelingPlacement " + labelingPlacement + " to CoreLabelingPlacement not supported.");
    }
  }

  /**
   * This format type is separate from LatitudeLongitudeGrid.LabelFormat below. Each has its own
   * overload and core enum, and they are not interchangeable.
   */
  public static LatitudeLongitudeFormat convertToPublic(CoreLatitudeLongitudeFormat coreLatitudeLongitudeFormat) {
    switch (coreLatitudeLongitudeFormat) {
      case DECIMALDEGREES:
        return LatitudeLongitudeFormat.DECIMAL_DEGREES;
      case DEGREESDECIMALMINUTES:
        return LatitudeLongitudeFormat.DEGREES_DECIMAL_MINUTES;
      case DEGREESMINUTESSECONDS:
        return LatitudeLongitudeFormat.DEGREES_MINUTES_SECONDS;
      default:
        throw new UnsupportedOperationException("Conversion from CoreLatitudeLongitudeFormat " + coreLatitudeLongitudeFormat + " to CoordinateFormatter.LatitudeLongitudeFormat not supported.");
    }
  }

  public static CoreLatitudeLongitudeFormat convertToInternal(LatitudeLongitudeFormat latitudeLongitudeFormat) {
    switch (latitudeLongitudeFormat) {
      case DECIMAL_DEGREES:
        return CoreLatitudeLongitudeFormat.DECIMALDEGREES;
      case DEGREES_DECIMAL_MINUTES:
        return CoreLatitudeLongitudeFormat.DEGREESDECIMALMINUTES;
      case DEGREES_MINUTES_SECONDS:
        return CoreLatitudeLongitudeFormat.DEGREESMINUTESSECONDS;
      default:
        throw new UnsupportedOperationException("Conversion from CoordinateFormatter.LatitudeLongitudeFormat " + latitudeLongitudeFormat + " to CoreLatitudeLongitudeFormat not supported.");
    }
  }

  /**
   * Only two grid label formats are mapped. Any core value without a case here throws instead of
   * falling back to a default.
   */
  public static LatitudeLongitudeGrid.LabelFormat convertToPublic(CoreLatitudeLongitudeGridLabelFormat coreLatitudeLongitudeGridLabelFormat) {
    switch (coreLatitudeLongitudeGridLabelFormat) {
      case DECIMALDEGREES:
        return LatitudeLongitudeGrid.LabelFormat.DECIMAL_DEGREES;
      case DEGREESMINUTESSECONDS:
        return LatitudeLongitudeGrid.LabelFormat.DEGREES_MINUTES_SECONDS;
      default:
        throw new UnsupportedOperationException("Conversion from CoreLatitudeLongitudeGridLabelFormat " + coreLatitudeLongitudeGridLabelFormat + " to LatitudeLongitudeGrid.LabelFormat not supported.");
    }
  }

  public static CoreLatitudeLongitudeGridLabelFormat convertToInternal(LatitudeLongitudeGrid.LabelFormat labelFormat) {
    switch (labelFormat) {
      case DECIMAL_DEGREES:
        return CoreLatitudeLongitudeGridLabelFormat.DECIMALDEGREES;
      case DEGREES_MINUTES_SECONDS:
        return CoreLatitudeLongitudeGridLabelFormat.DEGREESMINUTESSECONDS;
      default:
        throw new UnsupportedOperationException("Conversion from LatitudeLongitudeGrid.LabelFormat " + labelFormat + " to CoreLatitudeLongitudeGridLabelFormat not supported.");
    }
  }

  // Bitmask-based conversion (core status flags are additive bits).
  public static EnumSet<LayerViewStatus> convertToPublic(int layerViewStatusFlags) {

    // Each flag is tested on its own, so several statuses can come back together. For example 9 (1
    // | 8) yields ACTIVE and LOADING, and 0 yields an empty set. The order in which entries are
    // added does not matter, because an EnumSet always iterates in declaration order.
    List<LayerViewStatus> list = new ArrayList<>();
    // Only the bits 1, 2, 4, 8, 16 and 32 are read. Any higher bit adds nothing and raises no
    // error, so 64 on its own gives an empty set. A negative input such as -1 has all six bits set
    // and returns every status.
    if ((layerViewStatusFlags & 1) == 1) {
      list.add(LayerViewStatus.ACTIVE);
    }

    if ((layerViewStatusFlags & 2) == 2) {
      list.add(LayerViewStatus.NOT_VISIBLE);
    }

    if ((layerViewStatusFlags & 4) == 4) {
      list.add(LayerViewStatus.OUT_OF_SCALE);
    }

    if ((layerViewStatusFlags & 8) == 8) {
      list.add(LayerViewStatus.LOADING);
    }

    if ((layerViewStatusFlags & 16) == 16) {
      list.add(LayerViewStatus.ERROR);
    }

    // WARNING is the highest bit read here. A further core flag needs its own test added, or it is
    // dropped without notice.
    if ((layerViewStatusFlags & 32) == 32) {
      list.add(LayerViewStatus.WARNING);
    }

    // EnumSet.copyOf rejects an empty collection
    return list.isEmpty() ? EnumSet.noneOf(LayerViewStatus.class) : EnumSet.copyOf(list);
  }

  /**
   * Overloads are picked by argument type, so each core enum is converted by its own method. The
   * five license levels map one to one by name.
   */
  public static LicenseLevel convertToPublic(CoreLicenseLevel coreLicenseLevel) {
    switch (coreLicenseLevel) {
      case DEVELOPER:
        return LicenseLevel.DEVELOPER;
      case LITE:
        return LicenseLevel.LITE;
      case BASIC:
        return LicenseLevel.BASIC;
      case STANDARD:
        return LicenseLevel.STANDARD;
      case ADVANCED:
        return LicenseLevel.ADVANCED;
      default:
        throw new UnsupportedOperationException("Conversion from CoreLicenseLevel " + coreLicenseLevel + " to LicenseLevel not supported.");
    }
  }

  public static CoreLicenseLevel convertToInternal(LicenseLevel licenseLevel) {
    switch (licenseLevel) {
      case DEVELOPER:
        return CoreLicenseLevel.DEVELOPER;
      case LITE:
        return CoreLicenseLevel.LITE;
      case BASIC:
        return CoreLicenseLevel.BASIC;
      case STANDARD:
        return CoreLicenseLevel.STANDARD;
      case ADVANCED:
        return CoreLicenseLevel.ADVANCED;
      default:
        throw new UnsupportedOperationException("Conversion from LicenseLevel " + licenseLevel + " to CoreLicenseLevel not supported.");
    }
  }

  public static LicenseStatus convertToPublic(CoreLicenseStatus coreLicenseStatus) {
    switch (coreLicenseStatus) {
      case INVALID:
        return LicenseStatus.INVALID;
      case EXPIRED:
        return LicenseStatus.EXPIRED;
      // The core name has no underscore; it pairs with LOGIN_REQUIRED on the public side.
      case LOGINREQUIRED:
        return LicenseStatus.LOGIN_REQUIRED;
      case VALID:
        return LicenseStatus.VALID;
      default:
        throw new UnsupportedOperationException("Conversion from CoreLicenseStatus " + coreLicenseStatus + " to LicenseStatus not supported.");
    }
  }

  public static CoreLicenseStatus convertToInternal(LicenseStatus licenseStatus) {
    switch (licenseStatus) {
      case INVALID:
        return CoreLicenseStatus.INVALID;
      case EXPIRED:
        return CoreLicenseStatus.EXPIRED;
      // This is the reverse of the LOGINREQUIRED case; keep both in step.
      case LOGIN_REQUIRED:
        return CoreLicenseStatus.LOGINREQUIRED;
      case VALID:
        return CoreLicenseStatus.VALID;
      default:
        throw new UnsupportedOperationException("Conversion from LicenseStatus " + licenseStatus + " to CoreLicenseStatus not supported.");
    }
  }

  public static LicenseType convertToPublic(CoreLicenseType coreLicenseType) {
    switch (coreLicenseType) {
      case DEVELOPER:
        return LicenseType.DEVELOPER;
      // NAMEDUSER and LICENSEKEY differ from the public names only by the missing underscore.
      case NAMEDUSER:
        return LicenseType.NAMED_USER;
      case LICENSEKEY:
        return LicenseType.LICENSE_KEY;
      default:
        throw new UnsupportedOperationException("Conversion from CoreLicenseType " + coreLicenseType + " to LicenseType not supported.");
    }
  }

  public static CoreLicenseType convertToInternal(LicenseType licenseType) {
    switch (licenseType) {
      case DEVELOPER:
        return CoreLicenseType.DEVELOPER;
      case NAMED_USER:
        return CoreLicenseType.NAMEDUSER;
      case LICENSE_KEY:
        return CoreLicenseType.LICENSEKEY;
      default:
        throw new UnsupportedOperationException("Conversion from LicenseType " + licenseType + " to CoreLicenseType not supported.");
    }
  }

  /**
   * NOLIGHT and LIGHTANDSHADOWS pair with the underscored public names. LIGHT is spelled the same
   * on both sides.
   */
  public static LightingMode convertToPublic(CoreLightingMode coreLightingMode) {
    switch (coreLightingMode) {
      case NOLIGHT:
        return LightingMode.NO_LIGHT;
      case LIGHT:
        return LightingMode.LIGHT;
      case LIGHTANDSHADOWS:
        return LightingMode.LIGHT_AND_SHADOWS;
      default:
        throw new UnsupportedOperationException("Conversion from CoreLightingMode " + coreLightingMode + " to LightingMode not supported.");
    }
  }

  public static CoreLightingMode convertToInternal(LightingMode lightingMode) {
    switch (lightingMode) {
      case NO_LIGHT:
        return CoreLightingMode.NOLIGHT;
      case LIGHT:
        return CoreLightingMode.LIGHT;
      case LIGHT_AND_SHADOWS:
        return CoreLightingMode.LIGHTANDSHADOWS;
      default:
        throw new UnsupportedOperationException("Conversion from LightingMode " + lightingMode + " to CoreLightingMode not supported.");
    }
  }

}
