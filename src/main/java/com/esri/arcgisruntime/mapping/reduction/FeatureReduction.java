/*
 * Base wrapper for a native feature reduction object, holding it and exposing its enabled flag.
 * The flag is read and written directly on the core until enabledProperty is first called. That
 * JavaFX property is then seeded from the core and sends each changed value back, and from then on
 * isEnabled and setEnabled use it.
 */
package com.esri.arcgisruntime.mapping.reduction;

import com.esri.arcgisruntime.internal.jni.CoreFeatureReduction;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;

public class FeatureReduction {

    final CoreFeatureReduction mCoreFeatureReduction;

    private BooleanProperty mEnabledProperty;

    protected FeatureReduction(CoreFeatureReduction coreFeatureReduction) {
        mCoreFeatureReduction = coreFeatureReduction;
    }

    public BooleanProperty enabledProperty() {
        if (mEnabledProperty == null) {
            mEnabledProperty = new SimpleBooleanProperty(isEnabled()) {
                @Override
                protected void invalidated() {
                    super.invalidated();
                    // Calling get revalidates the property so that later changes fire invalidated
                    // again.
                    boolean enabled = get();
                    mCoreFeatureReduction.setEnabled(enabled);
                }
            };
        }
        return mEnabledProperty;
    }

    public boolean isEnabled() {
        if (mEnabledProperty == null) {
            return mCoreFeatureReduction.getEnabled();
        }
        return mEnabledProperty.get();
    }

    public void setEnabled(boolean enabled) {
        if (mEnabledProperty == null) {
            mCoreFeatureReduction.setEnabled(enabled);
        } else {
            mEnabledProperty.set(enabled);
        }
    }

    public CoreFeatureReduction getInternal() {
        return mCoreFeatureReduction;
    }

    public static FeatureReduction createFromInternal(CoreFeatureReduction coreFeatureReduction) {
        // Always builds the base type, even when the core is of a more specific kind; a null core
        // gives null.
        if (coreFeatureReduction == null) {
            return null;
        }
        return new FeatureReduction(coreFeatureReduction);
    }
}
