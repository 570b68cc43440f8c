package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityRule;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import javafx.beans.property.ReadOnlyLongProperty;
import javafx.beans.property.ReadOnlyLongWrapper;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyObjectWrapper;

/**
 * A rule representing the connectivity constraints between utility network features. The utility rule is also
 * represented as an edge in the rule graph.
 */
public final class UtilityRule {

  private final CoreUtilityRule mCoreUtilityRule;
  /**
   * Element fields are filled on first getter call; once the matching property exists, the
   * property value is returned instead.
   */
  private UtilityRuleElement mFromElement;
  private UtilityRuleElement mToElement;
  private UtilityRuleElement mViaElement;

  // The following properties
  // are created lazily when the corresponding
  // property accessor is first called.
  private ReadOnlyObjectWrapper<UtilityRuleElement> mFromElementProperty;
  private ReadOnlyLongWrapper mRuleIdProperty;
  private ReadOnlyObjectWrapper<UtilityRuleType> mRuleTypeProperty;
  private ReadOnlyObjectWrapper<UtilityRuleElement> mToElementProperty;
  private ReadOnlyObjectWrapper<UtilityRuleElement> mViaElementProperty;

  /**
   * Use {@link #createFromInternal(CoreUtilityRule)} to obtain instances.
   *
   * @param coreUtilityRule the internal object to wrap
   */
  private UtilityRule(CoreUtilityRule coreUtilityRule) {
    mCoreUtilityRule = coreUtilityRule;
  }

  /**
   * Obtains the representation of the rule as an edge rule: from element.
   *
   * @return read-only observable object
   */
  public final ReadOnlyObjectProperty<UtilityRuleElement> fromElementProperty() {
    if (mFromElementProperty == null) {
      // Seeded from getFromElement(), which still uses the cached field because this property is
      // null at that moment.
      mFromElementProperty = new ReadOnlyObjectWrapper<>(getFromElement());
    }
    return mFromElementProperty.getReadOnlyProperty();
  }

  /**
   * Obtains the representation of the rule as an edge rule: from element.
   *
   * @return the cached field mFromElement, or the value of fromElementProperty once it exists
   */
  public final UtilityRuleElement getFromElement() {
    // The cached field and the property never both serve reads: the field answers only until the
    // property is created.
    if (mFromElementProperty == null) {
        if (mFromElement == null) {
            mFromElement = UtilityRuleElement.createFromInternal(mCoreUtilityRule.getFromElement());
        }
        return mFromElement;
    } else {
      return mFromElementProperty.get();
    }

  }

  /**
   * Gets the ID of the rule.
   *
   * @return read-only observable long
   */
  public final ReadOnlyLongProperty ruleIdProperty() {
    if (mRuleIdProperty == null) {
      // Seeds the wrapper with the internal rule ID; from then on getRuleId() reads the wrapper.
      mRuleIdProperty = new ReadOnlyLongWrapper(getRuleId());
    }
    return mRuleIdProperty.getReadOnlyProperty();
  }

  /**
   * Gets the ID of the rule.
   *
   * @return the value from the internal object, or the value of ruleIdProperty once it exists
   */
  public final long getRuleId() {
    // The rule ID is read straight from the internal object each time until ruleIdProperty() is
    // first called.
    if (mRuleIdProperty == null) {
      return mCoreUtilityRule.getRuleId();
    } else {
      return mRuleIdProperty.get();
    }
  }

  /**
   * Gets the rule type.
   *
   * @return read-only observable object
   */
  public final ReadOnlyObjectProperty<UtilityRuleType> ruleTypeProperty() {
    if (mRuleTypeProperty == null) {
      mRuleTypeProperty = new ReadOnlyObjectWrapper<>(getRuleType());
    }
    return mRuleTypeProperty.getReadOnlyProperty();
  }

  /**
   * Gets the rule type.
   *
   * @return the value from the internal object, or the value of ruleTypeProperty once it exists
   */
  public final UtilityRuleType getRuleType() {
    // Converted on every call until the property exists; afterwards the stored converted value is
    // returned.
    if (mRuleTypeProperty == null) {
      return CoreTypeConverterUtil.convertToPublic(mCoreUtilityRule.getRuleType());
    } else {
      return mRuleTypeProperty.get();
    }
  }

  /**
   * Obtains the representation of the rule as an edge rule: to element.
   *
   * @return read-only observable object
   */
  public final ReadOnlyObjectProperty<UtilityRuleElement> toElementProperty() {
    if (mToElementProperty == null) {
      mToElementProperty = new ReadOnlyObjectWrapper<>(getToElement());
    }
    return mToElementProperty.getReadOnlyProperty();
  }

  /**
   * Obtains the representation of the rule as an edge rule: to element.
   *
   * @return the cached field mToElement, or the value of toElementProperty once it exists
   */
  public final UtilityRuleElement getToElement() {
    if (mToElementProperty == null) {
        if (mToElement == null) {
            mToElement = UtilityRuleElement.createFromInternal(mCoreUtilityRule.getToElement());
        }
        return mToElement;
    } else {
      return mToElementProperty.get();
    }
  }

  /**
   * Obtains the representation of the rule as an edge rule: via element.
   *
   * @return read-only observable object
   */
  public final ReadOnlyObjectProperty<UtilityRuleElement> viaElementProperty() {
    if (mViaElementProperty == null) {
      mViaElementProperty = new ReadOnlyObjectWrapper<>(getViaElement());
    }
    return mViaElementProperty.getReadOnlyProperty();
  }

  /**
   * Obtains the representation of the rule as an edge rule: via element.
   *
   * @return the cached field mViaElement, or the value of viaElementProperty once it exists
   */
  public final UtilityRuleElement getViaElement() {
    // Only junction edge rules carry a via element; when the internal object has none,
    // createFromInternal gives null and the fetch repeats.
    if(mViaElementProperty == null) {
        if (mViaElement == null) {
            mViaElement = UtilityRuleElement.createFromInternal(mCoreUtilityRule.getViaElement());
        }
        return mViaElement;
    } else {
      return mViaElementProperty.get();
    }
  }

  /**
   * Returns the internal, wrapped Core* object.
   *
   * @return the internal Core* wrapped object
   */
  public final CoreUtilityRule getInternal() {
    return mCoreUtilityRule;
  }

  /**
   * Returns a UtilityRule based on the Core* version supplied.
   *
   * @param coreUtilityRule the internal object to wrap
   *
   * @return UtilityRule object wrapping the supplied Core* object or null if arg null.
   */
  public static UtilityRule createFromInternal(CoreUtilityRule coreUtilityRule) {
    // Null in, null out, so callers can pass an optional internal rule without a separate check.
    if(coreUtilityRule == null) {
      return null;
    }
    return new UtilityRule(coreUtilityRule);
  }
}
