/*
 * Holds the interaction switches and scale mode for a geometry editor tool by wrapping a native
 * CoreInteractionConfiguration, which is where every setting is stored. Each setting has a getter,
 * a setter and a JavaFX property accessor, and until that accessor is first called the getter and
 * setter talk to the core object directly. The first accessor call creates a property seeded from
 * the core value. From then on the getter and setter go through that property, whose change hook
 * writes each new value back to the core. The four setAllow* setters near the end and getInternal
 * act on the core object alone.
 */
package com.esri.arcgisruntime.mapping.view.geometryeditor;

import com.esri.arcgisruntime.internal.jni.CoreInteractionConfiguration;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;

import java.util.Objects;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;

public final class InteractionConfiguration {
   /**
    * Final and package-private. getInternal returns this same instance, so anything written
    * through the returned object is seen by every getter whose property has not been created yet.
    */
   final CoreInteractionConfiguration mCoreInteractionConfiguration;
   /**
    * Each property field below stays null until its accessor is first called. Null means the core
    * object alone holds that setting; non-null means the property holds it and mirrors each change
    * into the core.
    */
   private BooleanProperty mAllowDeletingSelectedElementProperty;
   private BooleanProperty mAllowGeometrySelectionProperty;
   private BooleanProperty mAllowMidVertexSelectionProperty;
   private BooleanProperty mAllowMovingSelectedElementProperty;
   private BooleanProperty mAllowPartCreationProperty;
   private BooleanProperty mAllowPartSelectionProperty;
   private BooleanProperty mAllowRotatingSelectedElementProperty;
   private BooleanProperty mAllowScalingSelectedElementProperty;
   private BooleanProperty mAllowVertexCreationProperty;
   private BooleanProperty mAllowVertexSelectionProperty;
   private BooleanProperty mRequireSelectionBeforeMoveProperty;
   private ObjectProperty<GeometryEditorScaleMode> mScaleModeProperty;

   /**
    * Used by both the public constructor and createFromInternal; it adopts the given core object
    * as is and creates no property.
    */
   private InteractionConfiguration(CoreInteractionConfiguration coreInteractionConfiguration) {
      this.mCoreInteractionConfiguration = coreInteractionConfiguration;
   }

   /**
    * Builds a fresh core object, so a new configuration starts from whatever defaults that core
    * object reports.
    */
   public InteractionConfiguration() {
      this(createCore());
   }

   private static CoreInteractionConfiguration createCore() {
      return new CoreInteractionConfiguration();
   }

   /**
    * Creates the property on first call and returns the same instance on every later call, so
    * listeners and bindings attached to it stay attached.
    */
   public final BooleanProperty allowDeletingSelectedElementProperty() {
      if (this.mAllowDeletingSelectedElementProperty == null) {
         // Seeded through isAllowDeletingSelectedElement, which still reads the core value here
         // because the field is null until this assignment completes.
         this.mAllowDeletingSelectedElementProperty = new SimpleBooleanProperty(this.isAllowDeletingSelectedElement()) {
            // JavaFX calls this when the value is invalidated by a set or a binding. A plain set
            // with the value already held does not reach here, so the core is written only when
            // the value changes.
            protected void invalidated() {
               super.invalidated();
               // Calling get() here also recomputes a bound property, so the core receives the
               // bound source's current value.
               boolean value = this.get();
               InteractionConfiguration.this.mCoreInteractionConfiguration.setAllowDeletingSelectedElement(value);
            }
         };
      }

      return this.mAllowDeletingSelectedElementProperty;
   }

   public final boolean isAllowDeletingSelectedElement() {
      // Once the property exists it, not the core, answers this getter, so a value written to the
      // core by other means is not returned here.
      return this.mAllowDeletingSelectedElementProperty == null ? this.mCoreInteractionConfiguration.getAllowDeletingSelectedElement() : this.mAllowDeletingSelectedElementProperty.get();
   }

   /**
    * Before the property exists the value goes straight to the core. Afterwards it must go through
    * the property; writing only to the core would leave the property stale and its listeners
    * unnotified.
    */
   public final void setAllowDeletingSelectedElement(boolean allow) {
      if (this.mAllowDeletingSelectedElementProperty == null) {
         this.mCoreInteractionConfiguration.setAllowDeletingSelectedElement(allow);
      } else {
         this.mAllowDeletingSelectedElementProperty.set(allow);
      }

   }

   /**
    * Example of the lazy pattern: setAllowGeometrySelection(false) first writes false to the core.
    * A later call here builds the property seeded with false. property.set(true) then runs
    * invalidated, which writes true to the core, and isAllowGeometrySelection() now returns true
    * from the property.
    */
   public final BooleanProperty allowGeometrySelectionProperty() {
      if (this.mAllowGeometrySelectionProperty == null) {
         this.mAllowGeometrySelectionProperty = new SimpleBooleanProperty(this.isAllowGeometrySelection()) {
            protected void invalidated() {
               super.invalidated();
               boolean value = this.get();
               InteractionConfiguration.this.mCoreInteractionConfiguration.setAllowGeometrySelection(value);
            }
         };
      }

      return this.mAllowGeometrySelectionProperty;
   }

   public final boolean isAllowGeometrySelection() {
      return this.mAllowGeometrySelectionProperty == null ? this.mCoreInteractionConfiguration.getAllowGeometrySelection() : this.mAllowGeometrySelectionProperty.get();
   }

   public final void setAllowGeometrySelection(boolean allow) {
      if (this.mAllowGeometrySelectionProperty == null) {
         this.mCoreInteractionConfiguration.setAllowGeometrySelection(allow);
      } else {
         this.mAllowGeometrySelectionProperty.set(allow);
      }

   }

   /**
    * Same lazy pattern as the accessors above: the property is seeded from the core getter and its
    * hook pushes changes to setAllowMidVertexSelection.
    */
   public final BooleanProperty allowMidVertexSelectionProperty() {
      if (this.mAllowMidVertexSelectionProperty == null) {
         this.mAllowMidVertexSelectionProperty = new SimpleBooleanProperty(this.isAllowMidVertexSelection()) {
            protected void invalidated() {
               super.invalidated();
               boolean value = this.get();
               InteractionConfiguration.this.mCoreInteractionConfiguration.setAllowMidVertexSelection(value);
            }
         };
      }

      return this.mAllowMidVertexSelectionProperty;
   }

   public final boolean isAllowMidVertexSelection() {
      return this.mAllowMidVertexSelectionProperty == null ? this.mCoreInteractionConfiguration.getAllowMidVertexSelection() : this.mAllowMidVertexSelectionProperty.get();
   }

   /**
    * Goes to the core or to the property depending only on whether allowMidVertexSelectionProperty
    * has been called before.
    */
   public final void setAllowMidVertexSelection(boolean allow) {
      if (this.mAllowMidVertexSelectionProperty == null) {
         this.mCoreInteractionConfiguration.setAllowMidVertexSelection(allow);
      } else {
         this.mAllowMidVertexSelectionProperty.set(allow);
      }

   }

   /**
    * Binding this property to another observable keeps the core in step, because each invalidation
    * runs the hook, which reads the bound value and writes it to the core.
    */
   public final BooleanProperty allowMovingSelectedElementProperty() {
      if (this.mAllowMovingSelectedElementProperty == null) {
         this.mAllowMovingSelectedElementProperty = new SimpleBooleanProperty(this.isAllowMovingSelectedElement()) {
            protected void invalidated() {
               super.invalidated();
               boolean value = this.get();
               InteractionConfiguration.this.mCoreInteractionConfiguration.setAllowMovingSelectedElement(value);
            }
         };
      }

      return this.mAllowMovingSelectedElementProperty;
   }

   public final boolean isAllowMovingSelectedElement() {
      return this.mAllowMovingSelectedElementProperty == null ? this.mCoreInteractionConfiguration.getAllowMovingSelectedElement() : this.mAllowMovingSelectedElementProperty.get();
   }

   public final void setAllowMovingSelectedElement(boolean allow) {
      if (this.mAllowMovingSelectedElementProperty == null) {
         this.mCoreInteractionConfiguration.setAllowMovingSelectedElement(allow);
      } else {
         this.mAllowMovingSelectedElementProperty.set(allow);
      }

   }

   /**
    * The property is created once and is never reset to null, so the switch from core-backed to
    * property-backed access is one-way for the life of this object.
    */
   public final BooleanProperty allowPartCreationProperty() {
      if (this.mAllowPartCreationProperty == null) {
         this.mAllowPartCreationProperty = new SimpleBooleanProperty(this.isAllowPartCreation()) {
            protected void invalidated() {
               super.invalidated();
               boolean value = this.get();
               InteractionConfiguration.this.mCoreInteractionConfiguration.setAllowPartCreation(value);
            }
         };
      }

      return this.mAllowPartCreationProperty;
   }

   public final boolean isAllowPartCreation() {
      return this.mAllowPartCreationProperty == null ? this.mCoreInteractionConfiguration.getAllowPartCreation() : this.mAllowPartCreationProperty.get();
   }

   public final void setAllowPartCreation(boolean allow) {
      if (this.mAllowPartCreationProperty == null) {
         this.mCoreInteractionConfiguration.setAllowPartCreation(allow);
      } else {
         this.mAllowPartCreationProperty.set(allow);
      }

   }

   /**
    * Seeded from getAllowPartSelection on the core object at the moment of the first call. Changes
    * made to the core after that are not copied into the property.
    */
   public final BooleanProperty allowPartSelectionProperty() {
      if (this.mAllowPartSelectionProperty == null) {
         this.mAllowPartSelectionProperty = new SimpleBooleanProperty(this.isAllowPartSelection()) {
            protected void invalidated() {
               super.invalidated();
               boolean value = this.get();
               InteractionConfiguration.this.mCoreInteractionConfiguration.setAllowPartSelection(value);
            }
         };
      }

      return this.mAllowPartSelectionProperty;
   }

   public final boolean isAllowPartSelection() {
      return this.mAllowPartSelectionProperty == null ? this.mCoreInteractionConfiguration.getAllowPartSelection() : this.mAllowPartSelectionProperty.get();
   }

   public final void setAllowPartSelection(boolean allow) {
      if (this.mAllowPartSelectionProperty == null) {
         this.mCoreInteractionConfiguration.setAllowPartSelection(allow);
      } else {
         this.mAllowPartSelectionProperty.set(allow);
      }

   }

   /**
    * Follows the same create-on-first-use rule. The hook writes to the core only after
    * super.invalidated() has run.
    */
   public final BooleanProperty allowRotatingSelectedElementProperty() {
      if (this.mAllowRotatingSelectedElementProperty == null) {
         this.mAllowRotatingSelectedElementProperty = new SimpleBooleanProperty(this.isAllowRotatingSelectedElement()) {
            protected void invalidated() {
               super.invalidated();
               boolean value = this.get();
               InteractionConfiguration.this.mCoreInteractionConfiguration.setAllowRotatingSelectedElement(value);
            }
         };
      }

      return this.mAllowRotatingSelectedElementProperty;
   }

   public final boolean isAllowRotatingSelectedElement() {
      return this.mAllowRotatingSelectedElementProperty == null ? this.mCoreInteractionConfiguration.getAllowRotatingSelectedElement() : this.mAllowRotatingSelectedElementProperty.get();
   }

   public final void setAllowRotatingSelectedElement(boolean allow) {
      if (this.mAllowRotatingSelectedElementProperty == null) {
         this.mCoreInteractionConfiguration.setAllowRotatingSelectedElement(allow);
      } else {
         this.mAllowRotatingSelectedElementProperty.set(allow);
      }

   }

   /**
    * Same lazy pattern; calling this accessor only to read the value still creates the property
    * and switches later getter and setter calls to it.
    */
   public final BooleanProperty allowScalingSelectedElementProperty() {
      if (this.mAllowScalingSelectedElementProperty == null) {
         this.mAllowScalingSelectedElementProperty = new SimpleBooleanProperty(this.isAllowScalingSelectedElement()) {
            protected void invalidated() {
               super.invalidated();
               boolean value = this.get();
               InteractionConfiguration.this.mCoreInteractionConfiguration.setAllowScalingSelectedElement(value);
            }
         };
      }

      return this.mAllowScalingSelectedElementProperty;
   }

   public final boolean isAllowScalingSelectedElement() {
      return this.mAllowScalingSelectedElementProperty == null ? this.mCoreInteractionConfiguration.getAllowScalingSelectedElement() : this.mAllowScalingSelectedElementProperty.get();
   }

   public final void setAllowScalingSelectedElement(boolean allow) {
      if (this.mAllowScalingSelectedElementProperty == null) {
         this.mCoreInteractionConfiguration.setAllowScalingSelectedElement(allow);
      } else {
         this.mAllowScalingSelectedElementProperty.set(allow);
      }

   }

   /**
    * Seeded from the core through isAllowVertexCreation, then mirrors every change back through
    * setAllowVertexCreation.
    */
   public final BooleanProperty allowVertexCreationProperty() {
      if (this.mAllowVertexCreationProperty == null) {
         this.mAllowVertexCreationProperty = new SimpleBooleanProperty(this.isAllowVertexCreation()) {
            protected void invalidated() {
               super.invalidated();
               boolean value = this.get();
               InteractionConfiguration.this.mCoreInteractionConfiguration.setAllowVertexCreation(value);
            }
         };
      }

      return this.mAllowVertexCreationProperty;
   }

   public final boolean isAllowVertexCreation() {
      return this.mAllowVertexCreationProperty == null ? this.mCoreInteractionConfiguration.getAllowVertexCreation() : this.mAllowVertexCreationProperty.get();
   }

   public final void setAllowVertexCreation(boolean allow) {
      if (this.mAllowVertexCreationProperty == null) {
         this.mCoreInteractionConfiguration.setAllowVertexCreation(allow);
      } else {
         this.mAllowVertexCreationProperty.set(allow);
      }

   }

   /**
    * Same lazy pattern as the other boolean accessors, backed by the core's vertex selection
    * setting.
    */
   public final BooleanProperty allowVertexSelectionProperty() {
      if (this.mAllowVertexSelectionProperty == null) {
         this.mAllowVertexSelectionProperty = new SimpleBooleanProperty(this.isAllowVertexSelection()) {
            protected void invalidated() {
               super.invalidated();
               boolean value = this.get();
               InteractionConfiguration.this.mCoreInteractionConfiguration.setAllowVertexSelection(value);
            }
         };
      }

      return this.mAllowVertexSelectionProperty;
   }

   public final boolean isAllowVertexSelection() {
      return this.mAllowVertexSelectionProperty == null ? this.mCoreInteractionConfiguration.getAllowVertexSelection() : this.mAllowVertexSelectionProperty.get();
   }

   public final void setAllowVertexSelection(boolean allow) {
      if (this.mAllowVertexSelectionProperty == null) {
         this.mCoreInteractionConfiguration.setAllowVertexSelection(allow);
      } else {
         this.mAllowVertexSelectionProperty.set(allow);
      }

   }

   /**
    * Same pattern for requireSelectionBeforeMove; its setter parameter is named require rather
    * than allow, but it behaves the same way.
    */
   public final BooleanProperty requireSelectionBeforeMoveProperty() {
      if (this.mRequireSelectionBeforeMoveProperty == null) {
         this.mRequireSelectionBeforeMoveProperty = new SimpleBooleanProperty(this.isRequireSelectionBeforeMove()) {
            protected void invalidated() {
               super.invalidated();
               boolean value = this.get();
               InteractionConfiguration.this.mCoreInteractionConfiguration.setRequireSelectionBeforeMove(value);
            }
         };
      }

      return this.mRequireSelectionBeforeMoveProperty;
   }

   public final boolean isRequireSelectionBeforeMove() {
      return this.mRequireSelectionBeforeMoveProperty == null ? this.mCoreInteractionConfiguration.getRequireSelectionBeforeMove() : this.mRequireSelectionBeforeMoveProperty.get();
   }

   public final void setRequireSelectionBeforeMove(boolean require) {
      if (this.mRequireSelectionBeforeMoveProperty == null) {
         this.mCoreInteractionConfiguration.setRequireSelectionBeforeMove(require);
      } else {
         this.mRequireSelectionBeforeMoveProperty.set(require);
      }

   }

   /**
    * Built as a NonNullableObjectProperty named scaleMode and seeded with the current mode. Its
    * callback converts the public GeometryEditorScaleMode to the core type and writes it to the
    * core object.
    */
   public final ObjectProperty<GeometryEditorScaleMode> scaleModeProperty() {
      if (this.mScaleModeProperty == null) {
         this.mScaleModeProperty = new NonNullableObjectProperty<>(this.getScaleMode(), "scaleMode", (mode) -> {
            this.mCoreInteractionConfiguration.setScaleMode(CoreTypeConverterUtil.convertToInternal(mode));
         });
      }

      return this.mScaleModeProperty;
   }

   public final GeometryEditorScaleMode getScaleMode() {
      // Until the property exists, the core's mode is converted to the public enum on each call.
      return this.mScaleModeProperty == null ? CoreTypeConverterUtil.convertToPublic(this.mCoreInteractionConfiguration.getScaleMode()) : this.mScaleModeProperty.get();
   }

   public final void setScaleMode(GeometryEditorScaleMode mode) {
      // Null is rejected before either branch, so this setter never passes a null mode to the core
      // or to the property. The exception message names scaleMode.
      Objects.requireNonNull(mode, Check.nullMessage("scaleMode"));
      if (this.mScaleModeProperty == null) {
         this.mCoreInteractionConfiguration.setScaleMode(CoreTypeConverterUtil.convertToInternal(mode));
      } else {
         this.mScaleModeProperty.set(mode);
      }

   }

   /**
    * Returns the wrapped core object itself. ShapeTool passes this object to its core tool when a
    * configuration is assigned.
    */
   public final CoreInteractionConfiguration getInternal() {
      return this.mCoreInteractionConfiguration;
   }

   /**
    * Writes only to the core object. There is no getter or property for this setting, and no
    * boolean property that already exists is updated by this call.
    */
   public final void setAllowCreation(boolean allow) {
      this.mCoreInteractionConfiguration.setAllowCreation(allow);
   }

   /**
    * Core-only like setAllowCreation; a property that already exists keeps its own value
    * afterwards.
    */
   public final void setAllowDeletion(boolean allow) {
      this.mCoreInteractionConfiguration.setAllowDeletion(allow);
   }

   /**
    * Core-only; isAllow*Selection getters whose properties already exist keep returning their
    * property values after this call.
    */
   public final void setAllowSelection(boolean allow) {
      this.mCoreInteractionConfiguration.setAllowSelection(allow);
   }

   /**
    * Core-only, with no matching getter or property in this class.
    */
   public final void setAllowTransformation(boolean allow) {
      this.mCoreInteractionConfiguration.setAllowTransformation(allow);
   }

   /**
    * Returns null for null input. Otherwise it wraps the given core object without copying it, so
    * the wrapper and the caller share that object's state.
    */
   public static InteractionConfiguration createFromInternal(CoreInteractionConfiguration configuration) {
      return configuration == null ? null : new InteractionConfiguration(configuration);
   }
}
