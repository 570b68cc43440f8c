package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreServiceVersionParameters;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/** Service version parameters. */
public final class ServiceVersionParameters {

  /**
   * Set once; the setters write into it directly, and the getters read back from it.
   */
  private final CoreServiceVersionParameters mCoreServiceVersionParameters;

  /** Constructs a new ServiceVersionParameters object. */
  public ServiceVersionParameters() {
    // Starts from default core parameters; the name, description and access are read from the core
    // object until set.
    mCoreServiceVersionParameters = new CoreServiceVersionParameters();
  }

  /**
   * Constructs a new ServiceVersionParameters object from a CoreServiceVersionParameters.
   *
   * @param coreServiceVersionParameters a core service version parameter.
   */
  private ServiceVersionParameters(CoreServiceVersionParameters coreServiceVersionParameters) {
    // A null core object throws here. createFromInternal returns null before it can reach this
    // point.
    com.esri.arcgisruntime.internal.util.Check.throwIfNull(coreServiceVersionParameters,
        "coreServiceVersionParameters");
    mCoreServiceVersionParameters = coreServiceVersionParameters;
  }

  /**
   * Sets the access property of the version.
   * 
   * @param access the access property of the version.
   */
  public final void setAccess(VersionAccess access) {

    // A null access throws before the core object is touched, so the stored access never becomes
    // null through this setter.
    com.esri.arcgisruntime.internal.util.Check.throwIfNull(access, "versionAccess");

    mCoreServiceVersionParameters.setAccess(CoreTypeConverterUtil.convertToInternal(access));
  }

  /**
   * Returns the access property of the version.
   * 
   * @return the access property of the version.
   */
  public final VersionAccess getAccess() {
    // Converted from the core value on every call, so it reflects any change made through
    // getInternal.
    return CoreTypeConverterUtil.convertToPublic(mCoreServiceVersionParameters.getAccess());

  }

  /**
   * Returns the underlying internal core version parameter.
   *
   * @return the core version parameter
   */
  public final CoreServiceVersionParameters getInternal() {
    // Returns the live core object, so changes through it are seen by this wrapper's getters.
    return mCoreServiceVersionParameters;
  }

  /**
   * A null core object gives null rather than an exception from the private constructor.
   */
  public static ServiceVersionParameters createFromInternal(CoreServiceVersionParameters
                                                                internalCoreServiceVersionParameters) {

    if (internalCoreServiceVersionParameters == null) {
      return null;
    }

    return new ServiceVersionParameters(internalCoreServiceVersionParameters);
  }

  /**
   * Sets a version description.
   * 
   * @param description the new version description.
   */
  public final void setDescription(String description) {

    // Only null is rejected; an empty description is passed on to the core object as is.
    com.esri.arcgisruntime.internal.util.Check.throwIfNull(description, "description");

    mCoreServiceVersionParameters.setDescription(description);
  }

  /**
   * Returns the description of the version.
   * 
   * @return the description of the version.
   */
  public final String getDescription() {
    return mCoreServiceVersionParameters.getDescription();
  }

  /**
   * Sets name of the new version.
   * 
   * @param name new version name.
   */
  public final void setName(String name) {

    // Only null is rejected here; unlike the name in RenderingRuleInfo, an empty name is not
    // checked.
    com.esri.arcgisruntime.internal.util.Check.throwIfNull(name, "name");

    mCoreServiceVersionParameters.setName(name);
  }

  /**
   * Returns the name of the service version parameters.
   * 
   * @return the name of the service version parameters.
   */
  public final String getName() {
    return mCoreServiceVersionParameters.getName();
  }
}
