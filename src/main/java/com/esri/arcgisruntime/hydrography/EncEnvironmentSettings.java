package com.esri.arcgisruntime.hydrography;

import com.esri.arcgisruntime.internal.jni.CoreENCDisplayCategories;
import com.esri.arcgisruntime.internal.jni.CoreENCDisplaySettings;
import com.esri.arcgisruntime.internal.jni.CoreENCLayer;
import com.esri.arcgisruntime.internal.jni.CoreENCMarinerSettings;
import com.esri.arcgisruntime.internal.jni.CoreENCTextGroupVisibilitySettings;
import com.esri.arcgisruntime.internal.jni.CoreENCViewingGroupSettings;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * A collection of EncExchangeSet environment variables. These settings specify the display settings such as color
 * scheme, elements to display, etc.
 */
public final class EncEnvironmentSettings {

  /**
   * Cached wrapper shared by every caller; it is created at most once and is never rebuilt, even
   * if the core settings object changes.
   */
  private static DisplaySettings sDisplaySettings;

  /**
   * Gets the display settings, which include such things as the color scheme, symbolization settings, and visibility of
   * various marine features.
   * 
   * @return the display settings
   */
  public static DisplaySettings getDisplaySettings() {
    // The check and the assignment are not synchronized, so two threads arriving together may each
    // build a wrapper, and one of them is discarded.
    if (sDisplaySettings == null) {
      // If the core returns null display settings, createFromInternal yields null, so the next
      // call tries again instead of caching a failure.
      sDisplaySettings = DisplaySettings
          .createFromInternal(CoreENCLayer.getEnvironmentSettings().getDisplaySettings());
    }
    return sDisplaySettings;
  }

  /**
   * Sets the resource path, the location of the ENC resource files.
   * 
   * @param resourcePath the resource path
   */
  public static void setResourcePath(String resourcePath) {
    // Writes straight through to the core environment settings; nothing is cached on the Java
    // side, so getResourcePath reflects the core value.
    CoreENCLayer.getEnvironmentSettings().setResourcePath(resourcePath);
  }

  /**
   * Gets the resource path, the location of the ENC resource files.
   * 
   * @return the resource path
   */
  public static String getResourcePath() {
    return CoreENCLayer.getEnvironmentSettings().getResourcePath();
  }

  /**
   * Sets the path to the location where the SENC data are to be stored/retrieved.
   * 
   * @param sencDataPath the SENC data path
   */
  public static void setSencDataPath(String sencDataPath) {
    // Written straight through to the core, like the resource path; no null or empty check happens
    // here.
    CoreENCLayer.getEnvironmentSettings().setSENCDataPath(sencDataPath);
  }

  /**
   * Gets the path to the location where the SENC data are to be stored/retrieved.
   * 
   * @return the SENC data path
   */
  public static String getSencDataPath() {
    return CoreENCLayer.getEnvironmentSettings().getSENCDataPath();
  }

  /**
   * Contains settings that define the display of ENC data. These display settings are a part of the collection of
   * ENC-specific properties under {@link EncEnvironmentSettings}.
   */
  public static final class DisplaySettings {

    /**
     * Root core object; the three child wrappers are built lazily from its sub-objects.
     */
    private final CoreENCDisplaySettings mCoreEncDisplaySettings;
    private MarinerSettings mMarinerSettings;
    private ViewingGroupSettings mViewingGroupSettings;
    private TextGroupVisibilitySettings mTextGroupVisibilitySettings;

    private DisplaySettings(CoreENCDisplaySettings coreEncDisplaySettings) {
      mCoreEncDisplaySettings = coreEncDisplaySettings;
    }

    /**
     * Gets the mariner settings.
     *
     * @return the mariner settings.
     */
    public final MarinerSettings getMarinerSettings() {
      // Lazy creation with no locking: concurrent first calls may build duplicate wrappers of the
      // same core object, and a null result is retried on the next call.
      if (mMarinerSettings == null) {
        mMarinerSettings = MarinerSettings
            .createFromInternal(mCoreEncDisplaySettings.getMarinerSettings());
      }
      return mMarinerSettings;
    }

    /**
     * Gets the viewing group settings.
     * 
     * @return the viewing group settings
     */
    public final ViewingGroupSettings getViewingGroupSettings() {
      // Built on first use and then cached, like the mariner settings.
      if (mViewingGroupSettings == null) {
        mViewingGroupSettings = ViewingGroupSettings
            .createFromInternal(mCoreEncDisplaySettings.getViewingGroupSettings());
      }
      return mViewingGroupSettings;
    }

    /**
     * Gets the text group visibility settings
     * 
     * @return the text group visibility settings
     */
    public final TextGroupVisibilitySettings getTextGroupVisibilitySettings() {
      // Built on first use and then cached, like the other two child wrappers.
      if (mTextGroupVisibilitySettings == null) {
        mTextGroupVisibilitySettings = TextGroupVisibilitySettings
            .createFromInternal(mCoreEncDisplaySettings.getTextGroupVisibilitySettings());
      }
      return mTextGroupVisibilitySettings;
    }

    // Gets the core ENC display settings.
    public final CoreENCDisplaySettings getInternal() {
      return mCoreEncDisplaySettings;
    }

    // Wraps the core ENC display settings; returns null for null.
    public static DisplaySettings createFromInternal(
        CoreENCDisplaySettings coreEncDisplaySettings) {
      // A null core object maps to null, which EncEnvironmentSettings relies on to leave its cache
      // empty.
      if (coreEncDisplaySettings != null) {
        return new DisplaySettings(coreEncDisplaySettings);
      }
      return null;
    }

    /**
     * Defines how depth information is displayed on a chart.
     */
    public static final class MarinerSettings {

      /**
       * Every property is delegated to this core object; this class keeps no copy of any value.
       */
      private final CoreENCMarinerSettings mCoreMarinerSettings;
      /**
       * Created lazily by getDisplayCategories and then reused, so callers share one wrapper.
       */
      private DisplayCategories mDisplayCategories;

      /**
       * Private; createFromInternal guarantees a non-null core object.
       */
      private MarinerSettings(CoreENCMarinerSettings coreMarinerSettings) {
        mCoreMarinerSettings = coreMarinerSettings;
      }

      /**
       * Gets the object area symbolization type specifying the general appearance of objects that are not light-emitting
       * such as buoys and beacons. This setting also affects the appearance of land areas.
       *
       * @return the object area symbolization type
       */
      public final AreaSymbolizationType getAreaSymbolizationType() {
        // The public enum is produced from the core value by CoreTypeConverterUtil; an unmapped core
        // value depends on that converter.
        return CoreTypeConverterUtil.convertToPublic(mCoreMarinerSettings.getAreaSymbolizationType());
      }

      /**
       * Sets the object area symbolization type specifying the general appearance of objects that are not light-emitting
       * such as buoys and beacons. This setting also affects the appearance of land areas.
       *
       * @param areaSymbolizationType the object area symbolization type
       */
      public final void setAreaSymbolizationType(
          AreaSymbolizationType areaSymbolizationType) {
        // Null is rejected before conversion, so the core never receives a converted null.
        Check.throwIfNull(areaSymbolizationType, "areaSymbolizationType");
        mCoreMarinerSettings.setAreaSymbolizationType(CoreTypeConverterUtil.convertToInternal(areaSymbolizationType));
      }

      /**
       * Gets the general color scheme such as day, dusk, or night. Usually corresponds to time of operation.
       *
       * @return the color scheme
       */
      public final ColorScheme getColorScheme() {
        return CoreTypeConverterUtil.convertToPublic(mCoreMarinerSettings.getColorScheme());
      }

      /**
       * Sets the general color scheme such as day, dusk, or night. Usually corresponds to time of operation.
       *
       * @param colorScheme the color scheme
       */
      public final void setColorScheme(ColorScheme colorScheme) {
        // Rejected before conversion, as for the area symbolization type.
        Check.throwIfNull(colorScheme, "colorScheme");
        mCoreMarinerSettings.setColorScheme(CoreTypeConverterUtil.convertToInternal(colorScheme));
      }

      /**
       * Gets a value indicating whether data quality indicators should be displayed.
       * 
       * @return {@code true} if data quality indicators should be displayed; otherwise {@code false}
       */
      public final boolean isDataQuality() {
        return mCoreMarinerSettings.getDataQuality();
      }

      /**
       * Sets a value indicating whether data quality indicators should be displayed.
       * 
       * @param dataQuality {@code true} if data quality indicators should be displayed; otherwise {@code false}
       */
      public final void setIsDataQuality(boolean dataQuality) {
        mCoreMarinerSettings.setDataQuality(dataQuality);
      }

      /**
       * Gets the deep water contour for ENC data. All marine areas deeper than this value are shown as deep.
       * 
       * @return the deep water contour
       */
      public final double getDeepContour() {
        // Returned as stored in the core; no unit conversion or range check happens on the Java side.
        return mCoreMarinerSettings.getDeepContour();
      }

      /**
       * Sets the deep water contour for ENC data. All marine areas deeper than this value are shown as deep.
       * 
       * @param deepContour the deep water contour
       */
      public final void setDeepContour(double deepContour) {
        // No check of order against the safety or shallow contours is made here; any such rule is left
        // to the core.
        mCoreMarinerSettings.setDeepContour(deepContour);
      }

      /**
       * Gets the display categories settings of this object.
       * 
       * @return the display categories
       */
      public final DisplayCategories getDisplayCategories() {
        // A null result is not cached, so each call retries while the core returns null display
        // categories.
        if (mDisplayCategories == null) {
          // Built once from the core's display categories and reused afterward; resetToDefaults does
          // not rebuild it.
          mDisplayCategories = DisplayCategories
              .createFromInternal(mCoreMarinerSettings.getDisplayCategories());
        }
        return mDisplayCategories;
      }

      /**
       * Gets the measurement units to display depth-related numbers such as isolated point depths on depth areas or
       * soundings.
       * 
       * @return the measurement units for depths
       */
      public final DisplayDepthUnits getDisplayDepthUnits() {
        return CoreTypeConverterUtil.convertToPublic(mCoreMarinerSettings.getDisplayDepthUnits());
      }

      /**
       * Sets the measurement units to display depth-related numbers such as isolated point depths on depth areas or
       * soundings.
       * 
       * @param displayDepthUnits the measurement units for depths
       */
      public final void setDisplayDepthUnits(
          DisplayDepthUnits displayDepthUnits) {
        // Null is rejected before conversion, as with the other enum setters.
        Check.throwIfNull(displayDepthUnits, "displayDepthUnits");
        mCoreMarinerSettings.setDisplayDepthUnits(CoreTypeConverterUtil.convertToInternal(displayDepthUnits));
      }

      /**
       * Gets a value indicating whether NOBJNM (national object name) text should be displayed.
       * 
       * @return {@code true} if NOBJNM text should be displayed; otherwise {@code false}
       */
      public final boolean isDisplayNOBJNM() {
        return mCoreMarinerSettings.getDisplayNOBJNM();
      }

      /**
       * Sets a value indicating whether NOBJNM (national object name) text should be displayed.
       * 
       * @param displayNOBJNM {@code true} if NOBJNM text should be displayed; otherwise {@code false}
       */
      public final void setIsDisplayNOBJNM(boolean displayNOBJNM) {
        mCoreMarinerSettings.setDisplayNOBJNM(displayNOBJNM);
      }

      /**
       * Gets a value indicating whether scale minimum for rendering should be honored.
       * 
       * @return {@code true} if the scale minimum for rendering should be honored; otherwise {@code false}
       */
      public final boolean isHonorSCAMIN() {
        return mCoreMarinerSettings.getHonorSCAMIN();
      }

      /**
       * Sets a value indicating whether scale minimum for rendering should be honored.
       * 
       * @param honorSCAMIN {@code true} if the scale minimum for rendering should be honored; otherwise {@code false}
       */
      public final void setIsHonorSCAMIN(boolean honorSCAMIN) {
        mCoreMarinerSettings.setHonorSCAMIN(honorSCAMIN);
      }

      /**
       * Gets a value indicating whether isolated danger soundings should be displayed even if their depth is greater than
       * the safety contour settings.
       * 
       * @return {@code true} if isolated danger soundings should be displayed; otherwise {@code false}
       */
      public final boolean isIsolatedDangers() {
        return mCoreMarinerSettings.getIsolatedDangers();
      }

      /**
       * Sets a value indicating whether isolated danger soundings should be displayed even if their depth is greater than
       * the safety contour settings.
       * 
       * @param isolatedDangers {@code true} if isolated danger soundings should be displayed; otherwise {@code false}
       */
      public final void setIsIsolatedDangers(boolean isolatedDangers) {
        mCoreMarinerSettings.setIsolatedDangers(isolatedDangers);
      }

      /**
       * Gets a value indicating whether all depth contours should be labeled. The depth contours will be labeled by their
       * depth value and the units set for {@link #getDisplayDepthUnits()}.
       * 
       * @return {@code true} if depth contours should be labeled; otherwise {@code false}
       */
      public final boolean isLabelContours() {
        return mCoreMarinerSettings.getLabelContours();
      }

      /**
       * Sets a value indicating whether all depth contours should be labeled. The depth contours will be labeled by their
       * depth value and the units set for {@link #getDisplayDepthUnits()}.
       * 
       * @param labelContours {@code true} if depth contours should be labeled; otherwise {@code false}
       */
      public final void setIsLabelContours(boolean labelContours) {
        mCoreMarinerSettings.setLabelContours(labelContours);
      }

      /**
       * Gets a value indicating whether the safety contour line should be labeled. The depth will be labeled by the value
       * and the units set for {@link #getDisplayDepthUnits()}.
       * 
       * @return {@code true} if the safety contour line should be labeled; otherwise {@code false}
       */
      public final boolean isLabelSafetyContours() {
        return mCoreMarinerSettings.getLabelSafetyContours();
      }

      /**
       * Sets a value indicating whether the safety contour line should be labeled. The depth will be labeled by the value
       * and the units set for {@link #getDisplayDepthUnits()}.
       * 
       * @param labelSafetyContours {@code true} if the safety contour line should be labeled; otherwise {@code false}
       */
      public final void setIsLabelSafetyContours(boolean labelSafetyContours) {
        mCoreMarinerSettings.setLabelSafetyContours(labelSafetyContours);
      }

      /**
       * Gets the low accuracy setting.
       * 
       * @return {@code true} if the low accuracy setting is on; otherwise {@code false}
       */
      public final boolean isLowAccuracy() {
        return mCoreMarinerSettings.getLowAccuracy();
      }

      /**
       * Sets the low accuracy setting.
       * 
       * @param lowAccuracy {@code true} to turn the low accuracy setting on; otherwise {@code false}
       */
      public final void setIsLowAccuracy(boolean lowAccuracy) {
        mCoreMarinerSettings.setLowAccuracy(lowAccuracy);
      }

      /**
       * Gets the object point symbolization type specifying the general appearance of point symbols such as buoys and
       * beacons.
       *
       * @return the object point symbolization type
       */
      public final PointSymbolizationType getPointSymbolizationType() {
        return CoreTypeConverterUtil.convertToPublic(mCoreMarinerSettings.getPointSymbolizationType());
      }

      /**
       * Sets the object point symbolization type specifying the general appearance of point symbols such as buoys and
       * beacons.
       *
       * @param pointSymbolizationType the object point symbolization type
       */
      public final void setPointSymbolizationType(
          PointSymbolizationType pointSymbolizationType) {
        Check.throwIfNull(pointSymbolizationType, "pointSymbolizationType");
        mCoreMarinerSettings.setPointSymbolizationType(CoreTypeConverterUtil.convertToInternal(pointSymbolizationType));
      }

      /**
       * Gets the safety contour for ENC data.
       * 
       * @return the safety contour
       */
      public final double getSafetyContour() {
        // Returned unchanged from the core, like the deep and shallow contours.
        return mCoreMarinerSettings.getSafetyContour();
      }

      /**
       * Sets the safety contour for ENC data.
       * 
       * @param safetyContour the safety contour
       */
      public final void setSafetyContour(double safetyContour) {
        // Passed through with no validation of NaN, negative values or ordering.
        mCoreMarinerSettings.setSafetyContour(safetyContour);
      }

      /**
       * Gets the shallow water contour for ENC data. All marine areas shallower than this depth are shown with greater
       * visual contrast.
       * 
       * @return the shallow contour
       */
      public final double getShallowContour() {
        return mCoreMarinerSettings.getShallowContour();
      }

      /**
       * Sets the shallow water contour for ENC data. All marine areas shallower than this value are shown with greater
       * visual contrast.
       * 
       * @param shallowContour the shallow contour
       */
      public final void setShallowContour(double shallowContour) {
        // Passed through unchecked, like the other contour values.
        mCoreMarinerSettings.setShallowContour(shallowContour);
      }

      /**
       * Gets a value indicating whether shallow water should be displayed using a pattern covering the areas. If set to
       * false it is intended that depth colors are used.
       * 
       * @return {@code true} if shallow water can be displayed using a pattern covering the area; otherwise {@code false}
       *         and depth colors should be used.
       */
      public final boolean isShallowDepthPattern() {
        return mCoreMarinerSettings.getShallowDepthPattern();
      }

      /**
       * Sets a value indicating whether shallow water should be displayed using a pattern covering the areas. If set to
       * false it is intended that depth colors are used.
       * 
       * @param shallowDepthPattern {@code true} if shallow water can be displayed using a pattern covering the area;
       *     otherwise {@code false} and depth colors should be used.
       */
      public final void setIsShallowDepthPattern(boolean shallowDepthPattern) {
        mCoreMarinerSettings.setShallowDepthPattern(shallowDepthPattern);
      }

      /**
       * Gets a value indicating whether different water depth areas need to be visualized in two different shades.
       * 
       * @return {@code true} if two different depth areas can be visualized; otherwise {@code false}
       */
      public final boolean isTwoDepthShades() {
        return mCoreMarinerSettings.getTwoDepthShades();
      }

      /**
       * Sets a value indicating whether different water depth areas need to be visualized in two different shades.
       * 
       * @param twoDepthShades {@code true} if two different depth areas can be visualized; otherwise {@code false}
       */
      public final void setIsTwoDepthShades(boolean twoDepthShades) {
        mCoreMarinerSettings.setTwoDepthShades(twoDepthShades);
      }

      /**
       * Resets the mariner settings to their default values.
       */
      public final void resetToDefaults() {
        // Resets only the core values; the cached display categories wrapper stays valid because it
        // still points to the core object.
        mCoreMarinerSettings.resetToDefaults();
      }

      // Gets the core ENC mariner settings.
      public final CoreENCMarinerSettings getInternal() {
        // Returns the held core object itself, not a copy.
        return mCoreMarinerSettings;
      }

      // Wraps the core ENC mariner settings; returns null for null.
      public static MarinerSettings createFromInternal(
          CoreENCMarinerSettings coreMarinerSettings) {
        // A null core object maps to null instead of a wrapper that would fail on first use.
        if (coreMarinerSettings != null) {
          return new MarinerSettings(coreMarinerSettings);
        }
        return null;
      }

      /**
       * Defines general appearance of buoys and navigational aids.
       */
      public enum AreaSymbolizationType {

        /**
         * The enum order matters only through CoreTypeConverterUtil, which maps these constants to and
         * from the core values.
         */
        PLAIN,

        SYMBOLIZED
      }

      /**
       * Specifies the color scheme of the navigational chart usually corresponding to time of operation.
       */
      public enum ColorScheme {

        /**
         * The daytime scheme.
         */
        DAY,

        /**
         * The twilight scheme.
         */
        DUSK,

        /**
         * The nighttime scheme.
         */
        NIGHT
      }

      /**
       * Contains settings for the display categories, which are grouping of marine features into one of three classes: base,
       * standard, or other.
       */
      public static final class DisplayCategories {

        /**
         * Holds no state of its own; every getter and setter reads or writes this core object, so
         * changes are shared by all wrappers of it.
         */
        private final CoreENCDisplayCategories mCoreEncDisplayCategories;

        /**
         * Private; instances come only from createFromInternal, which rejects a null core object, so the
         * field is never null.
         */
        private DisplayCategories(
            CoreENCDisplayCategories coreEncDisplayCategories) {
          mCoreEncDisplayCategories = coreEncDisplayCategories;
        }

        /**
         * Gets a value indicating whether data classified as "base" should be displayed.
         * 
         * @return {@code true} if data classified as "base" should be displayed; otherwise {@code false}
         */
        public final boolean isDisplayBase() {
          // Reads the live core value, so a reset or a change made through another wrapper shows up at
          // once.
          return mCoreEncDisplayCategories.getDisplayBase();
        }

        /**
         * Sets a value indicating whether data classified as "base" should be displayed.
         * 
         * @param displayBase {@code true} if data classified as "base" should be displayed; otherwise {@code false}
         */
        public final void setIsDisplayBase(boolean displayBase) {
          // Takes effect in the core immediately; there is no separate apply step.
          mCoreEncDisplayCategories.setDisplayBase(displayBase);
        }

        /**
         * Gets a value indicating whether data classified as "standard" should be displayed.
         * 
         * @return {@code true} if data classified as "standard" should be displayed; otherwise {@code false}
         */
        public final boolean isStandardDisplay() {
          return mCoreEncDisplayCategories.getStandardDisplay();
        }

        /**
         * Sets a value indicating whether data classified as "standard" should be displayed.
         * 
         * @param standardDisplay {@code true} if data classified as "standard" should be displayed; otherwise
         *     {@code false}
         */
        public final void setIsStandardDisplay(boolean standardDisplay) {
          mCoreEncDisplayCategories.setStandardDisplay(standardDisplay);
        }

        /**
         * Gets a value indicating whether data classified as "other" should be displayed.
         * 
         * @return {@code true} if data classified as "other" should be displayed; otherwise {@code false}
         */
        public final boolean isOtherDisplay() {
          return mCoreEncDisplayCategories.getOtherDisplay();
        }

        /**
         * Sets a value indicating whether data classified as "other" should be displayed.
         * 
         * @param otherDisplay {@code true} if data classified as "other" should be displayed; otherwise {@code false}
         */
        public final void setIsOtherDisplay(boolean otherDisplay) {
          mCoreEncDisplayCategories.setOtherDisplay(otherDisplay);
        }

        // Gets the core ENC display categories.
        public final CoreENCDisplayCategories getInternal() {
          // Returns the same core object that is held, not a copy, so changes through it are seen by
          // this wrapper.
          return mCoreEncDisplayCategories;
        }

        // Wraps the core ENC display categories; returns null for null.
        public static DisplayCategories createFromInternal(
            CoreENCDisplayCategories coreEncDisplayCategories) {
          // A null core object yields null rather than a wrapper whose calls would throw later.
          if (coreEncDisplayCategories != null) {
            return new DisplayCategories(coreEncDisplayCategories);
          }
          return null;
        }
      }

      /**
       * Defines the unit of measurement for all depth-related symbols and labeling.
       */
      public enum DisplayDepthUnits {

        /**
         * Converted through CoreTypeConverterUtil; a new constant needs a matching mapping there.
         */
        METERS,

        FEET,

        FATHOMS
      }

      /**
       * Defines the symbolization style used for point symbols.
       */
      public enum PointSymbolizationType {

        /**
         * Simplified symbology.
         */
        SIMPLIFIED,

        /**
         * Paper chart symbology.
         */
        PAPER_CHART
      }
    }

    /**
     * Controls which text groups should be displayed.
     */
    public static final class TextGroupVisibilitySettings {

      /**
       * Every visibility flag is read from and written to this core object; nothing is cached here.
       */
      private final CoreENCTextGroupVisibilitySettings mCoreENCTextGroupVisibilitySettings;

      /**
       * Private; instances come only from createFromInternal, so the field is never null.
       */
      private TextGroupVisibilitySettings(
          CoreENCTextGroupVisibilitySettings coreENCTextGroupVisibilitySettings) {
        mCoreENCTextGroupVisibilitySettings = coreENCTextGroupVisibilitySettings;
      }

      /**
       * Gets a value indicating whether berth numbers should be displayed.
       * 
       * @return {@code true} if berth numbers should be displayed; otherwise {@code false}
       */
      public final boolean isBerthNumber() {
        // Live read from the core, so it reflects resetToDefaults and changes made through other
        // references.
        return mCoreENCTextGroupVisibilitySettings.getBerthNumber();
      }

      /**
       * Sets a value indicating whether berth numbers should be displayed.
       * 
       * @param berthNumber {@code true} if berth numbers should be displayed; otherwise {@code false}
       */
      public final void setIsBerthNumber(boolean berthNumber) {
        // Applied to the core immediately.
        mCoreENCTextGroupVisibilitySettings.setBerthNumber(berthNumber);
      }

      /**
       * Gets a value indicating whether current velocity should be displayed.
       * 
       * @return {@code true} if current velocity should be displayed; otherwise {@code false}
       */
      public final boolean isCurrentVelocity() {
        return mCoreENCTextGroupVisibilitySettings.getCurrentVelocity();
      }

      /**
       * Sets a value indicating whether current velocity should be displayed.
       * 
       * @param currentVelocity {@code true} if current velocity should be displayed; otherwise {@code false}
       */
      public final void setIsCurrentVelocity(boolean currentVelocity) {
        mCoreENCTextGroupVisibilitySettings.setCurrentVelocity(currentVelocity);
      }

      /**
       * Gets a value indicating whether geographic names should be displayed.
       * 
       * @return {@code true} if geographic names should be displayed; otherwise {@code false}
       */
      public final boolean isGeographicNames() {
        return mCoreENCTextGroupVisibilitySettings.getGeographicNames();
      }

      /**
       * Sets a value indicating whether geographic names should be displayed.
       * 
       * @param geographicNames {@code true} if geographic names should be displayed; otherwise {@code false}
       */
      public final void setIsGeographicNames(boolean geographicNames) {
        mCoreENCTextGroupVisibilitySettings.setGeographicNames(geographicNames);
      }

      /**
       * Gets a value indicating whether height of islet or land feature text should be displayed.
       * 
       * @return {@code true} if height of islet or land feature text should be displayed; otherwise {@code false}
       */
      public final boolean isHeightOfIsletOrLandFeature() {
        return mCoreENCTextGroupVisibilitySettings.getHeightOfIsletOrLandFeature();
      }

      /**
       * Sets a value indicating whether height of islet or land feature text should be displayed.
       * 
       * @param heightOfIsletOrLandFeature {@code true} if height of islet or land feature text should be displayed;
       *     otherwise {@code false}
       */
      public final void setIsHeightOfIsletOrLandFeature(boolean heightOfIsletOrLandFeature) {
        mCoreENCTextGroupVisibilitySettings.setHeightOfIsletOrLandFeature(heightOfIsletOrLandFeature);
      }

      /**
       * Gets a value indicating whether the important text group of ENC features should be displayed.
       * 
       * @return {@code true} if the important text group of ENC features should be displayed; otherwise {@code false}
       */
      public final boolean isImportantText() {
        // Live read from the core, like every other flag in this class.
        return mCoreENCTextGroupVisibilitySettings.getImportantText();
      }

      /**
       * Sets a value indicating whether the important text group of ENC features should be displayed.
       * 
       * @param importantText {@code true} if the important text group of ENC features should be displayed; otherwise
       *     {@code false}
       */
      public final void setIsImportantText(boolean importantText) {
        // Applied to the core immediately, like every other setter here.
        mCoreENCTextGroupVisibilitySettings.setImportantText(importantText);
      }

      /**
       * Gets a value indicating whether light description should be displayed.
       * 
       * @return {@code true} if light description should be displayed; otherwise {@code false}
       */
      public final boolean isLightDescription() {
        return mCoreENCTextGroupVisibilitySettings.getLightDescription();
      }

      /**
       * Sets a value indicating whether light description should be displayed.
       * 
       * @param lightDescription {@code true} if light description should be displayed; otherwise {@code false}
       */
      public final void setIsLightDescription(boolean lightDescription) {
        mCoreENCTextGroupVisibilitySettings.setLightDescription(lightDescription);
      }

      /**
       * Gets a value indicating whether magnetic variation and swept depth text should be displayed.
       * 
       * @return {@code true} if magnetic variation and swept depth text should be displayed; otherwise {@code false}
       */
      public final boolean isMagneticVariationAndSweptDepth() {
        return mCoreENCTextGroupVisibilitySettings.getMagneticVariationAndSweptDepth();
      }

      /**
       * Sets a value indicating whether magnetic variation and swept depth text should be displayed.
       * 
       * @param magneticVariationAndSweptDepth {@code true} if magnetic variation and swept depth text should be displayed;
       *     otherwise {@code false}
       */
      public final void setIsMagneticVariationAndSweptDepth(boolean magneticVariationAndSweptDepth) {
        mCoreENCTextGroupVisibilitySettings.setMagneticVariationAndSweptDepth(magneticVariationAndSweptDepth);
      }

      /**
       * Gets a value indicating whether names for position reporting should be displayed.
       * 
       * @return {@code true} if names for position reporting should be displayed; otherwise {@code false}
       */
      public final boolean isNamesForPositionReporting() {
        return mCoreENCTextGroupVisibilitySettings.getNamesForPositionReporting();
      }

      /**
       * Sets a value indicating whether names for position reporting should be displayed.
       * 
       * @param namesForPositionReporting {@code true} if names for position reporting should be displayed; otherwise
       *     {@code false}
       */
      public final void setIsNamesForPositionReporting(boolean namesForPositionReporting) {
        mCoreENCTextGroupVisibilitySettings.setNamesForPositionReporting(namesForPositionReporting);
      }

      /**
       * Gets a value indicating whether nature of sea bed text should be displayed.
       * 
       * @return {@code true} if nature of sea bed text should be displayed; otherwise {@code false}
       */
      public final boolean isNatureOfSeabed() {
        return mCoreENCTextGroupVisibilitySettings.getNatureOfSeabed();
      }

      /**
       * Sets a value indicating whether nature of sea bed text should be displayed.
       * 
       * @param natureOfSeabed {@code true} if nature of sea bed text should be displayed; otherwise {@code false}
       */
      public final void setIsNatureOfSeabed(boolean natureOfSeabed) {
        mCoreENCTextGroupVisibilitySettings.setNatureOfSeabed(natureOfSeabed);
      }

      /**
       * Gets a value indicating whether note on chart data text should be displayed.
       * 
       * @return {@code true} if note on chart data text should be displayed; otherwise {@code false}
       */
      public final boolean isNoteOnChartData() {
        return mCoreENCTextGroupVisibilitySettings.getNoteOnChartData();
      }

      /**
       * Sets a value indicating whether note on chart data text should be displayed.
       * 
       * @param noteOnChartData {@code true} if note on chart data text should be displayed; otherwise {@code false}
       */
      public final void setIsNoteOnChartData(boolean noteOnChartData) {
        mCoreENCTextGroupVisibilitySettings.setNoteOnChartData(noteOnChartData);
      }

      /**
       * Resets to default settings.
       */
      public final void resetToDefaults() {
        // Restores every text group flag in the core at once; afterward the getters return the core
        // defaults.
        mCoreENCTextGroupVisibilitySettings.resetToDefaults();
      }

      // Gets the core ENC text group visibility settings.
      public final CoreENCTextGroupVisibilitySettings getInternal() {
        // Returns the held core object, so changes made through it are seen by this wrapper.
        return mCoreENCTextGroupVisibilitySettings;
      }

      // Wraps the core ENC text group visibility settings; returns null for null.
      public static TextGroupVisibilitySettings createFromInternal(
          CoreENCTextGroupVisibilitySettings coreENCTextGroupVisibilitySettings) {
        // A null core object produces null, which lets the caller retry lazily.
        if (coreENCTextGroupVisibilitySettings != null) {
          return new TextGroupVisibilitySettings(coreENCTextGroupVisibilitySettings);
        }
        return null;
      }
    }

    /**
     * Control which marine features and other chart objects are displayed.
     */
    public static final class ViewingGroupSettings {

      /**
       * All viewing group flags live in this core object; this wrapper adds only the boolean
       * accessors.
       */
      private final CoreENCViewingGroupSettings mCoreEncViewingGroupSettings;

      /**
       * Private; createFromInternal never passes null here.
       */
      private ViewingGroupSettings(
          CoreENCViewingGroupSettings coreEncViewingGroupSettings) {
        mCoreEncViewingGroupSettings = coreEncViewingGroupSettings;
      }

      /**
       * Gets a value indicating whether all isolated danger group items should be displayed.
       * 
       * @return {@code true} if all isolated danger should be displayed; otherwise {@code false}
       */
      public final boolean isAllIsolatedDangers() {
        // Live read from the core; no value is kept in Java.
        return mCoreEncViewingGroupSettings.getAllIsolatedDangers();
      }

      /**
       * Sets a value indicating whether all isolated danger group items should be displayed.
       * 
       * @param allIsolatedDangers {@code true} if all isolated danger should be displayed; otherwise {@code false}
       */
      public final void setIsAllIsolatedDangers(boolean allIsolatedDangers) {
        // Written to the core at once, with no batching or apply step.
        mCoreEncViewingGroupSettings.setAllIsolatedDangers(allIsolatedDangers);
      }

      /**
       * Gets a value indicating whether archipelagic sea lanes viewing group items should be displayed.
       * 
       * @return {@code true} if archipelagic sea lanes viewing group items should be displayed; otherwise {@code false}
       */
      public final boolean isArchipelagicSeaLanes() {
        return mCoreEncViewingGroupSettings.getArchipelagicSeaLanes();
      }

      /**
       * Sets a value indicating whether archipelagic sea lanes viewing group items should be displayed.
       * 
       * @param archipelagicSeaLanes {@code true} if archipelagic sea lanes viewing group items should be displayed;
       *     otherwise {@code false}
       */
      public final void setIsArchipelagicSeaLanes(boolean archipelagicSeaLanes) {
        mCoreEncViewingGroupSettings.setArchipelagicSeaLanes(archipelagicSeaLanes);
      }

      /**
       * Gets a value indicating whether boundaries and limits viewing group items should be displayed.
       * 
       * @return {@code true} if boundaries and limits viewing group items should be displayed; otherwise {@code false}
       */
      public final boolean isBoundariesAndLimits() {
        return mCoreEncViewingGroupSettings.getBoundariesAndLimits();
      }

      /**
       * Sets a value indicating whether boundaries and limits viewing group items should be displayed.
       * 
       * @param boundariesAndLimits {@code true} if boundaries and limits viewing group items should be displayed; otherwise
       *     {@code false}
       */
      public final void setIsBoundariesAndLimits(boolean boundariesAndLimits) {
        mCoreEncViewingGroupSettings.setBoundariesAndLimits(boundariesAndLimits);
      }

      /**
       * Gets a value indicating whether buoys, beacons, and structures viewing group items should be displayed.
       * 
       * @return {@code true} if buoys, beacons, and structures viewing group items should be displayed; otherwise
       *     {@code false}
       */
      public final boolean isBuoysBeaconsStructures() {
        // Kept separate from the navigation-aids group below; each maps to its own core flag.
        return mCoreEncViewingGroupSettings.getBuoysBeaconsStructures();
      }

      /**
       * Sets a value indicating whether buoys, beacons, and structures viewing group items should be displayed.
       * 
       * @param buoysBeaconsStructures {@code true} if buoys, beacons, and structures viewing group items should be
       *     displayed; otherwise {@code false}
       */
      public final void setIsBuoysBeaconsStructures(boolean buoysBeaconsStructures) {
        mCoreEncViewingGroupSettings.setBuoysBeaconsStructures(buoysBeaconsStructures);
      }

      /**
       * Gets a value indicating whether buoys, beacons, and AIDs to navigation viewing group items should be displayed.
       * 
       * @return {@code true} if buoys, beacons, and AIDs to navigation viewing group items should be displayed; otherwise
       *     {@code false}
       */
      public final boolean isBuoysBeaconsAidsToNavigation() {
        // Has a core flag independent of isBuoysBeaconsStructures.
        return mCoreEncViewingGroupSettings.getBuoysBeaconsAidsToNavigation();
      }

      /**
       * Sets a value indicating whether buoys, beacons, and AIDs to navigation viewing group items should be displayed.
       * 
       * @param buoysBeaconsAidsToNavigation {@code true} if buoys, beacons, and AIDs to navigation viewing group items
       *     should be displayed; otherwise {@code false}
       */
      public final void setIsBuoysBeaconsAidsToNavigation(boolean buoysBeaconsAidsToNavigation) {
        // Written separately from the buoys, beacons and structures flag; setting one leaves the other
        // unchanged.
        mCoreEncViewingGroupSettings.setBuoysBeaconsAidsToNavigation(buoysBeaconsAidsToNavigation);
      }

      /**
       * Gets a value indicating whether chart scale boundaries viewing group items should be displayed.
       * 
       * @return {@code true} if chart scale boundaries viewing group items should be displayed; otherwise {@code false}
       */
      public final boolean isChartScaleBoundaries() {
        return mCoreEncViewingGroupSettings.getChartScaleBoundaries();
      }

      /**
       * Sets a value indicating whether chart scale boundaries viewing group items should be displayed.
       * 
       * @param chartScaleBoundaries {@code true} if chart scale boundaries viewing group items should be displayed;
       *     otherwise {@code false}
       */
      public final void setIsChartScaleBoundaries(boolean chartScaleBoundaries) {
        mCoreEncViewingGroupSettings.setChartScaleBoundaries(chartScaleBoundaries);
      }

      /**
       * Gets a value indicating whether depth contours viewing group items should be displayed.
       * 
       * @return {@code true} if depth contours viewing group items should be displayed; otherwise {@code false}
       */
      public final boolean isDepthContours() {
        return mCoreEncViewingGroupSettings.getDepthContours();
      }

      /**
       * Sets a value indicating whether depth contours viewing group items should be displayed.
       * 
       * @param depthContours {@code true} if depth contours viewing group items should be displayed; otherwise {@code false}
       */
      public final void setIsDepthContours(boolean depthContours) {
        mCoreEncViewingGroupSettings.setDepthContours(depthContours);
      }

      /**
       * Gets a value indicating whether drying line viewing group items should be displayed.
       * 
       * @return {@code true} if drying line viewing group items should be displayed; otherwise {@code false}
       */
      public final boolean isDryingLine() {
        return mCoreEncViewingGroupSettings.getDryingLine();
      }

      /**
       * Sets a value indicating whether drying line viewing group items should be displayed.
       * 
       * @param dryingLine {@code true} if drying line viewing group items should be displayed; otherwise {@code false}
       */
      public final void setIsDryingLine(boolean dryingLine) {
        mCoreEncViewingGroupSettings.setDryingLine(dryingLine);
      }

      /**
       * Gets a value indicating whether lights viewing group items should be displayed.
       * 
       * @return {@code true} if lights viewing group items should be displayed; otherwise {@code false}
       */
      public final boolean isLights() {
        return mCoreEncViewingGroupSettings.getLights();
      }

      /**
       * Sets a value indicating whether lights viewing group items should be displayed.
       * 
       * @param lights {@code true} if lights viewing group items should be displayed; otherwise {@code false}
       */
      public final void setIsLights(boolean lights) {
        mCoreEncViewingGroupSettings.setLights(lights);
      }

      /**
       * Gets a value indicating whether magnetic variation viewing group items should be displayed.
       * 
       * @return {@code true} if magnetic variation viewing group items should be displayed; otherwise {@code false}
       */
      public final boolean isMagneticVariation() {
        return mCoreEncViewingGroupSettings.getMagneticVariation();
      }

      /**
       * Sets a value indicating whether magnetic variation viewing group items should be displayed.
       * 
       * @param magneticVariation {@code true} if magnetic variation viewing group items should be displayed; otherwise
       *     {@code false}
       */
      public final void setIsMagneticVariation(boolean magneticVariation) {
        mCoreEncViewingGroupSettings.setMagneticVariation(magneticVariation);
      }

      /**
       * Gets a value indicating whether other miscellaneous viewing group items should be displayed.
       * 
       * @return {@code true} if other miscellaneous viewing group items should be displayed; otherwise {@code false}
       */
      public final boolean isOtherMiscellaneous() {
        return mCoreEncViewingGroupSettings.getOtherMiscellaneous();
      }

      /**
       * Sets a value indicating whether other miscellaneous viewing group items should be displayed.
       * 
       * @param otherMiscellaneous {@code true} if other miscellaneous viewing group items should be displayed; otherwise
       *     {@code false}
       */
      public final void setIsOtherMiscellaneous(boolean otherMiscellaneous) {
        mCoreEncViewingGroupSettings.setOtherMiscellaneous(otherMiscellaneous);
      }

      /**
       * Gets a value indicating whether prohibited and restricted areas viewing group items should be displayed.
       * 
       * @return {@code true} if prohibited and restricted areas viewing group should be displayed; otherwise {@code false}
       */
      public final boolean isProhibitedAndRestrictedAreas() {
        return mCoreEncViewingGroupSettings.getProhibitedAndRestrictedAreas();
      }

      /**
       * Sets a value indicating whether prohibited and restricted areas viewing group items should be displayed.
       * 
       * @param prohibitedAndRestrictedAreas {@code true} if prohibited and restricted areas should be displayed; otherwise
       *     {@code false}
       */
      public final void setIsProhibitedAndRestrictedAreas(boolean prohibitedAndRestrictedAreas) {
        mCoreEncViewingGroupSettings.setProhibitedAndRestrictedAreas(prohibitedAndRestrictedAreas);
      }

      /**
       * Gets a value indicating whether seabed viewing group items should be displayed.
       * 
       * @return {@code true} if seabed viewing group items should be displayed; otherwise {@code false}
       */
      public final boolean isSeabed() {
        return mCoreEncViewingGroupSettings.getSeabed();
      }

      /**
       * Sets a value indicating whether seabed viewing group items should be displayed.
       * 
       * @param seabed {@code true} if seabed viewing group items should be displayed; otherwise {@code false}
       */
      public final void setIsSeabed(boolean seabed) {
        mCoreEncViewingGroupSettings.setSeabed(seabed);
      }

      /**
       * Gets a value indicating whether ships routing systems and ferry routes viewing group items should be displayed.
       * 
       * @return {@code true} if ships routing systems and ferry routes viewing group items should be displayed; otherwise
       *     {@code false}
       */
      public final boolean isShipsRoutingSystemsAndFerryRoutes() {
        return mCoreEncViewingGroupSettings.getShipsRoutingSystemsAndFerryRoutes();
      }

      /**
       * Sets a value indicating whether ships routing system and ferry routes viewing group items should be displayed.
       * 
       * @param shipsRoutingSystemsAndFerryRoutes {@code true} if ships routing system and ferry routes viewing group items
       *     should be displayed; otherwise {@code false}
       */
      public final void setIsShipsRoutingSystemsAndFerryRoutes(boolean shipsRoutingSystemsAndFerryRoutes) {
        mCoreEncViewingGroupSettings.setShipsRoutingSystemsAndFerryRoutes(shipsRoutingSystemsAndFerryRoutes);
      }

      /**
       * Gets a value indicating whether spot soundings group items should be displayed.
       * 
       * @return {@code true} if spot soundings group items should be displayed; otherwise {@code false}
       */
      public final boolean isSpotSoundings() {
        return mCoreEncViewingGroupSettings.getSpotSoundings();
      }

      /**
       * Sets a value indicating whether spot soundings group items should be displayed.
       * 
       * @param spotSoundings {@code true} if spot soundings group items should be displayed; otherwise {@code false}
       */
      public final void setIsSpotSoundings(boolean spotSoundings) {
        mCoreEncViewingGroupSettings.setSpotSoundings(spotSoundings);
      }

      /**
       * Gets a value indicating whether standard miscellaneous viewing group items should be displayed.
       * 
       * @return {@code true} if standard miscellaneous viewing group items should be displayed; otherwise {@code false}
       */
      public final boolean isStandardMiscellaneous() {
        return mCoreEncViewingGroupSettings.getStandardMiscellaneous();
      }

      /**
       * Sets a value indicating whether standard miscellaneous viewing group items should be displayed.
       * 
       * @param standardMiscellaneous {@code true} if standard miscellaneous viewing group items should be displayed;
       *     otherwise {@code false}
       */
      public final void setIsStandardMiscellaneous(boolean standardMiscellaneous) {
        mCoreEncViewingGroupSettings.setStandardMiscellaneous(standardMiscellaneous);
      }

      /**
       * Gets a value indicating whether submarine cables and pipeline viewing group items should be displayed.
       * 
       * @return {@code true} if submarine cables and pipeline viewing group items should be displayed; otherwise
       *     {@code false}
       */
      public final boolean isSubmarineCablesAndPipelines() {
        return mCoreEncViewingGroupSettings.getSubmarineCablesAndPipelines();
      }

      /**
       * Sets a value indicating whether submarine cables and pipeline viewing group items should be displayed.
       * 
       * @param submarineCablesAndPipelines {@code true} if submarine cables and pipeline viewing group items should be
       *     displayed; otherwise {@code false}
       */
      public final void setIsSubmarineCablesAndPipelines(boolean submarineCablesAndPipelines) {
        mCoreEncViewingGroupSettings.setSubmarineCablesAndPipelines(submarineCablesAndPipelines);
      }

      /**
       * Gets a value indicating whether tidal viewing group items should be displayed.
       * 
       * @return {@code true} if tidal viewing group items should be displayed; otherwise {@code false}
       */
      public final boolean isTidal() {
        return mCoreEncViewingGroupSettings.getTidal();
      }

      /**
       * Sets a value indicating whether tidal viewing group items should be displayed.
       * 
       * @param tidal {@code true} if tidal viewing group items should be displayed; otherwise {@code false}
       */
      public final void setIsTidal(boolean tidal) {
        mCoreEncViewingGroupSettings.setTidal(tidal);
      }

      /**
       * Reset all viewing group settings to default.
       */
      public final void resetToDefaults() {
        // Resets all of the flags in one core call; the getters then read the defaults from the core.
        mCoreEncViewingGroupSettings.resetToDefaults();
      }

      // Gets the core ENC viewing group settings.
      public final CoreENCViewingGroupSettings getInternal() {
        // Returns the held core object itself.
        return mCoreEncViewingGroupSettings;
      }

      // Wraps the core ENC viewing group settings; returns null for null.
      public static ViewingGroupSettings createFromInternal(
          CoreENCViewingGroupSettings coreEncViewingGroupSettings) {
        // A null core object yields null rather than a wrapper that would throw later.
        if (coreEncViewingGroupSettings != null) {
          return new ViewingGroupSettings(coreEncViewingGroupSettings);
        }
        return null;
      }
    }
  }
}
