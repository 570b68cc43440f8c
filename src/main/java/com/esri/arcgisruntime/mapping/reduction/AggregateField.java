package com.esri.arcgisruntime.mapping.reduction;

import com.esri.arcgisruntime.arcade.ArcadeExpression;
import com.esri.arcgisruntime.internal.jni.CoreAggregateField;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;
import com.esri.arcgisruntime.internal.util.NonNullableStringProperty;

import java.util.Objects;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.StringProperty;

/**
 * Defines aggregation calculations in an aggregate geo element.
 */
public final class AggregateField {

  /**
   * The core field holds all state; the property fields are built lazily and, once they exist,
   * take over reads and writes.
   */
  final CoreAggregateField mCoreAggregateField;
  private StringProperty mAliasProperty;
  private StringProperty mNameProperty;
  private ObjectProperty<ArcadeExpression> mStatisticExpressionProperty;
  private StringProperty mStatisticFieldNameProperty;
  private ObjectProperty<AggregateStatisticType> mStatisticTypeProperty;
  /**
   * Cached public wrapper for the expression, used only while the expression property has not been
   * created.
   */
  private ArcadeExpression mStatisticExpression;

  private AggregateField(CoreAggregateField coreInstance) {
    mCoreAggregateField = coreInstance;
  }

  /**
   * Constructs an aggregate field.
   *
   * @param name               name of the new field
   * @param statisticExpression compute the value of the aggregate field
   * @param statisticType      type of aggregation function used to calculate the value of the field
   * @throws NullPointerException if any of the parameters are {@code null}
   */
  public AggregateField(String name, ArcadeExpression statisticExpression, AggregateStatisticType statisticType) {
    this(createCore(name, statisticExpression, statisticType));
    // Keeps the caller's expression instance so getStatisticExpression returns that same object
    // instead of wrapping the core value again.
    this.mStatisticExpression = statisticExpression;
  }

  /**
   * All three arguments are checked before the core is built, so a half-valid core field is never
   * created.
   */
  private static CoreAggregateField createCore(String name, ArcadeExpression statisticExpression, AggregateStatisticType statisticType) {
    Objects.requireNonNull(name, Check.nullMessage("name"));
    Objects.requireNonNull(statisticExpression, Check.nullMessage("statisticExpression"));
    Objects.requireNonNull(statisticType, Check.nullMessage("statisticType"));
    return new CoreAggregateField(
        name,
        statisticExpression.getInternal(),
        CoreTypeConverterUtil.convertToInternal(statisticType));
  }

  /**
   * Constructs an aggregate field.
   *
   * @param name               name of the new field
   * @param statisticFieldName name of the field that contains the values to be aggregated
   * @param statisticType      type of aggregation function used to calculate the value of the field
   * @throws NullPointerException if any of the parameters are {@code null}
   */
  public AggregateField(String name, String statisticFieldName, AggregateStatisticType statisticType) {
    this(createCore(name, statisticFieldName, statisticType));
  }

  /**
   * This overload aggregates a named field instead of an expression; the same null checks apply.
   */
  private static CoreAggregateField createCore(String name, String statisticFieldName, AggregateStatisticType statisticType) {
    Objects.requireNonNull(name, Check.nullMessage("name"));
    Objects.requireNonNull(statisticFieldName, Check.nullMessage("statisticFieldName"));
    Objects.requireNonNull(statisticType, Check.nullMessage("statisticType"));
    return new CoreAggregateField(
        name,
        statisticFieldName,
        CoreTypeConverterUtil.convertToInternal(statisticType));
  }

  /**
   * Alternate name displayed in place of the field name.
   * @return alias
   */
  public final StringProperty aliasProperty() {
    if (mAliasProperty == null) {
      // The property pushes each accepted value to the core and rejects null like setAlias.
      mAliasProperty = new NonNullableStringProperty(getAlias(), "alias", value -> mCoreAggregateField.setAlias(value));
    }
    return mAliasProperty;
  }

  /**
   * Gets the alias
   *
   * @return the alias
   */
  public final String getAlias() {
    if (mAliasProperty == null) {
      return mCoreAggregateField.getAlias();
    }
    return mAliasProperty.get();
  }

  /**
   * Sets the alternate name.
   *
   * @param alias to set
   * @throws NullPointerException if alias is {@code null}
   */
  public final void setAlias(String alias) {
    Objects.requireNonNull(alias, Check.nullMessage("alias"));

    if (mAliasProperty == null) {
      mCoreAggregateField.setAlias(alias);
    } else {
      mAliasProperty.set(alias);
    }
  }

  /**
   * Name of the new field.
   * @return name
   */
  public final StringProperty nameProperty() {
    if (mNameProperty == null) {
      mNameProperty = new NonNullableStringProperty(
          getName(),
          "name",
          value -> mCoreAggregateField.setName(value));
    }
    return mNameProperty;
  }

  /**
   * Gets the name of the new field.
   *
   * @return the name
   */
  public final String getName() {
    if (mNameProperty == null) {
      return mCoreAggregateField.getName();
    }
    return mNameProperty.get();
  }

  /**
   * Sets the name of the new field.
   *
   * @param name to set
   * @throws NullPointerException if name is {@code null}
   */
  public final void setName(String name) {
    Objects.requireNonNull(name, Check.nullMessage("name"));

    if (mNameProperty == null) {
      mCoreAggregateField.setName(name);
    } else {
      mNameProperty.set(name);
    }
  }

  /**
   * Arcade expression used to calculate the value of the field.
   * @return statisticExpression
   */
  public final ObjectProperty<ArcadeExpression> statisticExpressionProperty() {
    if (mStatisticExpressionProperty == null) {
      // Unlike the string and type properties, this one is a plain object property, so null is
      // accepted and passed to the core as null.
      mStatisticExpressionProperty = new SimpleObjectProperty<ArcadeExpression>(getStatisticExpression()) {
        @Override
        protected void invalidated() {
          super.invalidated();
          // The value is read once, so the null check and getInternal apply to the same object.
          ArcadeExpression temp = get();
          mCoreAggregateField.setStatisticExpression(temp == null ? null : temp.getInternal());
        }
      };
    }
    return mStatisticExpressionProperty;
  }

  /**
   * Gets the statistic expression used to calculate the value of the field.
   *
   * @return the statistic expression
   */
  public final ArcadeExpression getStatisticExpression() {
    if (mStatisticExpressionProperty == null) {
      // The core value is wrapped only on the first read and then cached, so repeated calls return
      // the same instance.
      if (mStatisticExpression == null) {
        mStatisticExpression = ArcadeExpression.createFromInternal(mCoreAggregateField.getStatisticExpression());
      }
      return mStatisticExpression;
    } else {
      // After the property exists it is the only store read; mStatisticExpression is no longer
      // consulted.
      return mStatisticExpressionProperty.get();
    }
  }

  /**
   * Sets the statistic expression used to calculate the value of the field.
   *
   * @param statisticExpression to set
   */
  public final void setStatisticExpression(ArcadeExpression statisticExpression) {
    if (mStatisticExpressionProperty == null) {
      // The cache is updated together with the core, so a later get returns the instance just set,
      // including null.
      mStatisticExpression = statisticExpression;
      mCoreAggregateField.setStatisticExpression(statisticExpression == null ? null : statisticExpression.getInternal());
    } else {
      mStatisticExpressionProperty.set(statisticExpression);
    }
  }

  /**
   * Name of the field that contains the values to be aggregated.
   * @return statisticFieldName
   */
  public final StringProperty statisticFieldNameProperty() {
    if (mStatisticFieldNameProperty == null) {
      mStatisticFieldNameProperty = new NonNullableStringProperty(
          getStatisticFieldName(),
          "statisticFieldName",
          value -> mCoreAggregateField.setStatisticFieldName(value));
    }
    return mStatisticFieldNameProperty;
  }

  /**
   * Gets the field name.
   *
   * @return the field name
   */
  public final String getStatisticFieldName() {
    if (mStatisticFieldNameProperty == null) {
      return mCoreAggregateField.getStatisticFieldName();
    }
    return mStatisticFieldNameProperty.get();
  }

  /**
   * Sets the field name.
   *
   * @param statisticFieldName to set
   * @throws NullPointerException if statisticFieldName is {@code null}
   */
  public final void setStatisticFieldName(String statisticFieldName) {
    Objects.requireNonNull(statisticFieldName, Check.nullMessage("statisticFieldName"));

    if (mStatisticFieldNameProperty == null) {
      mCoreAggregateField.setStatisticFieldName(statisticFieldName);
    } else {
      mStatisticFieldNameProperty.set(statisticFieldName);
    }
  }

  /**
   * Type of aggregation function used to calculate the value of the field.
   * @return statisticType
   */
  public final ObjectProperty<AggregateStatisticType> statisticTypeProperty() {
    if (mStatisticTypeProperty == null) {
      // The enum is converted to its core form on every change; a null statistic type is rejected.
      mStatisticTypeProperty = new NonNullableObjectProperty<>(
          getStatisticType(),
          "statisticType",
          aggregateStatisticType -> mCoreAggregateField.setStatisticType(CoreTypeConverterUtil.convertToInternal(aggregateStatisticType)));
    }
    return mStatisticTypeProperty;
  }

  /**
   * Gets the aggregate statistic type.
   *
   * @return the statistic type
   */
  public final AggregateStatisticType getStatisticType() {
    if (mStatisticTypeProperty == null) {
      // Converted on each read; the result is not cached.
      return CoreTypeConverterUtil.convertToPublic(mCoreAggregateField.getStatisticType());
    }
    return mStatisticTypeProperty.get();
  }

  /**
   * Sets the aggregate statistic type.
   *
   * @param statisticType to set
   * @throws NullPointerException if statisticType is {@code null}
   */
  public final void setStatisticType(AggregateStatisticType statisticType) {
    Objects.requireNonNull(statisticType, Check.nullMessage("statisticType"));

    if (mStatisticTypeProperty == null) {
      mCoreAggregateField.setStatisticType(CoreTypeConverterUtil.convertToInternal(statisticType));
    } else {
      mStatisticTypeProperty.set(statisticType);
    }
  }

  /**
   * Gets the internal core field.
   *
   * @return the internal core field
   */
  public final CoreAggregateField getInternal() {
    return mCoreAggregateField;
  }

  public static AggregateField createFromInternal(CoreAggregateField pointer) {
    // Returns null for a null core reference.
    return (pointer == null) ? null : new AggregateField(pointer);
  }
}
