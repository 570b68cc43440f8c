/*
 * Wraps a native expression popup element and caches its public PopupExpression wrapper, so the
 * getter and setter keep that field and the core element in step. Unlike the other elements here,
 * a null expression is accepted and passed to the core as null.
 */
package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.internal.jni.CoreExpressionPopupElement;

/**
 * A popup element for populating text from an expression.
 */
public final class ExpressionPopupElement extends PopupElement {

  private final CoreExpressionPopupElement mCoreExpressionPopupElement;
  /**
   * The popup expression for this element. This is
   * initialized lazily.
   */
  private PopupExpression mPopupExpression;

  private ExpressionPopupElement(CoreExpressionPopupElement coreElement) {
    super(coreElement);
    mCoreExpressionPopupElement = coreElement;
  }

  public ExpressionPopupElement(PopupExpression expression) {
    this(createCore(expression));
    // Caches the caller's own instance, so the getter returns that object instead of wrapping the
    // core's value.
    mPopupExpression = expression;
  }

  private static CoreExpressionPopupElement createCore(PopupExpression expression) {
    return new CoreExpressionPopupElement(expression == null ? null : expression.getInternal());
  }

  public final PopupExpression getPopupExpression() {
    // Wrapped on first access only; a null result leaves the field null, so the core is asked
    // again on the next call.
    if (mPopupExpression == null) {
      mPopupExpression = PopupExpression.createFromInternal(mCoreExpressionPopupElement.getPopupExpression());
    }
    return mPopupExpression;
  }

  public final void setPopupExpression(PopupExpression value) {
    // The cache is updated before the core, so a later getter returns exactly the value passed,
    // including null.
    mPopupExpression = value;
    mCoreExpressionPopupElement.setPopupExpression(mPopupExpression == null ? null : mPopupExpression.getInternal());
  }

  @Override
  public final CoreExpressionPopupElement getInternal() {
    return mCoreExpressionPopupElement;
  }

  public static ExpressionPopupElement createFromInternal(CoreExpressionPopupElement coreExpressionPopupElement) {
    if (coreExpressionPopupElement == null) {
      return null;
    }
    return new ExpressionPopupElement(coreExpressionPopupElement);
  }
}
