package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreHorizontalVerticalTransformationStep;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * A single horizontal vertical transformation step.
 */
public final class HorizontalVerticalTransformationStep {

  /**
   * The only state that equality depends on: equals and hashCode both delegate to this core step.
   */
  private final CoreHorizontalVerticalTransformationStep mCoreHorizontalVerticalTransformationStep;

  /**
   * Lazy caches. Null means not yet requested, or that the core produced null.
   */
  private List<String> mProjectionEngineFilenames;
  private HorizontalVerticalTransformationStep mInverse;

  /**
   * <p>Constructs a new HorizontalVerticalTransformationStep.
   *
   * @param horizontalVerticalTransformStepCode the int code of a built-in horizontal vertical transformation
   * @return new HorizontalVerticalTransformationStep
   */
  public static HorizontalVerticalTransformationStep create(int horizontalVerticalTransformStepCode) {
    // The code is not checked here; the core constructor decides whether it names a known
    // transformation.
    return HorizontalVerticalTransformationStep
        .createFromInternal(new CoreHorizontalVerticalTransformationStep(horizontalVerticalTransformStepCode));
  }

  /**
   * <p>Constructs a new HorizontalVerticalTransformationStep from well-known text.
   *
   * @param wkText well-known text
   * @return new HorizontalVerticalTransformationStep
   */
  public static HorizontalVerticalTransformationStep create(String wkText) {
    // Null or empty text is rejected before it reaches the core parser.
    Check.throwIfNullOrEmpty(wkText, "wkText");
    return HorizontalVerticalTransformationStep
        .createFromInternal(new CoreHorizontalVerticalTransformationStep(wkText));
  }

  /**
   * <p>Constructs a HorizontalVerticalTransformationStep object from CoreHorizontalVerticalTransformationStep.
   *
   * @param coreHorizontalVerticalTransformationStep the internal horizontal vertical transformation step to wrap
   */
  private HorizontalVerticalTransformationStep(CoreHorizontalVerticalTransformationStep
                                                   coreHorizontalVerticalTransformationStep) {
    mCoreHorizontalVerticalTransformationStep = coreHorizontalVerticalTransformationStep;
  }

  /**
   * <p>Returns the inverse of the transformation - the transformation acting in the reverse direction.
   *
   * @return the inverse of the transform
   */
  public final HorizontalVerticalTransformationStep getInverse() {
    if (mInverse == null) {
      // Cached after the first non-null result. A null inverse is not cached, so the core is
      // queried again on the next call.
      mInverse = HorizontalVerticalTransformationStep
          .createFromInternal(mCoreHorizontalVerticalTransformationStep.getInverse());
    }
    return mInverse;
  }

  /**
   * <p>The well-known text of the horizontal vertical transformation.
   * <p>
   * The well-known text (WKText) is the string representation of the geographic
   * transformation, for example,
   * GEOGTRAN["NAD_1983_HARN_To_WGS_1984_1",GEOGCS["GCS_NAD83_Original",
   * DATUM["D_North_American_1983",SPHEROID["GRS_1980",6378137.0,298.257222101]],
   * PRIMEM["Greenwich",0.0],UNIT["Degree",0.0174532925199433]],
   * GEOGCS["GCS_WGS_1984",DATUM["D_WGS_1984",SPHEROID["WGS_1984",6378137.0,298.257223563]],
   * PRIMEM["Greenwich",0.0],UNIT["Degree",0.0174532925199433]],
   * METHOD["NAD_1983_HARN_To_WGS_1984_1"]]
   *
   * @return well-known text
   */
  public final String getWkText() {
    return mCoreHorizontalVerticalTransformationStep.getWKText();
  }

  /**
   * <p>Returns either the WKID of the horizontal vertical transformation, or zero if the geographic transformation is
   * not identifiable
   * as a WKID.
   * <p>
   * Well-known ID, or non-zero if the horizontal vertical transformation is a well-known
   * geographic transformation.
   *
   * @return well-known ID
   */
  public final int getWkid() {
    // Passed through from the core unchanged; zero is the value for a step with no WKID.
    return mCoreHorizontalVerticalTransformationStep.getWKID();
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
    return mCoreHorizontalVerticalTransformationStep.getIsInverse();
  }

  /**
   * <p>Returns true if there are files required by this transformation which cannot be found on disk.
   * <p>
   * It is possible for a transformation to be created for which the projection
   * engine files are not available. Thus, the HorizontalVerticalTransformationStep can be inspected to see whether it
   * 'is missing projection engine files'. If it is, then the info about which files are needed can be obtained.
   * If this method returns False, then there are no missing projection engine files.
   *
   * @return true if there are any missing Projection Engine files required by this transformation step.
   */
  public final boolean isMissingProjectionEngineFiles() {
    // Asked of the core on every call, unlike getProjectionEngineFilenames, which is cached.
    return mCoreHorizontalVerticalTransformationStep.getIsMissingProjectionEngineFiles();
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
          .createFromInternal(mCoreHorizontalVerticalTransformationStep.getProjectionEngineFilenames());
    }
    return mProjectionEngineFilenames;
  }

  @Override
  public final boolean equals(Object other) {
    // Identity short-circuits the core comparison.
    if (this == other) {
      return true;
    } else if (other instanceof HorizontalVerticalTransformationStep) {
      CoreHorizontalVerticalTransformationStep otherCore = ((HorizontalVerticalTransformationStep) other)
          .mCoreHorizontalVerticalTransformationStep;
      // The core step decides equality, so two wrappers around equal core steps compare equal,
      // even after separate createFromInternal calls.
      return mCoreHorizontalVerticalTransformationStep.equals(otherCore);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The core hash is a long; the cast keeps only its low 32 bits, so 0x100000005L becomes 5.
    return (int) mCoreHorizontalVerticalTransformationStep.getHash();
  }

  /**
   * <p>Returns the CoreHorizontalVerticalTransformationStep object of a HorizontalVerticalTransformationStep object.
   *
   * @return CoreHorizontalVerticalTransformationStep the CoreHorizontalVerticalTransformationStep object of
   * HorizontalVerticalTransformationStep
   */
  public final CoreHorizontalVerticalTransformationStep getInternal() {
    return mCoreHorizontalVerticalTransformationStep;
  }

  /**
   * <p>Constructs a new HorizontalVerticalTransformationStep object from CoreHorizontalVerticalTransformationStep
   *
   * @param coreHorizontalVerticalTransformationStep the internal CoreHorizontalVerticalTransformationStep object
   * @return new HorizontalVerticalTransformationStep, or null if coreHorizontalVerticalTransformationStep is null
   */
  public static HorizontalVerticalTransformationStep createFromInternal(
      CoreHorizontalVerticalTransformationStep coreHorizontalVerticalTransformationStep) {
    // Null in, null out; getInverse relies on this to report a missing inverse as null.
    return (coreHorizontalVerticalTransformationStep != null) ?
        new HorizontalVerticalTransformationStep(coreHorizontalVerticalTransformationStep) : null;
  }

}
