/*
 * Wraps one core geometry editor style object and exposes each of its display symbols and its
 * opacity through plain getters and setters, plus lazily created JavaFX properties. Each value has
 * two modes. Before its property is first requested, the getter reads a field cache that is filled
 * from the core on demand, and the setter writes both the cache and the core. Once the property
 * exists it becomes the value's single holder, and the getter and setter just delegate to it. The
 * property is seeded from the getter, so a value set earlier carries over, and the property
 * classes reach the core through a package-visible field.
 */
package com.esri.arcgisruntime.mapping.view.geometryeditor;

import com.esri.arcgisruntime.internal.jni.CoreGeometryEditorStyle;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.symbology.Symbol;

import javafx.beans.property.FloatProperty;
import javafx.beans.property.ObjectProperty;

@SuppressWarnings("WeakerAccess")
public final class GeometryEditorStyle {

  /**
   * The core style that every symbol and opacity value is finally read from or written to; it is
   * package-visible so property subclasses in this package can push values into it, as
   * BoundingBoxHandleSymbolProperty and RotateHandleSymbolProperty do.
   */
  final CoreGeometryEditorStyle mCoreGeometryEditorStyle;

  /**
   * Public-side caches of each symbol, used only while the matching property field is null; a null
   * entry means the value has not been read yet or was set to null, and in both cases the getter
   * converts the core's value again.
   */
  private Symbol mBoundingBoxHandleSymbol;
  private Symbol mBoundingBoxSymbol;
  private Symbol mFeedbackLineSymbol;
  private Symbol mFeedbackVertexSymbol;
  private Symbol mFillSymbol;
  private Symbol mLineSymbol;
  private Symbol mMidVertexSymbol;
  private Symbol mMultipleSnapCandidatesSymbol;
  private Symbol mRotateHandleSymbol;
  private Symbol mSelectedMidVertexSymbol;
  private Symbol mSelectedVertexSymbol;
  private Symbol mSnappedToLineSymbol;
  private Symbol mSnappedToVertexSymbol;
  private Symbol mVertexSymbol;
  private Symbol mVertexTextSymbol;

  /**
   * Lazily created properties, one per styled value; each stays null until its accessor is first
   * called and is never reset, so from then on it is the value's only store and the caches above
   * are no longer read or written.
   */
  private ObjectProperty<Symbol> mBoundingBoxHandleSymbolProperty;
  private ObjectProperty<Symbol> mBoundingBoxSymbolProperty;
  private ObjectProperty<Symbol> mFeedbackLineSymbolProperty;
  private ObjectProperty<Symbol> mFeedbackVertexSymbolProperty;
  private ObjectProperty<Symbol> mFillSymbolProperty;
  private ObjectProperty<Symbol> mLineSymbolProperty;
  private ObjectProperty<Symbol> mMidVertexSymbolProperty;
  private ObjectProperty<Symbol> mMultipleSnapCandidatesSymbolProperty;
  private FloatProperty mOpacityProperty;
  private ObjectProperty<Symbol> mRotateHandleSymbolProperty;
  private ObjectProperty<Symbol> mSelectedMidVertexSymbolProperty;
  private ObjectProperty<Symbol> mSelectedVertexSymbolProperty;
  private ObjectProperty<Symbol> mSnappedToLineSymbolProperty;
  private ObjectProperty<Symbol> mSnappedToVertexSymbolProperty;
  private ObjectProperty<Symbol> mVertexSymbolProperty;
  private ObjectProperty<Symbol> mVertexTextSymbolProperty;

  /**
   * Only wraps the given core; no symbol is read here, and each is converted from the core the
   * first time its getter runs.
   */
  private GeometryEditorStyle(CoreGeometryEditorStyle coreGeometryEditorStyle) {
    mCoreGeometryEditorStyle = coreGeometryEditorStyle;
  }

  /**
   * Builds a fresh core style and wraps it, so the initial symbols and opacity are whatever that
   * new core starts with.
   */
  public GeometryEditorStyle() { this(createCore()); }

  private static CoreGeometryEditorStyle createCore() {
    return new CoreGeometryEditorStyle();
  }

  /**
   * Creates the property on the first call, seeded with getBoundingBoxHandleSymbol(), which at
   * that moment still reads the cache or core; the order matters, since after the assignment the
   * getter would read the property itself. Later calls return the same instance, so listeners and
   * bindings attached to it stay valid.
   */
  public final ObjectProperty<Symbol> boundingBoxHandleSymbolProperty() {
    if (mBoundingBoxHandleSymbolProperty == null) {
      mBoundingBoxHandleSymbolProperty = new BoundingBoxHandleSymbolProperty(this, getBoundingBoxHandleSymbol());
    }
    return mBoundingBoxHandleSymbolProperty;
  }

  /**
   * Example: with no property and an empty cache, the first call converts the core's symbol and
   * caches it, and a second call returns that same cached object without touching the core; after
   * boundingBoxHandleSymbolProperty() has been called, the value comes from the property instead.
   */
  public final Symbol getBoundingBoxHandleSymbol() {
    if (mBoundingBoxHandleSymbolProperty == null) {
      // A null cache counts as not yet loaded, so after setBoundingBoxHandleSymbol(null) the next
      // call re-reads the core rather than returning the stored null; the result is then whatever
      // the core holds after being given null.
      if (mBoundingBoxHandleSymbol == null) {
        mBoundingBoxHandleSymbol = CoreTypeConverterUtil.convertToPublic(mCoreGeometryEditorStyle.getBoundingBoxHandleSymbol());
      }
      return mBoundingBoxHandleSymbol;
    } else {
      return mBoundingBoxHandleSymbolProperty.get();
    }
  }

  /**
   * Without a property, the cache and the core are updated together so the getter and the core
   * agree. A null symbol is passed to the core as null instead of calling getInternal on it.
   */
  public final void setBoundingBoxHandleSymbol(Symbol symbol) {
    if (mBoundingBoxHandleSymbolProperty == null) {
      mBoundingBoxHandleSymbol = symbol;
      mCoreGeometryEditorStyle.setBoundingBoxHandleSymbol(symbol == null ? null : symbol.getInternal());
    } else {
      // With a property, BoundingBoxHandleSymbolProperty.invalidated forwards the change to the
      // core, but JavaFX only invalidates when the new symbol is a different instance from the
      // current one, and it rejects the set with an exception while the property is bound.
      mBoundingBoxHandleSymbolProperty.set(symbol);
    }
  }

  /**
   * The remaining symbol accessors repeat the same three-method pattern, each with its own cache
   * field, property field and core getter and setter; a change to the pattern must be made in
   * every copy to keep the two modes consistent.
   */
  public final ObjectProperty<Symbol> boundingBoxSymbolProperty() {
    if (mBoundingBoxSymbolProperty == null) {
      mBoundingBoxSymbolProperty = new GeometryEditorStyleBoundingBoxSymbolProperty(this, getBoundingBoxSymbol());
    }
    return mBoundingBoxSymbolProperty;
  }

  public final Symbol getBoundingBoxSymbol() {
    if (mBoundingBoxSymbolProperty == null) {
      if (mBoundingBoxSymbol == null) {
        mBoundingBoxSymbol = CoreTypeConverterUtil.convertToPublic(mCoreGeometryEditorStyle.getBoundingBoxSymbol());
      }
      return mBoundingBoxSymbol;
    } else {
      return mBoundingBoxSymbolProperty.get();
    }
  }

  public final void setBoundingBoxSymbol(Symbol symbol) {
    if (mBoundingBoxSymbolProperty == null) {
      mBoundingBoxSymbol = symbol;
      mCoreGeometryEditorStyle.setBoundingBoxSymbol(symbol == null ? null : symbol.getInternal());
    } else {
      mBoundingBoxSymbolProperty.set(symbol);
    }
  }

  public final ObjectProperty<Symbol> feedbackLineSymbolProperty() {
    if (mFeedbackLineSymbolProperty == null) {
      mFeedbackLineSymbolProperty = new GeometryEditorStyleFeedbackLineSymbolProperty(this, getFeedbackLineSymbol());
    }
    return mFeedbackLineSymbolProperty;
  }

  public final Symbol getFeedbackLineSymbol() {
    if (mFeedbackLineSymbolProperty == null) {
      if (mFeedbackLineSymbol == null) {
        mFeedbackLineSymbol = CoreTypeConverterUtil.convertToPublic(mCoreGeometryEditorStyle.getFeedbackLineSymbol());
      }
      return mFeedbackLineSymbol;
    } else {
      return mFeedbackLineSymbolProperty.get();
    }
  }

  public final void setFeedbackLineSymbol(Symbol symbol) {
    if (mFeedbackLineSymbolProperty == null) {
      mFeedbackLineSymbol = symbol;
      mCoreGeometryEditorStyle.setFeedbackLineSymbol(symbol == null ? null : symbol.getInternal());
    } else {
      mFeedbackLineSymbolProperty.set(symbol);
    }
  }

  public final ObjectProperty<Symbol> feedbackVertexSymbolProperty() {
    if (mFeedbackVertexSymbolProperty == null) {
      mFeedbackVertexSymbolProperty = new GeometryEditorStyleFeedbackVertexSymbolProperty(this, getFeedbackVertexSymbol());
    }
    return mFeedbackVertexSymbolProperty;
  }

  public final Symbol getFeedbackVertexSymbol() {
    if (mFeedbackVertexSymbolProperty == null) {
      if (mFeedbackVertexSymbol == null) {
        mFeedbackVertexSymbol = CoreTypeConverterUtil.convertToPublic(mCoreGeometryEditorStyle.getFeedbackVertexSymbol());
      }
      return mFeedbackVertexSymbol;
    } else {
      return mFeedbackVertexSymbolProperty.get();
    }
  }

  public final void setFeedbackVertexSymbol(Symbol symbol) {
    if (mFeedbackVertexSymbolProperty == null) {
      mFeedbackVertexSymbol = symbol;
      mCoreGeometryEditorStyle.setFeedbackVertexSymbol(symbol == null ? null : symbol.getInternal());
    } else {
      mFeedbackVertexSymbolProperty.set(symbol);
    }
  }

  public final ObjectProperty<Symbol> fillSymbolProperty() {
    if (mFillSymbolProperty == null) {
      mFillSymbolProperty = new GeometryEditorStyleFillSymbolProperty(this, getFillSymbol());
    }
    return mFillSymbolProperty;
  }

  public final Symbol getFillSymbol() {
    if (mFillSymbolProperty == null) {
      if (mFillSymbol == null) {
        mFillSymbol = CoreTypeConverterUtil.convertToPublic(mCoreGeometryEditorStyle.getFillSymbol());
      }
      return mFillSymbol;
    } else {
      return mFillSymbolProperty.get();
    }
  }

  /**
   * Example: calling setFillSymbol(s) before fillSymbolProperty() stores s in the cache and sends
   * s.getInternal() to the core; calling fillSymbolProperty() afterwards seeds the new property
   * with s, so the value carries across the switch of mode.
   */
  public final void setFillSymbol(Symbol symbol) {
    if (mFillSymbolProperty == null) {
      mFillSymbol = symbol;
      mCoreGeometryEditorStyle.setFillSymbol(symbol == null ? null : symbol.getInternal());
    } else {
      mFillSymbolProperty.set(symbol);
    }
  }

  public final ObjectProperty<Symbol> lineSymbolProperty() {
    if (mLineSymbolProperty == null) {
      mLineSymbolProperty = new GeometryEditorStyleLineSymbolProperty(this, getLineSymbol());
    }
    return mLineSymbolProperty;
  }

  public final Symbol getLineSymbol() {
    if (mLineSymbolProperty == null) {
      if (mLineSymbol == null) {
        mLineSymbol = CoreTypeConverterUtil.convertToPublic(mCoreGeometryEditorStyle.getLineSymbol());
      }
      return mLineSymbol;
    } else {
      return mLineSymbolProperty.get();
    }
  }

  public final void setLineSymbol(Symbol symbol) {
    if (mLineSymbolProperty == null) {
      mLineSymbol = symbol;
      mCoreGeometryEditorStyle.setLineSymbol(symbol == null ? null : symbol.getInternal());
    } else {
      mLineSymbolProperty.set(symbol);
    }
  }

  public final ObjectProperty<Symbol> midVertexSymbolProperty() {
    if (mMidVertexSymbolProperty == null) {
      mMidVertexSymbolProperty = new GeometryEditorStyleMidVertexSymbolProperty(this, getMidVertexSymbol());
    }
    return mMidVertexSymbolProperty;
  }

  public final Symbol getMidVertexSymbol() {
    if (mMidVertexSymbolProperty == null) {
      if (mMidVertexSymbol == null) {
        mMidVertexSymbol = CoreTypeConverterUtil.convertToPublic(mCoreGeometryEditorStyle.getMidVertexSymbol());
      }
      return mMidVertexSymbol;
    } else {
      return mMidVertexSymbolProperty.get();
    }
  }

  public final void setMidVertexSymbol(Symbol symbol) {
    if (mMidVertexSymbolProperty == null) {
      mMidVertexSymbol = symbol;
      mCoreGeometryEditorStyle.setMidVertexSymbol(symbol == null ? null : symbol.getInternal());
    } else {
      mMidVertexSymbolProperty.set(symbol);
    }
  }

  public final ObjectProperty<Symbol> multipleSnapCandidatesSymbolProperty() {
    if (mMultipleSnapCandidatesSymbolProperty == null) {
      mMultipleSnapCandidatesSymbolProperty = new GeometryEditorStyleMultipleSnapCandidatesSymbolProperty(this, getMultipleSnapCandidatesSymbol());
    }
    return mMultipleSnapCandidatesSymbolProperty;
  }

  public final Symbol getMultipleSnapCandidatesSymbol() {
    if (mMultipleSnapCandidatesSymbolProperty == null) {
      if (mMultipleSnapCandidatesSymbol == null) {
        mMultipleSnapCandidatesSymbol = CoreTypeConverterUtil.convertToPublic(mCoreGeometryEditorStyle.getMultipleSnapCandidatesSymbol());
      }
      return mMultipleSnapCandidatesSymbol;
    } else {
      return mMultipleSnapCandidatesSymbolProperty.get();
    }
  }

  public final void setMultipleSnapCandidatesSymbol(Symbol symbol) {
    if (mMultipleSnapCandidatesSymbolProperty == null) {
      mMultipleSnapCandidatesSymbol = symbol;
      mCoreGeometryEditorStyle.setMultipleSnapCandidatesSymbol(symbol == null ? null : symbol.getInternal());
    } else {
      mMultipleSnapCandidatesSymbolProperty.set(symbol);
    }
  }

  /**
   * Opacity follows the same lazy property pattern but keeps no field cache: without a property,
   * each read and write goes straight to the core, and the property is seeded from the core's
   * current value.
   */
  public final FloatProperty opacityProperty() {
    if (mOpacityProperty == null) {
      mOpacityProperty = new GeometryEditorStyleOpacityProperty(this, getOpacity());
    }
    return mOpacityProperty;
  }

  /**
   * Returns a primitive float, so unlike the symbol getters there is no null case; without a
   * property the core is queried on every call.
   */
  public final float getOpacity() {
    if (mOpacityProperty == null) {
      return mCoreGeometryEditorStyle.getOpacity();
    } else {
      return mOpacityProperty.get();
    }
  }

  /**
   * Without a property the value goes only to the core; no range check is made here, so any float
   * is passed through exactly as given.
   */
  public final void setOpacity(float value) {
    if (mOpacityProperty == null) {
      mCoreGeometryEditorStyle.setOpacity(value);
    } else {
      mOpacityProperty.set(value);
    }
  }

  public final ObjectProperty<Symbol> rotateHandleSymbolProperty() {
    if (mRotateHandleSymbolProperty == null) {
      // RotateHandleSymbolProperty forwards each changed value to the core from its invalidated
      // method, so from this point the core also sees updates made through set or bindings on the
      // property.
      mRotateHandleSymbolProperty = new RotateHandleSymbolProperty(this, getRotateHandleSymbol());
    }
    return mRotateHandleSymbolProperty;
  }

  public final Symbol getRotateHandleSymbol() {
    if (mRotateHandleSymbolProperty == null) {
      if (mRotateHandleSymbol == null) {
        mRotateHandleSymbol = CoreTypeConverterUtil.convertToPublic(mCoreGeometryEditorStyle.getRotateHandleSymbol());
      }
      return mRotateHandleSymbol;
    } else {
      return mRotateHandleSymbolProperty.get();
    }
  }

  /**
   * Same null handling as the other setters: a null symbol reaches the core as null, and once the
   * property exists the value goes through it instead of the cache.
   */
  public final void setRotateHandleSymbol(Symbol symbol) {
    if (mRotateHandleSymbolProperty == null) {
      mRotateHandleSymbol = symbol;
      mCoreGeometryEditorStyle.setRotateHandleSymbol(symbol == null ? null : symbol.getInternal());
    } else {
      mRotateHandleSymbolProperty.set(symbol);
    }
  }

  public final ObjectProperty<Symbol> selectedMidVertexSymbolProperty() {
    if (mSelectedMidVertexSymbolProperty == null) {
      mSelectedMidVertexSymbolProperty = new GeometryEditorStyleSelectedMidVertexSymbolProperty(this, getSelectedMidVertexSymbol());
    }
    return mSelectedMidVertexSymbolProperty;
  }

  public final Symbol getSelectedMidVertexSymbol() {
    if (mSelectedMidVertexSymbolProperty == null) {
      if (mSelectedMidVertexSymbol == null) {
        mSelectedMidVertexSymbol = CoreTypeConverterUtil.convertToPublic(mCoreGeometryEditorStyle.getSelectedMidVertexSymbol());
      }
      return mSelectedMidVertexSymbol;
    } else {
      return mSelectedMidVertexSymbolProperty.get();
    }
  }

  public final void setSelectedMidVertexSymbol(Symbol symbol) {
    if (mSelectedMidVertexSymbolProperty == null) {
      mSelectedMidVertexSymbol = symbol;
      mCoreGeometryEditorStyle.setSelectedMidVertexSymbol(symbol == null ? null : symbol.getInternal());
    } else {
      mSelectedMidVertexSymbolProperty.set(symbol);
    }
  }

  public final ObjectProperty<Symbol> selectedVertexSymbolProperty() {
    if (mSelectedVertexSymbolProperty == null) {
      mSelectedVertexSymbolProperty = new GeometryEditorStyleSelectedVertexSymbolProperty(this, getSelectedVertexSymbol());
    }
    return mSelectedVertexSymbolProperty;
  }

  public final Symbol getSelectedVertexSymbol() {
    if (mSelectedVertexSymbolProperty == null) {
      if (mSelectedVertexSymbol == null) {
        mSelectedVertexSymbol = CoreTypeConverterUtil.convertToPublic(mCoreGeometryEditorStyle.getSelectedVertexSymbol());
      }
      return mSelectedVertexSymbol;
    } else {
      return mSelectedVertexSymbolProperty.get();
    }
  }

  public final void setSelectedVertexSymbol(Symbol symbol) {
    if (mSelectedVertexSymbolProperty == null) {
      mSelectedVertexSymbol = symbol;
      mCoreGeometryEditorStyle.setSelectedVertexSymbol(symbol == null ? null : symbol.getInternal());
    } else {
      mSelectedVertexSymbolProperty.set(symbol);
    }
  }

  public final ObjectProperty<Symbol> snappedToLineSymbolProperty() {
    if (mSnappedToLineSymbolProperty == null) {
      mSnappedToLineSymbolProperty = new GeometryEditorStyleSnappedToLineSymbolProperty(this, getSnappedToLineSymbol());
    }
    return mSnappedToLineSymbolProperty;
  }

  public final Symbol getSnappedToLineSymbol() {
    if (mSnappedToLineSymbolProperty == null) {
      if (mSnappedToLineSymbol == null) {
        mSnappedToLineSymbol = CoreTypeConverterUtil.convertToPublic(mCoreGeometryEditorStyle.getSnappedToLineSymbol());
      }
      return mSnappedToLineSymbol;
    } else {
      return mSnappedToLineSymbolProperty.get();
    }
  }

  public final void setSnappedToLineSymbol(Symbol symbol) {
    if (mSnappedToLineSymbolProperty == null) {
      mSnappedToLineSymbol = symbol;
      mCoreGeometryEditorStyle.setSnappedToLineSymbol(symbol == null ? null : symbol.getInternal());
    } else {
      mSnappedToLineSymbolProperty.set(symbol);
    }
  }

  public final ObjectProperty<Symbol> snappedToVertexSymbolProperty() {
    if (mSnappedToVertexSymbolProperty == null) {
      mSnappedToVertexSymbolProperty = new GeometryEditorStyleSnappedToVertexSymbolProperty(this, getSnappedToVertexSymbol());
    }
    return mSnappedToVertexSymbolProperty;
  }

  public final Symbol getSnappedToVertexSymbol() {
    if (mSnappedToVertexSymbolProperty == null) {
      if (mSnappedToVertexSymbol == null) {
        mSnappedToVertexSymbol = CoreTypeConverterUtil.convertToPublic(mCoreGeometryEditorStyle.getSnappedToVertexSymbol());
      }
      return mSnappedToVertexSymbol;
    } else {
      return mSnappedToVertexSymbolProperty.get();
    }
  }

  public final void setSnappedToVertexSymbol(Symbol symbol) {
    if (mSnappedToVertexSymbolProperty == null) {
      mSnappedToVertexSymbol = symbol;
      mCoreGeometryEditorStyle.setSnappedToVertexSymbol(symbol == null ? null : symbol.getInternal());
    } else {
      mSnappedToVertexSymbolProperty.set(symbol);
    }
  }

  public final ObjectProperty<Symbol> vertexSymbolProperty() {
    if (mVertexSymbolProperty == null) {
      mVertexSymbolProperty = new GeometryEditorStyleVertexSymbolProperty(this, getVertexSymbol());
    }
    return mVertexSymbolProperty;
  }

  /**
   * The vertex symbol getter follows the same order: the property wins if it exists, otherwise the
   * cache, otherwise a fresh conversion from the core.
   */
  public final Symbol getVertexSymbol() {
    if (mVertexSymbolProperty == null) {
      if (mVertexSymbol == null) {
        mVertexSymbol = CoreTypeConverterUtil.convertToPublic(mCoreGeometryEditorStyle.getVertexSymbol());
      }
      return mVertexSymbol;
    } else {
      return mVertexSymbolProperty.get();
    }
  }

  public final void setVertexSymbol(Symbol symbol) {
    if (mVertexSymbolProperty == null) {
      mVertexSymbol = symbol;
      mCoreGeometryEditorStyle.setVertexSymbol(symbol == null ? null : symbol.getInternal());
    } else {
      mVertexSymbolProperty.set(symbol);
    }
  }

  public final ObjectProperty<Symbol> vertexTextSymbolProperty() {
    if (mVertexTextSymbolProperty == null) {
      mVertexTextSymbolProperty = new GeometryEditorStyleVertexTextSymbolProperty(this, getVertexTextSymbol());
    }
    return mVertexTextSymbolProperty;
  }

  public final Symbol getVertexTextSymbol() {
    if (mVertexTextSymbolProperty == null) {
      if (mVertexTextSymbol == null) {
        mVertexTextSymbol = CoreTypeConverterUtil.convertToPublic(mCoreGeometryEditorStyle.getVertexTextSymbol());
      }
      return mVertexTextSymbol;
    } else {
      return mVertexTextSymbolProperty.get();
    }
  }

  public final void setVertexTextSymbol(Symbol symbol) {
    if (mVertexTextSymbolProperty == null) {
      mVertexTextSymbol = symbol;
      mCoreGeometryEditorStyle.setVertexTextSymbol(symbol == null ? null : symbol.getInternal());
    } else {
      mVertexTextSymbolProperty.set(symbol);
    }
  }

  /**
   * Returns the wrapped core itself rather than a copy; changes made on it directly bypass the
   * caches and properties, so a getter that already holds a cached or property value keeps
   * returning the earlier symbol.
   */
  public final CoreGeometryEditorStyle getInternal() {
    return mCoreGeometryEditorStyle;
  }

  /**
   * A null core gives a null style; otherwise the given core is wrapped directly, with empty
   * caches and no properties, so each symbol is read from it lazily on first access.
   */
  public static GeometryEditorStyle createFromInternal(CoreGeometryEditorStyle coreGeometryEditorStyle) {
    if (coreGeometryEditorStyle == null) {
      return null;
    } else {
      return new GeometryEditorStyle(coreGeometryEditorStyle);
    }
  }
}
