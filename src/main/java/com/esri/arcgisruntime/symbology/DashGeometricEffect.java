package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreDashGeometricEffect;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;

/**
 * A geometric effect that creates a dashed line.
 */
public final class DashGeometricEffect extends GeometricEffect {

  private final CoreDashGeometricEffect mCoreDashGeometricEffect;
  private List<Double> mDashTemplate;

  /**
   * Creates an instance of a Dash Geometric Effect.
   * The dash template is just an array. The first position
   * gets interpreted as a line, the second position will represent a gap,
   * the third is a line, etc.
   */
  public DashGeometricEffect() {
    this(new CoreDashGeometricEffect());
  }

  /**
   * Creates an instance of a Dash Geometric Effect according to the specified
   * dash template.
   *
   * @param dashTemplate an array representing the dashed template
   */
  public DashGeometricEffect(Iterable<Double> dashTemplate) {
    // A null template is not an error: it gives the same result as the no-argument constructor.
    this(createCoreDashGeometricEffectWithDashTemplate(dashTemplate));
  }

  /**
   * Returns a DashGeometricEffect created from Core implementation.
   *
   * @param coreDashGeometricEffect Core implementation of DashGeometricEffect
   */
  public static DashGeometricEffect createFromInternal(CoreDashGeometricEffect coreDashGeometricEffect) {
    if (coreDashGeometricEffect != null) {
      return new DashGeometricEffect(coreDashGeometricEffect);
    } else {
      return null;
    }
  }

  private static CoreDashGeometricEffect createCoreDashGeometricEffectWithDashTemplate(Iterable<Double> dashTemplate) {
    // Null falls back to the core default instead of passing null to the core constructor.
    if (dashTemplate == null){
      return new CoreDashGeometricEffect();
    } else {
      // Entries alternate dash and gap: [5.0, 2.0] draws a dash of 5 and then a gap of 2,
      // repeating.
      return new CoreDashGeometricEffect(CoreCollectionTypeConverterUtil.convertToInternal(dashTemplate, Double.class));
    }
  }

  private DashGeometricEffect(CoreDashGeometricEffect coreDashGeometricEffect) {
    super(coreDashGeometricEffect);
    mCoreDashGeometricEffect = coreDashGeometricEffect;
  }

  /** Gets the dash template. The dash template is just an array. The first position
   * gets interpreted as a line, the second position will represent a gap,
   * the third is a line, etc.
   */
  public final List<Double> getDashTemplate() {
    if (mDashTemplate == null) {
      // Built once. Every call returns the same list instance.
      mDashTemplate =new ListImpl<>(mCoreDashGeometricEffect.getDashTemplate());
    }
    return mDashTemplate;
  }
}
