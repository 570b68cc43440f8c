/*
 * Adds clustering settings (maximum and minimum symbol size and the radius around each feature) on
 * top of the aggregation wrapper, using the same pattern. Values go straight to the native
 * clustering object until their JavaFX property is first requested; after that, the property holds
 * the value and pushes each change back. Instances come either from the public constructor, which
 * builds a new core from a renderer, or from createFromInternal, which wraps an existing core.
 * Both paths pass the single core object up the constructor chain, so the core field at every
 * level refers to it.
 */
package com.esri.arcgisruntime.mapping.reduction;

import com.esri.arcgisruntime.internal.jni.CoreClusteringFeatureReduction;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.symbology.Renderer;

import java.util.Objects;

import javafx.beans.property.DoubleProperty;
import javafx.beans.property.SimpleDoubleProperty;

/**
 * <p>Defines a clustering feature reduction.</p>
 */
public final class ClusteringFeatureReduction extends AggregationFeatureReduction {

    /**
     * Same core object as the superclass fields, typed for the clustering-only getters and
     * setters.
     */
    final CoreClusteringFeatureReduction mCoreClusteringFeatureReduction;

    private DoubleProperty mMaxSymbolSizeProperty;

    private DoubleProperty mMinSymbolSizeProperty;

    private DoubleProperty mRadiusProperty;

    /**
     * Leaves the cached renderer empty, so getRenderer on a wrapped core converts the core's
     * renderer on first use.
     */
    private ClusteringFeatureReduction(CoreClusteringFeatureReduction coreClusteringFeatureReduction) {
        super(coreClusteringFeatureReduction);
        mCoreClusteringFeatureReduction = coreClusteringFeatureReduction;
    }

    /**
     * Creates a clustering feature reduction with given renderer.
     *
     * @param renderer The renderer to be used for the cluster features.
     */
    public ClusteringFeatureReduction(Renderer renderer) {
        // The core is built inside the this(...) argument because the delegating call must come
        // first; the null check in createCore therefore runs before any core object is made.
        this(createCore(renderer));
        // Caches the caller's renderer so that getRenderer returns that same instance rather than
        // converting it back from the core.
        mRenderer = renderer;
    }

    private static CoreClusteringFeatureReduction createCore(Renderer renderer) {
        Objects.requireNonNull(renderer, Check.nullMessage("renderer"));
        return new CoreClusteringFeatureReduction(renderer.getInternal());
    }

    public final DoubleProperty maxSymbolSizeProperty() {
        if (mMaxSymbolSizeProperty == null) {
            // Seeded from the core value; afterward getMaxSymbolSize and setMaxSymbolSize use this
            // property instead of the core.
            mMaxSymbolSizeProperty = new SimpleDoubleProperty(getMaxSymbolSize()) {
                @Override
                protected void invalidated() {
                    super.invalidated();
                    // Reading the value revalidates the property, so the next differing value
                    // triggers invalidated again.
                    double maxSymbolSize = get();
                    mCoreClusteringFeatureReduction.setMaxSymbolSize(maxSymbolSize);
                }
            };
        }
        return mMaxSymbolSizeProperty;
    }

    public final double getMaxSymbolSize() {
        if (mMaxSymbolSizeProperty == null) {
            return mCoreClusteringFeatureReduction.getMaxSymbolSize();
        }
        return mMaxSymbolSizeProperty.get();
    }

    public final void setMaxSymbolSize(double maxSymbolSize) {
        if (mMaxSymbolSizeProperty == null) {
            mCoreClusteringFeatureReduction.setMaxSymbolSize(maxSymbolSize);
        } else {
            mMaxSymbolSizeProperty.set(maxSymbolSize);
        }
    }

    public final DoubleProperty minSymbolSizeProperty() {
        if (mMinSymbolSizeProperty == null) {
            // Same lazy pattern as the maximum size: once created, the property replaces direct
            // core access, and an equal value is not resent.
            mMinSymbolSizeProperty = new SimpleDoubleProperty(getMinSymbolSize()) {
                @Override
                protected void invalidated() {
                    super.invalidated();
                    double minSymbolSize = get();
                    mCoreClusteringFeatureReduction.setMinSymbolSize(minSymbolSize);
                }
            };
        }
        return mMinSymbolSizeProperty;
    }

    public final double getMinSymbolSize() {
        if (mMinSymbolSizeProperty == null) {
            return mCoreClusteringFeatureReduction.getMinSymbolSize();
        }
        return mMinSymbolSizeProperty.get();
    }

    public final void setMinSymbolSize(double minSymbolSize) {
        if (mMinSymbolSizeProperty == null) {
            mCoreClusteringFeatureReduction.setMinSymbolSize(minSymbolSize);
        } else {
            mMinSymbolSizeProperty.set(minSymbolSize);
        }
    }

    /**
     * Defines a buffer around each feature to determine if it should be clustered with other
     * neighboring features.
     */
    public final DoubleProperty radiusProperty() {
        if (mRadiusProperty == null) {
            mRadiusProperty = new SimpleDoubleProperty(getRadius()) {
                @Override
                protected void invalidated() {
                    super.invalidated();
                    double radius = get();
                    mCoreClusteringFeatureReduction.setRadius(radius);
                }
            };
        }
        return mRadiusProperty;
    }

    /**
     * Gets the radius around each feature to determine if it should be clustered with other neighboring features.
     *
     * @see #radiusProperty()
     */
    public final double getRadius() {
        if (mRadiusProperty == null) {
            return mCoreClusteringFeatureReduction.getRadius();
        }
        return mRadiusProperty.get();
    }

    /**
     * Sets the radius around each feature to determine if it should be clustered with other neighboring features.
     *
     * @see #radiusProperty()
     */
    public final void setRadius(double radius) {
        if (mRadiusProperty == null) {
            mCoreClusteringFeatureReduction.setRadius(radius);
        } else {
            mRadiusProperty.set(radius);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final CoreClusteringFeatureReduction getInternal() {
        // Returns the field set at construction, the same object the superclass versions return,
        // but with the clustering type.
        return mCoreClusteringFeatureReduction;
    }

    public static ClusteringFeatureReduction createFromInternal(
        CoreClusteringFeatureReduction coreClusteringFeatureReduction) {
        // Null in gives null out; each non-null call makes a fresh wrapper with its own lazily
        // built properties.
        if (coreClusteringFeatureReduction == null) {
            return null;
        }
        return new ClusteringFeatureReduction(coreClusteringFeatureReduction);
    }
}
