/*
 * Wraps a native CoreShapeTool for the geometry editor, exposing its interaction configuration as
 * a settable, observable value and its shape type as a read-only one. create converts a
 * ShapeToolType to the core type and builds the core tool, while createFromInternal wraps an
 * existing one. Both values use plain fields and core calls until their property accessor is first
 * used, and the property after that.
 */
package com.esri.arcgisruntime.mapping.view.geometryeditor;

import com.esri.arcgisruntime.internal.jni.CoreShapeTool;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;

import java.util.Objects;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyObjectWrapper;

public final class ShapeTool extends GeometryEditorTool {
   private final CoreShapeTool mCoreShapeTool;
   /**
    * Caches the wrapper built in getConfiguration or passed to setConfiguration, so repeated
    * getConfiguration calls return the same object while no property exists.
    */
   private InteractionConfiguration mConfiguration;
   private ObjectProperty<InteractionConfiguration> mConfigurationProperty;
   private ReadOnlyObjectWrapper<ShapeToolType> mShapeTypeProperty;

   private ShapeTool(CoreShapeTool coreShapeTool) {
      super(coreShapeTool);
      this.mCoreShapeTool = coreShapeTool;
   }

   public final ObjectProperty<InteractionConfiguration> configurationProperty() {
      if (this.mConfigurationProperty == null) {
         // Seeded through getConfiguration, so the cached wrapper becomes the property's first
         // value. The callback hands the new configuration's core object to the core tool.
         this.mConfigurationProperty = new NonNullableObjectProperty<>(this.getConfiguration(), "configuration", (configuration) -> {
            this.mCoreShapeTool.setConfiguration(configuration.getInternal());
         });
      }

      return this.mConfigurationProperty;
   }

   public final InteractionConfiguration getConfiguration() {
      if (this.mConfigurationProperty == null) {
         if (this.mConfiguration == null) {
            this.mConfiguration = InteractionConfiguration.createFromInternal(this.mCoreShapeTool.getConfiguration());
         }

         return this.mConfiguration;
      } else {
         return this.mConfigurationProperty.get();
      }
   }

   public final void setConfiguration(InteractionConfiguration configuration) {
      // Null is rejected before either branch. The core tool receives the configuration's own core
      // object, taken from getInternal.
      Objects.requireNonNull(configuration, Check.nullMessage("configuration"));
      if (this.mConfigurationProperty == null) {
         this.mConfiguration = configuration;
         this.mCoreShapeTool.setConfiguration(configuration.getInternal());
      } else {
         this.mConfigurationProperty.set(configuration);
      }

   }

   public final ReadOnlyObjectProperty<ShapeToolType> shapeTypeProperty() {
      if (this.mShapeTypeProperty == null) {
         // Seeded once with the core shape type. Nothing in this class writes to the wrapper
         // afterwards, and callers get only its read-only view.
         this.mShapeTypeProperty = new ReadOnlyObjectWrapper(this.getShapeType());
      }

      return this.mShapeTypeProperty.getReadOnlyProperty();
   }

   public final ShapeToolType getShapeType() {
      return this.mShapeTypeProperty == null ? CoreTypeConverterUtil.convertToPublic(this.mCoreShapeTool.getShapeType()) : this.mShapeTypeProperty.get();
   }

   @Override
   public final CoreShapeTool getInternal() {
      return this.mCoreShapeTool;
   }

   /**
    * Rejects a null type, converts it to the core type, and wraps the core tool that
    * CoreShapeTool.create returns.
    */
   public static ShapeTool create(ShapeToolType type) {
      Objects.requireNonNull(type, Check.nullMessage("shapeType"));
      return createFromInternal(CoreShapeTool.create(CoreTypeConverterUtil.convertToInternal(type)));
   }

   public static ShapeTool createFromInternal(CoreShapeTool tool) {
      return tool == null ? null : new ShapeTool(tool);
   }
}
