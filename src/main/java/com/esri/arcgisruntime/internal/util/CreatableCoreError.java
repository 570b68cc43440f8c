package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreError;
import com.esri.arcgisruntime.internal.jni.CoreErrorDomainType;
import com.esri.arcgisruntime.internal.jni.CoreErrorType;

/**
 * A core error made on the Java side, for loads and tasks that Java runs itself. It holds its values in Java and has
 * no native object.
 */
public final class CreatableCoreError extends CoreError {

  private final int mCode;
  private final CoreErrorDomainType mDomain;
  private final String mMessage;
  private final Throwable mUserDefinedFailure;

  /**
   * Creates an error for a failure thrown in Java: a user defined failure whose cause is the throwable.
   *
   * @param userDefinedFailure the throwable
   */
  public CreatableCoreError(Throwable userDefinedFailure) {
    // A null throwable still gives a user defined failure code, with a null message and a null
    // failure.
    this(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), CoreErrorDomainType.ARCGISRUNTIME,
        userDefinedFailure != null ? userDefinedFailure.getMessage() : null, userDefinedFailure);
  }

  /**
   * Creates an error of the given code, domain and message.
   *
   * @param code the error code
   * @param domain the error domain
   * @param message the error message
   */
  public CreatableCoreError(int code, CoreErrorDomainType domain, String message) {
    this(code, domain, message, null);
  }

  private CreatableCoreError(int code, CoreErrorDomainType domain, String message, Throwable userDefinedFailure) {
    mCode = code;
    mDomain = domain;
    mMessage = message;
    mUserDefinedFailure = userDefinedFailure;
  }

  @Override
  public int getCode() {
    return mCode;
  }

  @Override
  public CoreErrorDomainType getDomain() {
    return mDomain;
  }

  @Override
  public String getMessage() {
    return mMessage;
  }

  @Override
  public String getAdditionalMessage() {
    // No additional message is kept, so this is always null.
    return null;
  }

  @Override
  public Object getUserDefinedFailure() {
    // Set only by the Throwable constructor; errors made from a code, domain and message return
    // null.
    return mUserDefinedFailure;
  }

  /**
   * With nothing released, the getters keep working after dispose.
   */
  @Override
  public void dispose() {
    // there is no native object to release
  }
}
