package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreArrayObservable;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreElementType;
import com.esri.arcgisruntime.internal.jni.CorePopup;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.StringUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.symbology.Symbol;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A Popup is responsible for formatting the contents of a Popup from a GeoElement's attributes and configuration data
 * contained within a PopupDefinition.
 */
public final class Popup {

  private final CorePopup mCorePopup;
  private CoreArrayObservable mRequestables;
  private final GeoElement mGeoElement;
  private PopupDefinition mPopupDefinition;

  /**
   * Mirrors the core requestables index for index. The callbacks run from the core, possibly off
   * the UI thread, so a copy-on-write list lets readers iterate while it changes.
   */
  private final List<Loadable> mRequestLoadable = new CopyOnWriteArrayList<>();

  public static Popup createFromInternal(CorePopup corePopup) {
    if (corePopup == null) {
      return null;
    }
    return new Popup(corePopup);
  }

  private Popup(CorePopup corePopup) {
    mCorePopup = corePopup;
    //create a geo-element based on the type of core element
    mGeoElement = (GeoElement) CoreCollectionTypeConverterUtil.convertToPublic(mCorePopup.getGeoElement());
    // Must run after mCorePopup is assigned, because it reads the requestables from it.
    wrapRequestables();
  }

  public Popup(GeoElement geoElement) {
    Check.throwIfNull(geoElement, "geoElement");
    mGeoElement = geoElement;
    mCorePopup = createPopupFromGeoElement(mGeoElement);
    wrapRequestables();
  }

  public Popup(GeoElement geoElement, PopupDefinition popupDefinition) {
    Check.throwIfNull(geoElement, "geoElement");
    mGeoElement = geoElement;
    mCorePopup = createPopupFromGeoElement(mGeoElement, popupDefinition);
    wrapRequestables();
  }

  /**
   * Gets the Popup requestables and attaches callbacks that mirror them as loadables.
   */
  private void wrapRequestables() {
    mRequestables = mCorePopup.getRequestables();

    // The core index i is used as the list position, so elements must arrive in index order. A
    // null element adds nothing, which can shift later indices out of step with the core.
    mRequestables.setElementAddedCallback((i, element) -> {
      if (element != null) {
        CoreElementType type;
        if ((type = element.getObjectType()).equals(CoreElementType.SERVICEFEATURETABLE)) {
          // Add feature table
          ServiceFeatureTable table = ServiceFeatureTable.createFromInternal(element.getValueAsServiceFeatureTable());
          mRequestLoadable.add((int) i, table);
        } else if (type.equals(CoreElementType.PORTALITEM)) {
          PortalItem portalItem = PortalItem.createFromInternal(element.getValueAsPortalItem());
          mRequestLoadable.add((int) i, portalItem);
        } else if (type.equals(CoreElementType.PORTAL)) {
          Portal portal = Portal.createFromInternal(element.getValueAsPortal());
          mRequestLoadable.add((int) i, portal);
        } else {
          // Any requestable other than a service feature table, portal item or portal fails inside
          // the callback.
          throw new UnsupportedOperationException(type + " not supported yet");
        }
      }
    });

    // Removes by core index. This assumes every add at that index succeeded, so the two lists stay
    // aligned.
    mRequestables.setElementRemovedCallback((i, element) -> mRequestLoadable.remove((int) i));
  }

  /**
   * Creates a popup object using a geo element to populate it.
   *
   * @param geoElement used to populate the popup
   */
  private static CorePopup createPopupFromGeoElement(GeoElement geoElement) {
    Check.throwIfNull(geoElement, "geoElement");
    return CorePopup.fromGeoElement(CoreCollectionTypeConverterUtil.convertToInternal(geoElement));
  }

  /**
   * Creates a popup object using a geo element to populate it.
   *
   * @param geoElement        used to source the popup
   * @param popupDefinition used to populate the popup
   */
  private static CorePopup createPopupFromGeoElement(GeoElement geoElement, PopupDefinition popupDefinition) {
    Check.throwIfNull(geoElement, "geoElement");
    // A null definition is passed to the core as null, unlike the geoElement, which must not be
    // null.
    return new CorePopup(CoreCollectionTypeConverterUtil.convertToInternal(geoElement),
        popupDefinition != null ? popupDefinition.getInternal() : null);
  }

  /**
   * Gets the popup's definition.
   *
   * @return popup definition
   */
  public final PopupDefinition getPopupDefinition() {
    // Cached after the first non-null result; a null from the core is retried on each call.
    if (mPopupDefinition == null) {
      mPopupDefinition = PopupDefinition.createFromInternal(mCorePopup.getPopupDefinition());
    }
    return mPopupDefinition;
  }

  /**
   * Gets the GeoElement to which this Popup relates.
   *
   * @return geoelement.
   */
  public final GeoElement getGeoElement() {
    return mGeoElement;
  }

  /**
   * Gets the popup's title.
   *
   * @return title
   */
  public final String getTitle() {
    return mCorePopup.getTitle();
  }

  /**
   * Gets the popup's description.
   *
   * @return description
   */
  public final String getDescription() {
    // Unlike substitute, this passes the description to the core even when it is null or empty.
    return mCorePopup.substitute(getPopupDefinition().getDescription());
  }

  /**
   * Gets the popup's symbol.
   *
   * @return popup symbol
   */
  public final Symbol getSymbol() {
    return CoreTypeConverterUtil.convertToPublic(mCorePopup.getSymbol());
  }

  /**
   * Substitutes any variable references in the input text with their values. Null or empty input is returned
   * unchanged.
   */
  final String substitute(String input) {
    // Short-circuits null and empty input so the core is never called for them.
    if (StringUtil.isNullOrEmpty(input)) {
      return input;
    }
    return mCorePopup.substitute(input);
  }

  /**
   * Gets a formatted value for a particular field using the formatting parameters defined in the popup definition.
   *
   * @param field The field to format
   * @return The formatted value for the particular field
   */
  public final String getFormattedValue(PopupField field) {
    // A null field is passed to the core as null rather than rejected.
    return mCorePopup.getFormattedValue(field != null ? field.getInternal() : null);
  }

  /**
   * Evaluates any expressions of the popup.
   *
   * @return a future for the list of expression evaluations
   */
  public final ListenableFuture<List<PopupExpressionEvaluation>> evaluateExpressionsAsync() {
    return new CoreTaskListenableFuture<List<PopupExpressionEvaluation>>(mCorePopup.evaluateExpressionsAsync()) {
      @Override
      protected List<PopupExpressionEvaluation> convertElement(CoreElement coreElement) {
        return UnmodifiableListImpl
            .createFromInternal(coreElement.getValueAsArray());
      }
    };
  }

  public final CorePopup getInternal() {
    return mCorePopup;
  }

  /**
   * Gets a list of evaluated elements.
   *
   * @return list of popup elements that have been evaluated
   */
  public final List<PopupElement> getEvaluatedElements() {
    return UnmodifiableListImpl
        .createFromInternal(mCorePopup.getEvaluatedElements());
  }
}
