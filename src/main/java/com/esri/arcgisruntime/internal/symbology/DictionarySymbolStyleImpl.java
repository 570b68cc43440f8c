package com.esri.arcgisruntime.internal.symbology;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreDictionarySymbolStyle;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreTask;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.symbology.DictionarySymbolStyleConfiguration;
import com.esri.arcgisruntime.symbology.Symbol;
import com.esri.arcgisruntime.symbology.SymbolStyle;

import java.util.List;
import java.util.Map;

public final class DictionarySymbolStyleImpl extends SymbolStyle {

  /**
   * Also passed to the SymbolStyle superclass; both refer to the same native object.
   */
  private CoreDictionarySymbolStyle mCoreDictionarySymbolStyle;

  private List<String> mSymbologyFieldNames;
  private List<String> mTextFieldNames;
  private List<DictionarySymbolStyleConfiguration> mConfigurationSettings;

  /**
   * Creates a DictionarySymbolStyle from the path to a mobile dictionary stylx file (.stylx).
   *
   * @param path to .stylx file
   */
  public static DictionarySymbolStyleImpl createFromFile(String path) {
    return new DictionarySymbolStyleImpl(CoreDictionarySymbolStyle.createFromFile(path));
  }

  /**
   * Creates a style from a Portal URL pointing to a dictionary style.
   *
   * @param url to dictionary style portal item
   * @return DictionarySymbolStyleImpl
   */
  public static DictionarySymbolStyleImpl createDictionarySymbolStyleFromUrl(String url) {
    // The portal item is taken from the native style right after creation, before any load.
    DictionarySymbolStyleImpl symbolStyle = new DictionarySymbolStyleImpl(
        CoreDictionarySymbolStyle.createDictionarySymbolStyleFromURL(url));
    symbolStyle.setPortalItem(PortalItem.createFromInternal(symbolStyle.getInternal().getPortalItem()));
    return symbolStyle;
  }

  private DictionarySymbolStyleImpl(CoreDictionarySymbolStyle coreDictionarySymbolStyle) {
    super(coreDictionarySymbolStyle);
    mCoreDictionarySymbolStyle = coreDictionarySymbolStyle;
  }

  /**
   * Create the dictionary style from a PortalItem.
   *
   * @param portalItem the portal item holding the dictionary style
   */
  public DictionarySymbolStyleImpl(PortalItem portalItem) {
    // The null check runs inside this() because nothing may come before the delegated constructor
    // call.
    this(checkAndCreate(portalItem));
    setPortalItem(portalItem);
  }

  private static CoreDictionarySymbolStyle checkAndCreate(PortalItem portalItem) {

    Check.throwIfNull(portalItem, "portalItem");
    return new CoreDictionarySymbolStyle(portalItem.getInternal());
  }

  /**
   * Gets the field names that are used by the dictionary for the text being displayed in the symbol.
   */
  public final List<String> getTextFieldNames() {
    // Built once and cached; later changes in the native object are not reflected.
    if (mTextFieldNames == null) {
      mTextFieldNames = UnmodifiableListImpl.createFromInternal(mCoreDictionarySymbolStyle.getTextFieldNames());
    }
    return mTextFieldNames;
  }

  /**
   * Gets a symbol that represents the feature with the given attributes. The attributes can be obtained from a feature
   * in a mobile geodatabase, feature service, etc.
   *
   * @param attributes a map containing a set of keys and attributes.
   * @return a symbol that represents a feature with the given attributes.
   */
  public final ListenableFuture<Symbol> getSymbolAsync(Map<String, Object> attributes) {
    Check.throwIfNull(attributes, "attributes");

    // Attributes are converted to native types on the calling thread; the symbol lookup itself
    // runs asynchronously.
    CoreTask coreTask = mCoreDictionarySymbolStyle
        .getSymbolAsync(CoreCollectionTypeConverterUtil
            .convertToInternal(attributes, String.class, Object.class));
    return new CoreTaskListenableFuture<Symbol>(coreTask) {
      @Override
      protected Symbol convertElement(CoreElement element) {
        // The native symbol is wrapped in its public type when the task completes.
        return CoreTypeConverterUtil.convertToPublic(element.getValueAsSymbol());
      }
    };
  }

  /**
   * Gets a list of field names containing attributes by which a dictionary will decide what symbol should be displayed
   * over a given feature.
   */
  public final List<String> getSymbologyFieldNames() {
    if (mSymbologyFieldNames == null) {
      mSymbologyFieldNames = UnmodifiableListImpl
          .createFromInternal(mCoreDictionarySymbolStyle.getSymbologyFieldNames());
    }
    return mSymbologyFieldNames;
  }

  /**
   * Gets the name of the dictionary that will be used to display this style.
   */
  public final String getDictionaryName() {
    return mCoreDictionarySymbolStyle.getDictionaryName();
  }

  /**
   * Gets a list of parameters that can be used to adjust visual aspects of a dictionary symbol.
   */
  public final List<DictionarySymbolStyleConfiguration> getConfigurations() {
    // Unlike the other lists, an empty cached list is fetched again, so configurations that appear
    // after loading are picked up.
    if (mConfigurationSettings == null || mConfigurationSettings.isEmpty()) {
      mConfigurationSettings = UnmodifiableListImpl
          .createFromInternal(mCoreDictionarySymbolStyle.getConfigurations());
    }
    return mConfigurationSettings;
  }

  public static DictionarySymbolStyleImpl createFromInternal(CoreDictionarySymbolStyle coreDictionarySymbolStyle) {
    // Null in, null out, so a missing native style does not produce an empty wrapper.
    return coreDictionarySymbolStyle != null ? new DictionarySymbolStyleImpl(coreDictionarySymbolStyle) : null;
  }

  @Override
  public final CoreDictionarySymbolStyle getInternal() {
    return mCoreDictionarySymbolStyle;
  }
}
