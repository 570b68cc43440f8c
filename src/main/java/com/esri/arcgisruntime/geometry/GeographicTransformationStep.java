package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreGeographicTransformationStep;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * A single geographic transformation Step.
 */
public final class GeographicTransformationStep {

  /**
   * The only state that equality depends on: equals and hashCode both delegate to this core step.
   */
  private final CoreGeographicTransformationStep mCoreGeographicTransformationStep;

  /**
   * Lazy caches. Null means not yet requested, or that the core produced null.
   */
  private List<String> mProjectionEngineFilenames;
  private GeographicTransformationStep mInverse;

  /**
   * <p>Constructs a new GeographicTransformationStep.
   *
   * @param geographicTransformStepCode the int code of a built-in geographic transformation
   * @return new GeographicTransformationStep
   */
  public static GeographicTransformationStep create(int geographicTransformStepCode) {
    // The code is not checked here; the core constructor decides whether it names a known
    // transformation.
    return GeographicTransformationStep
        .createFromInternal(new CoreGeographicTransformationStep(geographicTransformStepCode));
  }

  /**
   * <p>Constructs a new GeographicTransformationStep from well-known text.
   *
   * @param wkText well-known text
   * @return new GeographicTransformationStep
   */
  public static GeographicTransformationStep create(String wkText) {
    // Null or empty text is rejected before it reaches the core parser.
    Check.throwIfNullOrEmpty(wkText, "wkText");
    return GeographicTransformationStep
        .createFromInternal(new CoreGeographicTransformationStep(wkText));
  }

  /**
   * <p>Constructs a GeographicTransformationStep object from CoreGeographicTransformationStep.
   *
   * @param coreGeographicTransformationStep the internal geographic transformation step to wrap
   */
  private GeographicTransformationStep(CoreGeographicTransformationStep coreGeographicTransformationStep) {
    mCoreGeographicTransformationStep = coreGeographicTransformationStep;
  }

  /**
   * <p>Returns the inverse of the transformation - the transformation acting in the reverse direction.
   *
   * @return the inverse of the transform
   */
  public final GeographicTransformationStep getInverse() {
    if (mInverse == null) {
      // Cached after the first non-null result. A null inverse is not cached, so the core is
      // queried again next time.
      mInverse = GeographicTransformationStep.createFromInternal(mCoreGeographicTransformationStep.getInverse());
    }
    return mInverse;
  }

  /**
   * <p>Returns true if this is an inverse transform.
   * <p>
   * The output of this transform is the input to the transform in the
   * pipeline relative to it.
   *
   * @return true if inverse transform
   */
  public final boolean isInverse() {
    return mCoreGeographicTransformationStep.getIsInverse();
  }

  /**
   * <p>The well-known text of the transformation.
   * <p>
   * The well-known text (WKText) is the string representation of the geographic
   * transformation, for example,
   * GEOGTRAN["NAD_1983_To_WGS_1984_4",GEOGCS["GCS_North_American_1983",
   * DATUM["D_North_American_1983",SPHEROID["GRS_1980",6378137.0,298.257222101]],
   * PRIMEM["Greenwich",0.0],UNIT["Degree",0.0174532925199433]],
   * GEOGCS["GCS_WGS_1984",DATUM["D_WGS_1984",SPHEROID["WGS_1984",6378137.0,298.257223563]],
   * PRIMEM["Greenwich",0.0],UNIT["Degree",0.0174532925199433]],
   * METHOD["NAD_1983_To_WGS_1984_4"]]
   *
   * @return well-known text
   */
  public final String getWkText() {
    return mCoreGeographicTransformationStep.getWKText();
  }

  /**
   * <p>Returns either the WKID of the geographic transformation, or zero if the geographic transformation is not
   * identifiable as a WKID.
   * <p>
   * Well-known ID, or non-zero if the geographic transformation is a well-known
   * geographic transformation.
   *
   * @return well-known ID
   */
  public final int getWkid() {
    return mCoreGeographicTransformationStep.getWKID();
  }

  /**
   * <p>Returns true if there are files required by this transformation which cannot be found on disk.
   * <p>
   * It is possible for a transformation to be created for which the projection
   * engine files are not available. Thus, the GeographicTransformationStep can be inspected to see whether it
   * 'is missing projection engine files'. If it is, then the info about which files are needed can be obtained.
   * If this method returns False, then there are no missing projection engine files.
   *
   * @return true if there are any missing Projection Engine files required by this transformation step.
   */
  public final boolean isMissingProjectionEngineFiles() {
    // Asked of the core on every call, unlike getProjectionEngineFilenames, which is cached.
    return mCoreGeographicTransformationStep.getIsMissingProjectionEngineFiles();
  }

  /**
   * <p>Returns unmodifiable list of names of Projection Engine files associated with this transformation.
   * <p>
   * If a geographic transformation is not a built-in transformation, the required projection engine files need to be
   * copied to the local device.
   *
   * @return the projection engine filenames required
   */
  public final List<String> getProjectionEngineFilenames() {
    if (mProjectionEngineFilenames == null) {
      // Created on the first call; the same list instance is returned afterwards.
      mProjectionEngineFilenames = UnmodifiableListImpl
          .createFromInternal(mCoreGeographicTransformationStep.getProjectionEngineFilenames());
    }
    return mProjectionEngineFilenames;
  }

  @Override
  public final boolean equals(Object other) {
    // Identity short-circuits the core comparison.
    if (this == other) {
      return true;
    } else if (other instanceof GeographicTransformationStep) {
      CoreGeographicTransformationStep otherCore = ((GeographicTransformationStep) other)
          .mCoreGeographicTransformationStep;
      // The core step decides equality, so two wrappers around equal core steps compare equal.
      return mCoreGeographicTransformationStep.equals(otherCore);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The core hash is a long; the cast keeps only its low 32 bits, so 0x100000005L becomes 5.
    return (int) mCoreGeographicTransformationStep.getHash();
  }

  /**
   * <p>Returns the CoreGeographicTransformationStep object of a GeographicTransformationStep object.
   *
   * @return CoreGeographicTransformationStep the CoreGeographicTransformationStep object of GeographicTransformationStep
   */
  public final CoreGeographicTransformationStep getInternal() {
    return mCoreGeographicTransformationStep;
  }

  /**
   * <p>Constructs a new GeographicTransformationStep object from CoreGeographicTransformationStep
   *
   * @param coreGeoTransformationStep the internal CoreGeographicTransformationStep object
   * @return new GeographicTransformationStep, or null if coreGeoTransformationStep is null
   */
  public static GeographicTransformationStep createFromInternal(
      CoreGeographicTransformationStep coreGeoTransformationStep) {
    // Null in, null out; getInverse relies on this to report a missing inverse as null.
    return (coreGeoTransformationStep != null) ? new GeographicTransformationStep(coreGeoTransformationStep) : null;
  }

}
