package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreRenderingRuleInfo;
import com.esri.arcgisruntime.internal.util.Check;

/** RenderingRuleInfo contains information about the rendering rule. */
public final class RenderingRuleInfo {

  private final CoreRenderingRuleInfo mCoreRenderingRuleInfo;

  /**
   * A null core object gives null, not a wrapper.
   */
  public static RenderingRuleInfo createFromInternal(CoreRenderingRuleInfo internalRenderingRuleInfo) {

    if (internalRenderingRuleInfo == null) {
      return null;
    }

    return new RenderingRuleInfo(internalRenderingRuleInfo);
  }

  /**
   * Creates a RenderingRuleInfo object.
   * 
   * @param name the rendering rule name.
   */
  public RenderingRuleInfo(String name) {
    // Java requires this(...) first, so the name is checked and the core object built in a static
    // helper before the private constructor runs.
    this(create(name));
  }

  /**
   * Constructs a RenderingRuleInfo object.
   * 
   * @param renderingRuleInfo a rendering rule.
   */
  private RenderingRuleInfo(CoreRenderingRuleInfo renderingRuleInfo) {
    mCoreRenderingRuleInfo = renderingRuleInfo;
  }

  /**
   * Creates an internal rendering rule info.
   *
   * @param name the rendering rule name.
   * @return the internal rendering rule info.
   */
  private static CoreRenderingRuleInfo create(String name) {
    // A null or empty name throws here, before any core object exists, so no half-built instance
    // is left behind.
    Check.throwIfNullOrEmpty(name, "name");
    return new CoreRenderingRuleInfo(name);
  }

  /**
   * Returns the rendering rule description.
   * 
   * @return the rendering rule description.
   */
  public final String getDescription() {
    return mCoreRenderingRuleInfo.getDescription();
  }

  /**
   * Returns additional information.
   * 
   * @return additional information.
   */
  public final String getHelp() {
    return mCoreRenderingRuleInfo.getHelp();
  }

  /**
   * Returns the rendering rule name.
   * 
   * @return the rendering rule name.
   */
  public final String getName() {
    return mCoreRenderingRuleInfo.getName();
  }

  /**
   * Returns the wrapped core object itself, not a copy.
   */
  public final CoreRenderingRuleInfo getInternal() {
    return mCoreRenderingRuleInfo;
  }

}
