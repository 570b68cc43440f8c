package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreLabelDefinition;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;
import com.esri.arcgisruntime.io.JsonSerializable;
import com.esri.arcgisruntime.mapping.labeling.LabelAngle;
import com.esri.arcgisruntime.mapping.labeling.LabelDeconflictionStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelExpression;
import com.esri.arcgisruntime.mapping.labeling.LabelGeometryStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelLineConnection;
import com.esri.arcgisruntime.mapping.labeling.LabelLineOrientation;
import com.esri.arcgisruntime.mapping.labeling.LabelMultipartStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelOverlapStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelOverrunStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelRemoveDuplicatesStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelRepeatStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelStackAlignment;
import com.esri.arcgisruntime.mapping.labeling.LabelStackBreakPosition;
import com.esri.arcgisruntime.mapping.labeling.LabelStackSeparator;
import com.esri.arcgisruntime.mapping.labeling.LabelStackStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelTextLayout;
import com.esri.arcgisruntime.mapping.labeling.LabelTextOrientation;
import com.esri.arcgisruntime.symbology.TextSymbol;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javafx.beans.property.ObjectProperty;

/**
 * Provides control of labels for a layer.
 */
public final class LabelDefinition implements JsonSerializable {

  /**
   * The values returned by the setters and plain getters live here. The fields below only cache
   * wrappers or hold lazily created properties.
   */
  private final CoreLabelDefinition mCoreLabelDefinition;

  /**
   * Null until geometryStrategyProperty() is first called. After that, the getter and setter go
   * through the property instead of the internal object.
   */
  private ObjectProperty<LabelGeometryStrategy> mGeometryStrategyProperty;
  private ObjectProperty<LabelLineOrientation> mLineOrientationProperty;

  /**
   * Lazily filled caches. They are set either by their setters or on the first get, so the same
   * wrapper instance is returned each time afterwards.
   */
  private LabelAngle mAngle;
  private Map<String, Object> mUnknownJson;
  private Map<String, Object> mUnsupportedJson;
  private List<LabelStackSeparator> mStackSeparators;
  private LabelExpression mExpression;
  private TextSymbol mTextSymbol;

  public static LabelDefinition fromJson(String json) {
    // Rejects null or empty input before anything reaches the JSON parser.
    Check.throwIfNullOrEmpty(json, "json");
    return LabelDefinition.createFromInternal(CoreLabelDefinition.fromJSON(json));
  }

  public static LabelDefinition createFromInternal(CoreLabelDefinition internal) {
    if (internal != null) {
      return new LabelDefinition(internal);
    }
    return null;
  }

  /**
   * Create a new label definition from an expression and text symbol.
   *
   * @param expression information retrieval
   * @param symbol     stylize the label text
   */
  public LabelDefinition(LabelExpression expression, TextSymbol symbol) {
    // The internal object has to exist before the caches are filled, so the constructor delegates
    // first and then caches the arguments it was given.
    this(createCore(expression, symbol));
    mExpression = expression;
    mTextSymbol = symbol;
  }

  private static CoreLabelDefinition createCore(LabelExpression expression, TextSymbol symbol) {
    // Only the expression is required; a null symbol is passed through to the internal object as
    // null.
    Check.throwIfNull(expression, "labelExpression");
    return new CoreLabelDefinition(expression.getInternal(), symbol == null ? null : symbol.getInternal());
  }

  /**
   * Get the angle of a label.
   */
  public final LabelAngle getAngle() {
    // Only a null cache triggers a reload, so if the internal angle is null, it is looked up again
    // on every call.
    if (mAngle == null) {
      mAngle = LabelAngle.createFromInternal(mCoreLabelDefinition.getAngle());
    }
    return mAngle;
  }

  /**
   * Set the angle of a label.
   *
   * @param angle specifies the angle of a label.
   */
  public final void setAngle(LabelAngle angle) {
    // Updates the cache and the internal object together so that later gets agree with the value
    // that was set.
    mAngle = angle;
    mCoreLabelDefinition.setAngle(angle == null ? null : angle.getInternal());
  }

  /**
   * Get the label conflict resolution strategy.
   */
  public final LabelDeconflictionStrategy getDeconflictionStrategy() {
    return CoreTypeConverterUtil.convertToPublic(mCoreLabelDefinition.getDeconflictionStrategy());
  }

  /**
   * Set the label conflict resolution strategy.
   *
   * @param deconflictionStrategy specify the label conflict resolution strategy.
   * @throws IllegalArgumentException if deconflictionStrategy is null
   */
  public final void setDeconflictionStrategy(LabelDeconflictionStrategy deconflictionStrategy) {
    Check.throwIfNull(deconflictionStrategy, "deconflictionStrategy");
    mCoreLabelDefinition.setDeconflictionStrategy(CoreTypeConverterUtil.convertToInternal(deconflictionStrategy));
  }

  /**
   * Get the label expression information retrieval value.
   */
  public final LabelExpression getExpression() {
    // Cached after the first read. Mutating the returned expression affects this definition only
    // as far as the wrapper shares its internal object.
    if (mExpression == null) {
      mExpression =
          CoreTypeConverterUtil.convertToPublic(mCoreLabelDefinition.getExpression());
    }
    return mExpression;
  }

  /**
   * Set the label expression information retrieval value.
   *
   * @param expression provide label expression values.
   * @throws IllegalArgumentException if expression is null
   */
  public final void setExpression(LabelExpression expression) {
    Check.throwIfNull(expression, "expression");
    // The check above runs first, so a rejected null leaves both the cache and the internal value
    // unchanged.
    mExpression = expression;
    mCoreLabelDefinition.setExpression(expression.getInternal());
  }

  /**
   * Get the label overlap strategy for features' boundaries.
   */
  public final LabelOverlapStrategy getFeatureBoundaryOverlapStrategy() {
    return CoreTypeConverterUtil.convertToPublic(mCoreLabelDefinition.getFeatureBoundaryOverlapStrategy());
  }

  /**
   * Set the label overlap strategy for features' boundaries.
   *
   * @param featureBoundaryOverlapStrategy specifies the label overlap strategy for features' boundaries.
   * @throws IllegalArgumentException if featureBoundaryOverlapStrategy is null
   */
  public final void setFeatureBoundaryOverlapStrategy(
      LabelOverlapStrategy featureBoundaryOverlapStrategy) {
    Check.throwIfNull(featureBoundaryOverlapStrategy, "featureBoundaryOverlapStrategy");
    mCoreLabelDefinition.setFeatureBoundaryOverlapStrategy(
        CoreTypeConverterUtil.convertToInternal(featureBoundaryOverlapStrategy));
  }

  /**
   * Get the label overlap strategy for features' interiors.
   */
  public final LabelOverlapStrategy getFeatureInteriorOverlapStrategy() {
    return CoreTypeConverterUtil.convertToPublic(mCoreLabelDefinition.getFeatureInteriorOverlapStrategy());
  }

  /**
   * Set the label overlap strategy for features' interiors.
   *
   * @param featureInteriorOverlapStrategy specifies the label overlap strategy for features' interiors.
   * @throws IllegalArgumentException if featureInteriorOverlapStrategy is null
   */
  public final void setFeatureInteriorOverlapStrategy(LabelOverlapStrategy featureInteriorOverlapStrategy) {
    Check.throwIfNull(featureInteriorOverlapStrategy, "featureInteriorOverlapStrategy");
    mCoreLabelDefinition.setFeatureInteriorOverlapStrategy(
        CoreTypeConverterUtil.convertToInternal(featureInteriorOverlapStrategy));
  }

  /**
   * Get the strategy to resolve label overlaps.
   */
  public final LabelOverlapStrategy getLabelOverlapStrategy() {
    return CoreTypeConverterUtil.convertToPublic(mCoreLabelDefinition.getLabelOverlapStrategy());
  }

  /**
   * Set the strategy to resolve label overlaps.
   *
   * @param labelOverlapStrategy specifies the strategy to resolve label overlaps
   * @throws IllegalArgumentException if labelOverlapStrategy is null
   */
  public final void setLabelOverlapStrategy(LabelOverlapStrategy labelOverlapStrategy) {
    Check.throwIfNull(labelOverlapStrategy, "labelOverlapStrategy");
    mCoreLabelDefinition.setLabelOverlapStrategy(
        CoreTypeConverterUtil.convertToInternal(labelOverlapStrategy));
  }

  /**
   * Get the line connection used for street graph labeling.
   */
  public final LabelLineConnection getLineConnection() {
    return CoreTypeConverterUtil.convertToPublic(mCoreLabelDefinition.getLineConnection());
  }

  /**
   * Set the line connection used for street graph labeling.
   *
   * @param lineConnection specifies the line connection used for street graph labeling.
   * @throws IllegalArgumentException if lineConnection is null
   */
  public final void setLineConnection(LabelLineConnection lineConnection) {
    Check.throwIfNull(lineConnection, "lineConnection");
    mCoreLabelDefinition.setLineConnection(CoreTypeConverterUtil.convertToInternal(lineConnection));
  }

  /**
   * The geometry strategy property, which rejects null values.
   */
  public final ObjectProperty<LabelGeometryStrategy> geometryStrategyProperty() {
    if (mGeometryStrategyProperty == null) {

      // Starts from the current internal value. The callback pushes every later change of the
      // property into the internal object, so both stay in step.
      mGeometryStrategyProperty = new NonNullableObjectProperty<>(
          getGeometryStrategy(), "geometryStrategy", geometryStrategy ->
          mCoreLabelDefinition.setGeometryStrategy(CoreTypeConverterUtil.convertToInternal(geometryStrategy)));
    }
    return mGeometryStrategyProperty;
  }

  /**
   * Get the reference geometry for line features or boundary geometry for area features used to place the label
   * features.
   */
  public final LabelGeometryStrategy getGeometryStrategy() {
    // Until the property exists the internal object is the single source. After that, the property
    // value is returned, and its callback keeps the internal object up to date.
    if (mGeometryStrategyProperty == null) {
      return CoreTypeConverterUtil.convertToPublic(mCoreLabelDefinition.getGeometryStrategy());
    } else {
      return mGeometryStrategyProperty.get();
    }
  }

  /**
   * Set the reference geometry for line features or boundary geometry for area features used to place the label
   * features.
   *
   * @param geometryStrategy specify the geometry strategy
   * @throws NullPointerException if geometryStrategy is null
   */
  public final void setGeometryStrategy(LabelGeometryStrategy geometryStrategy) {
    // Throws NullPointerException, unlike most setters here, which use Check and throw
    // IllegalArgumentException.
    Objects.requireNonNull(geometryStrategy, Check.nullMessage("geometryStrategy"));
    if (mGeometryStrategyProperty == null) {
      mCoreLabelDefinition.setGeometryStrategy(CoreTypeConverterUtil.convertToInternal(geometryStrategy));
    } else {
      // Setting through the property fires its listeners and its callback, which writes the value
      // to the internal object.
      mGeometryStrategyProperty.set(geometryStrategy);
    }
  }

  /**
   * The line orientation property, which rejects null values.
   */
  public final ObjectProperty<LabelLineOrientation> lineOrientationProperty() {
    if (mLineOrientationProperty == null) {

      // Same pattern as the geometry strategy property: seeded from the current value and written
      // back through the callback.
      mLineOrientationProperty = new NonNullableObjectProperty<>(
          getLineOrientation(), "lineOrientation", lineOrientation ->
          mCoreLabelDefinition.setLineOrientation(CoreTypeConverterUtil.convertToInternal(lineOrientation)));
    }
    return mLineOrientationProperty;
  }

  /**
   * Get the line orientation models.
   */
  public final LabelLineOrientation getLineOrientation() {
    // Reads the property once it exists, so values bound or set on it are seen here.
    if (mLineOrientationProperty == null) {
      return CoreTypeConverterUtil.convertToPublic(mCoreLabelDefinition.getLineOrientation());
    } else {
      return mLineOrientationProperty.get();
    }

  }

  /**
   * Set the line orientation models.
   *
   * @param lineOrientation specifies line orientation models
   * @throws NullPointerException if lineOrientation is null
   */
  public final void setLineOrientation(LabelLineOrientation lineOrientation) {
    // Throws NullPointerException, like setGeometryStrategy.
    Objects.requireNonNull(lineOrientation, Check.nullMessage("lineOrientation"));
    if (mLineOrientationProperty == null) {
      mCoreLabelDefinition.setLineOrientation(CoreTypeConverterUtil.convertToInternal(lineOrientation));
    } else {
      mLineOrientationProperty.set(lineOrientation);
    }
  }

  /**
   * Get the maximum scale at which a label is visible.
   */
  public final double getMaxScale() {
    return mCoreLabelDefinition.getMaxScale();
  }

  /**
   * Set the maximum scale at which a label is visible.
   *
   * @param maxScale specifies the maximum scale at which a label is visible
   * @throws IllegalArgumentException if maxScale is negative
   */
  public final void setMaxScale(double maxScale) {
    // Zero is accepted; only negative values are rejected.
    Check.throwIfNegative(maxScale, "maxScale");
    mCoreLabelDefinition.setMaxScale(maxScale);
  }

  /**
   * Get the minimum scale at which a label is visible.
   */
  public final double getMinScale() {
    return mCoreLabelDefinition.getMinScale();
  }

  /**
   * Set the minimum scale at which a label is visible.
   *
   * @param minScale specifies the minimum scale at which a label is visible
   * @throws IllegalArgumentException if minScale is negative
   */
  public final void setMinScale(double minScale) {
    // Zero is accepted; no ordering against maxScale is checked here.
    Check.throwIfNegative(minScale, "minScale");
    mCoreLabelDefinition.setMinScale(minScale);
  }

  /**
   * Get the positioning of labels for multi-part features.
   */
  public final LabelMultipartStrategy getMultipartStrategy() {
    return CoreTypeConverterUtil.convertToPublic(mCoreLabelDefinition.getMultipartStrategy());
  }

  /**
   * Set the positioning of labels for multi-part features.
   *
   * @param multipartStrategy positions labels for multi-part
   * @throws IllegalArgumentException if multipartStrategy is null
   */
  public final void setMultipartStrategy(LabelMultipartStrategy multipartStrategy) {
    Check.throwIfNull(multipartStrategy, "multipartStrategy");
    mCoreLabelDefinition.setMultipartStrategy(CoreTypeConverterUtil.convertToInternal(multipartStrategy));
  }

  /**
   * Get the label name.
   */
  public final String getName() {
    return mCoreLabelDefinition.getName();
  }

  /**
   * Set the label name.
   *
   * @param name specifies the label name
   * @throws IllegalArgumentException if name is null
   */
  public final void setName(String name) {
    Check.throwIfNull(name, "name");
    mCoreLabelDefinition.setName(name);
  }

  /**
   * Get the value by which labels are offset in the direction defined by its orientation.
   */
  public final double getOffsetDistance() {
    return mCoreLabelDefinition.getOffsetDistance();
  }

  /**
   * Set the value by which labels are offset in the direction defined by its orientation.
   *
   * @param offsetDistance specifies the value by which labels are offset
   */
  public final void setOffsetDistance(double offsetDistance) {
    // No range check, so negative and non-finite values go straight to the internal object.
    mCoreLabelDefinition.setOffsetDistance(offsetDistance);
  }

  /**
   * Get the label overrun strategy for street graph labeling.
   */
  public final LabelOverrunStrategy getOverrunStrategy() {
    return CoreTypeConverterUtil.convertToPublic(mCoreLabelDefinition.getOverrunStrategy());
  }

  /**
   * Set the label overrun strategy for street graph labeling.
   *
   * @param overrunStrategy specifies the label overrun strategy for street graph labeling
   * @throws IllegalArgumentException if overrunStrategy is null
   */
  public final void setOverrunStrategy(LabelOverrunStrategy overrunStrategy) {
    Check.throwIfNull(overrunStrategy, "overrunStrategy");
    mCoreLabelDefinition.setOverrunStrategy(CoreTypeConverterUtil.convertToInternal(overrunStrategy));
  }

  /**
   * Get the label placement models.
   */
  public final LabelingPlacement getPlacement() {
    return CoreTypeConverterUtil.convertToPublic(mCoreLabelDefinition.getPlacement());
  }

  /**
   * Set the label placement models.
   *
   * @param placement specifies the label placement models.
   * @throws IllegalArgumentException if placement is null
   */
  public final void setPlacement(LabelingPlacement placement) {
    Check.throwIfNull(placement, "placement");
    mCoreLabelDefinition.setPlacement(CoreTypeConverterUtil.convertToInternal(placement));
  }

  /**
   * Get the priority associated with the label definition.
   */
  public final double getPriority() {
    return mCoreLabelDefinition.getPriority();
  }

  /**
   * Set the priority associated with the label definition.
   *
   * @param priority specifies the priority value associated with the label definition
   */
  public final void setPriority(double priority) {
    // No range check is made on the priority.
    mCoreLabelDefinition.setPriority(priority);
  }

  /**
   * Get the minimum distance required to place labels with identical values.
   */
  public final double getRemoveDuplicatesDistance() {
    return mCoreLabelDefinition.getRemoveDuplicatesDistance();
  }

  /**
   * Set the minimum distance required to place labels with identical values.
   *
   * @param removeDuplicatesDistance specifies the minimum distance required to place labels with identical values
   */
  public final void setRemoveDuplicatesDistance(double removeDuplicatesDistance) {
    // No range check is made on the distance.
    mCoreLabelDefinition.setRemoveDuplicatesDistance(removeDuplicatesDistance);
  }

  /**
   * Get the strategy to identify duplicate labels.
   */
  public final LabelRemoveDuplicatesStrategy getRemoveDuplicatesStrategy() {
    return CoreTypeConverterUtil.convertToPublic(mCoreLabelDefinition.getRemoveDuplicatesStrategy());
  }

  /**
   * Set the strategy to identify duplicate labels.
   *
   * @param removeDuplicatesStrategy specifies the strategy to identify duplicate labels
   * @throws IllegalArgumentException if removeDuplicatesStrategy is null
   */
  public final void setRemoveDuplicatesStrategy(LabelRemoveDuplicatesStrategy removeDuplicatesStrategy) {
    Check.throwIfNull(removeDuplicatesStrategy, "removeDuplicatesStrategy");
    mCoreLabelDefinition.setRemoveDuplicatesStrategy(CoreTypeConverterUtil.convertToInternal(removeDuplicatesStrategy));
  }

  /**
   * Get the distance between label repetitions.
   */
  public final double getRepeatDistance() {
    return mCoreLabelDefinition.getRepeatDistance();
  }

  /**
   * Set the distance between label repetitions.
   *
   * @param repeatDistance specifies the distance between label repetitions
   */
  public final void setRepeatDistance(double repeatDistance) {
    // No range check is made on the distance.
    mCoreLabelDefinition.setRepeatDistance(repeatDistance);
  }

  /**
   * Get the strategy by which to place and resolve repeating labels.
   */
  public final LabelRepeatStrategy getRepeatStrategy() {
    return CoreTypeConverterUtil.convertToPublic(mCoreLabelDefinition.getRepeatStrategy());
  }

  /**
   * Set the strategy by which to place and resolve repeating labels.
   *
   * @param repeatStrategy specifies the strategy by which to place and resolve repeating labels
   * @throws IllegalArgumentException if repeatStrategy is null
   */
  public final void setRepeatStrategy(LabelRepeatStrategy repeatStrategy) {
    Check.throwIfNull(repeatStrategy, "repeatStrategy");
    mCoreLabelDefinition.setRepeatStrategy(CoreTypeConverterUtil.convertToInternal(repeatStrategy));
  }

  /**
   * Get the positioning of label rows.
   */
  public final LabelStackAlignment getStackAlignment() {
    return CoreTypeConverterUtil.convertToPublic(mCoreLabelDefinition.getStackAlignment());
  }

  /**
   * Set the positioning of label rows.
   *
   * @param stackAlignment specifies the positioning of label rows
   * @throws IllegalArgumentException if stackAlignment is null
   */
  public final void setStackAlignment(LabelStackAlignment stackAlignment) {
    Check.throwIfNull(stackAlignment, "stackAlignment");
    mCoreLabelDefinition.setStackAlignment(CoreTypeConverterUtil.convertToInternal(stackAlignment));
  }

  /**
   * Get the break position of labels.
   */
  public final LabelStackBreakPosition getStackBreakPosition() {
    return CoreTypeConverterUtil.convertToPublic(mCoreLabelDefinition.getStackBreakPosition());
  }

  /**
   * Set the break position of labels.
   *
   * @param stackBreakPosition specifies the break position of labels
   * @throws IllegalArgumentException if stackBreakPosition is null
   */
  public final void setStackBreakPosition(LabelStackBreakPosition stackBreakPosition) {
    Check.throwIfNull(stackBreakPosition, "stackBreakPosition");
    mCoreLabelDefinition.setStackBreakPosition(CoreTypeConverterUtil.convertToInternal(stackBreakPosition));
  }

  /**
   * Get the maximum length of a stacked label row.
   */
  public final double getStackRowLength() {
    return mCoreLabelDefinition.getStackRowLength();
  }

  /**
   * Set the maximum length of a stacked label row.
   *
   * @param stackRowLength specifies the maximum length of a stacked label row
   */
  public final void setStackRowLength(double stackRowLength) {
    // No range check is made on the length.
    mCoreLabelDefinition.setStackRowLength(stackRowLength);
  }

  /**
   * Get the patterns in label strings where line breaks can occur.
   */
  public final List<LabelStackSeparator> getStackSeparators() {
    if (mStackSeparators == null) {
      // Wraps the internal collection once and returns the same list afterwards. Edits to it are
      // expected to reach the internal separators through ListImpl.
      mStackSeparators = new ListImpl<>(mCoreLabelDefinition.getStackSeparators());
    }
    return mStackSeparators;
  }

  /**
   * Get the strategy by which labels are placed relative to other labels in row stacking.
   */
  public final LabelStackStrategy getStackStrategy() {
    return CoreTypeConverterUtil.convertToPublic(mCoreLabelDefinition.getStackStrategy());
  }

  /**
   * Set the strategy by which labels are placed relative to other labels in row stacking.
   *
   * @param stackStrategy specifies the strategy by which labels are placed relative to other labels in row stacking
   * @throws IllegalArgumentException if stackStrategy is null
   */
  public final void setStackStrategy(LabelStackStrategy stackStrategy) {
    Check.throwIfNull(stackStrategy, "stackStrategy");
    mCoreLabelDefinition.setStackStrategy(CoreTypeConverterUtil.convertToInternal(stackStrategy));
  }

  /**
   * Get the text layout of street graph labels.
   */
  public final LabelTextLayout getTextLayout() {
    return CoreTypeConverterUtil.convertToPublic(mCoreLabelDefinition.getTextLayout());
  }

  /**
   * Set the text layout of street graph labels.
   *
   * @param textLayout specifies the text layout of street graph labels.
   * @throws IllegalArgumentException if textLayout is null
   */
  public final void setTextLayout(LabelTextLayout textLayout) {
    Check.throwIfNull(textLayout, "textLayout");
    mCoreLabelDefinition.setTextLayout(CoreTypeConverterUtil.convertToInternal(textLayout));
  }

  /**
   * Get the orientation of labels.
   */
  public final LabelTextOrientation getTextOrientation() {
    return CoreTypeConverterUtil.convertToPublic(mCoreLabelDefinition.getTextOrientation());
  }

  /**
   * Set the orientation of labels.
   *
   * @param textOrientation specifies the orientation of labels
   * @throws IllegalArgumentException if textOrientation is null
   */
  public final void setTextOrientation(LabelTextOrientation textOrientation) {
    Check.throwIfNull(textOrientation, "textOrientation");
    mCoreLabelDefinition.setTextOrientation(CoreTypeConverterUtil.convertToInternal(textOrientation));
  }

  /**
   * Get the symbol used to draw the label, or null if none is set.
   */
  public final TextSymbol getTextSymbol() {
    if (mTextSymbol == null) {
      // Caches the result of the first lookup. If the internal symbol is absent, the cache stays
      // null and the lookup repeats on later calls.
      mTextSymbol = TextSymbol.createFromInternal(mCoreLabelDefinition.getTextSymbol());
    }
    return mTextSymbol;
  }

  /**
   * Set the symbol used to draw the label.
   *
   * @param textSymbol sets the symbol used to draw the label, may be null
   */
  public final void setTextSymbol(TextSymbol textSymbol) {
    // Null is allowed and clears the symbol in the internal object too.
    mTextSymbol = textSymbol;
    mCoreLabelDefinition.setTextSymbol(textSymbol == null ? null : textSymbol.getInternal());
  }

  /**
   * Get whether coded values are used in labels.
   */
  public final boolean isUseCodedValues() {
    return mCoreLabelDefinition.getUseCodedValues();
  }

  /**
   * Set whether coded values are used in labels.
   *
   * @param useCodedValues whether coded values are used in labels
   */
  public final void setUseCodedValues(boolean useCodedValues) {
    mCoreLabelDefinition.setUseCodedValues(useCodedValues);
  }

  /**
   * Get the SQL where clause to restrict labels.
   */
  public final String getWhereClause() {
    return mCoreLabelDefinition.getWhereClause();
  }

  /**
   * Set the SQL where clause to restrict labels.
   *
   * @param whereClause sets the SQL where clause to restrict labels
   * @throws IllegalArgumentException if whereClause is null
   */
  public final void setWhereClause(String whereClause) {
    // An empty string passes the check; only null is rejected.
    Check.throwIfNull(whereClause, "whereClause");
    mCoreLabelDefinition.setWhereClause(whereClause);
  }

  /**
   * Private; public creation goes through the expression constructor, fromJson or
   * createFromInternal.
   */
  private LabelDefinition(CoreLabelDefinition coreLabelDefinition) {
    mCoreLabelDefinition = coreLabelDefinition;
  }

  /**
   * Provides the string representation of this JsonSerializable instance.
   *
   * @return a string containing this label definition's JSON representation
   */
  @Override
  public final String toJson() {
    return mCoreLabelDefinition.toJSON();
  }

  /**
   * Get the unmodifiable map of unknown JSON elements and their values.
   *
   * @return map of unknown elements and their values
   */
  @Override
  public final Map<String, Object> getUnknownJson() {
    if (mUnknownJson == null) {
      // Wrapped once and cached, so later changes to the internal unknown-JSON data are only seen
      // as far as the wrapper stays live.
      mUnknownJson = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreLabelDefinition.getUnknownJSON()));
    }
    return mUnknownJson;
  }

  /**
   * Get the unmodifiable map of unsupported JSON elements and their values.
   *
   * @return map of unsupported JSON elements and their values
   */
  @Override
  public final Map<String, Object> getUnsupportedJson() {
    if (mUnsupportedJson == null) {
      // Same caching as getUnknownJson; callers cannot modify the returned map.
      mUnsupportedJson =
          Collections.unmodifiableMap(new DictionaryImpl<>(mCoreLabelDefinition.getUnsupportedJSON()));
    }
    return mUnsupportedJson;
  }

  /**
   * Get the underlying Core LabelDefinition.
   */
  public final CoreLabelDefinition getInternal() {
    return mCoreLabelDefinition;
  }
}
