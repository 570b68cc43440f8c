/*
 * Wraps a native aggregation feature reduction object and exposes its aggregate fields, label
 * definitions, maximum scale, renderer, label visibility and popup settings. Each scalar value is
 * first read and written straight through the core object. The first call to its ...Property()
 * method creates a JavaFX property seeded from the core, and from then on the getter and setter go
 * through that property, whose change hook pushes each new value back to the core. Lists, the
 * renderer and the popup definition are wrapped once and cached in fields.
 */
package com.esri.arcgisruntime.mapping.reduction;

import com.esri.arcgisruntime.arcgisservices.LabelDefinition;
import com.esri.arcgisruntime.internal.jni.CoreAggregationFeatureReduction;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;
import com.esri.arcgisruntime.mapping.popup.PopupDefinition;
import com.esri.arcgisruntime.mapping.popup.PopupSource;
import com.esri.arcgisruntime.symbology.Renderer;

import java.util.List;
import java.util.Objects;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.DoubleProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleDoubleProperty;

/**
 * Defines an aggregation feature reduction.
 */
public class AggregationFeatureReduction extends FeatureReduction implements PopupSource {

    /**
     * Same core instance that the superclass holds, kept with its narrower type so that
     * aggregation-specific calls need no cast.
     */
    final CoreAggregationFeatureReduction mCoreAggregationFeatureReduction;

    private List<AggregateField> mAggregateFields;

    private List<LabelDefinition> mLabelDefinitions;

    /**
     * Cached public renderer, used only while no renderer property exists; it is protected so the
     * clustering subclass can seed it with the renderer passed to its constructor instead of
     * converting one from the core.
     */
    protected Renderer mRenderer;

    private PopupDefinition mPopupDefinition;

    private DoubleProperty mMaxScaleProperty;

    private ObjectProperty<Renderer> mRendererProperty;

    private BooleanProperty mShowLabelsProperty;

    protected AggregationFeatureReduction(CoreAggregationFeatureReduction coreAggregationFeatureReduction) {
        super(coreAggregationFeatureReduction);
        mCoreAggregationFeatureReduction = coreAggregationFeatureReduction;
    }

    @Override
    public CoreAggregationFeatureReduction getInternal() {
        return mCoreAggregationFeatureReduction;
    }

    /**
     * Returns null for a null core; otherwise it builds a new wrapper on each call, so two calls
     * over the same core give distinct objects that share no cached lists or properties.
     */
    public static AggregationFeatureReduction createFromInternal(
        CoreAggregationFeatureReduction coreAggregationFeatureReduction) {
        if (coreAggregationFeatureReduction == null) {
            return null;
        }
        return new AggregationFeatureReduction(coreAggregationFeatureReduction);
    }

    /**
     * Wraps the core list on first use and returns that same wrapper afterward.
     */
    public List<AggregateField> getAggregateFields() {
        if (mAggregateFields == null) {
            mAggregateFields = new ListImpl<>(mCoreAggregationFeatureReduction.getAggregateFields());
        }
        return mAggregateFields;
    }

    public List<LabelDefinition> getLabelDefinitions() {
        if (mLabelDefinitions == null) {
            mLabelDefinitions = new ListImpl<>(mCoreAggregationFeatureReduction.getLabelDefinitions());
        }
        return mLabelDefinitions;
    }

    public DoubleProperty maxScaleProperty() {
        if (mMaxScaleProperty == null) {
            // Seeded from the core value read before the property exists; from here on the
            // property, not the core, answers getMaxScale.
            mMaxScaleProperty = new SimpleDoubleProperty(getMaxScale()) {
                @Override
                protected void invalidated() {
                    super.invalidated();
                    // Reading the value here also marks the property valid again, which JavaFX
                    // needs before a later change will call invalidated; it fires only when the
                    // value differs from the old one, so setting an equal value sends nothing to
                    // the core.
                    double maxScale = get();
                    mCoreAggregationFeatureReduction.setMaxScale(maxScale);
                }
            };
        }
        return mMaxScaleProperty;
    }

    public double getMaxScale() {
        if (mMaxScaleProperty == null) {
            return mCoreAggregationFeatureReduction.getMaxScale();
        }
        return mMaxScaleProperty.get();
    }

    public void setMaxScale(double maxScale) {
        if (mMaxScaleProperty == null) {
            mCoreAggregationFeatureReduction.setMaxScale(maxScale);
        } else {
            mMaxScaleProperty.set(maxScale);
        }
    }

    public ObjectProperty<Renderer> rendererProperty() {
        if (mRendererProperty == null) {
            // The initial value comes from getRenderer, so a renderer already cached in mRenderer
            // becomes the property's first value; later changes reach the core through the
            // callback.
            mRendererProperty = new NonNullableObjectProperty<>(getRenderer(), "renderer",
                renderer -> mCoreAggregationFeatureReduction.setRenderer(renderer.getInternal()));
        }
        return mRendererProperty;
    }

    public Renderer getRenderer() {
        if (mRendererProperty == null) {
            // Converted from the core only once; later calls return the cached object until
            // setRenderer replaces it.
            if (mRenderer == null) {
                mRenderer = CoreTypeConverterUtil.convertToPublic(mCoreAggregationFeatureReduction.getRenderer());
            }
            return mRenderer;
        } else {
            return mRendererProperty.get();
        }
    }

    public void setRenderer(Renderer renderer) {
        // Throws NullPointerException for a null renderer before the core or the cache is touched.
        Objects.requireNonNull(renderer, Check.nullMessage("renderer"));
        if (mRendererProperty == null) {
            mRenderer = renderer;
            mCoreAggregationFeatureReduction.setRenderer(renderer.getInternal());
        } else {
            mRendererProperty.set(renderer);
        }
    }

    public BooleanProperty showLabelsProperty() {
        if (mShowLabelsProperty == null) {
            mShowLabelsProperty = new SimpleBooleanProperty(isShowLabels()) {
                @Override
                protected void invalidated() {
                    super.invalidated();
                    boolean showLabels = get();
                    mCoreAggregationFeatureReduction.setShowLabels(showLabels);
                }
            };
        }
        return mShowLabelsProperty;
    }

    public boolean isShowLabels() {
        if (mShowLabelsProperty == null) {
            return mCoreAggregationFeatureReduction.getShowLabels();
        }
        return mShowLabelsProperty.get();
    }

    public void setShowLabels(boolean showLabels) {
        if (mShowLabelsProperty == null) {
            mCoreAggregationFeatureReduction.setShowLabels(showLabels);
        } else {
            mShowLabelsProperty.set(showLabels);
        }
    }

    @Override
    public boolean isPopupEnabled() {
        // Read and written straight through the core, with no cached copy or property.
        return mCoreAggregationFeatureReduction.getIsPopupEnabled();
    }

    @Override
    public void setPopupEnabled(boolean popupEnabled) {
        mCoreAggregationFeatureReduction.setIsPopupEnabled(popupEnabled);
    }

    @Override
    public PopupDefinition getPopupDefinition() {
        // Cached only once a non-null wrapper comes back; a null result is looked up again on the
        // next call.
        if (mPopupDefinition == null) {
            mPopupDefinition = PopupDefinition
                .createFromInternal(mCoreAggregationFeatureReduction.getPopupDefinition());
        }
        return mPopupDefinition;
    }

    @Override
    public void setPopupDefinition(PopupDefinition popupDefinition) {
        // A null definition is passed on as null, clearing it on the core, and the cache then
        // takes the same value.
        mCoreAggregationFeatureReduction
            .setPopupDefinition(popupDefinition == null ? null : popupDefinition.getInternal());
        mPopupDefinition = popupDefinition;
    }
}
