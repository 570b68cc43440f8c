package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreDictionarySymbolStyle;
import com.esri.arcgisruntime.internal.symbology.DictionarySymbolStyleImpl;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.portal.PortalItem;

import java.util.List;
import java.util.Map;

/**
 * A symbol style that references the definition-based {@link Symbol}.
 */
public class DictionarySymbolStyle extends SymbolStyle {

    /**
     * Creates a Dictionary Symbol Style from a local style file.
     *
     * @param styleFile path of the style file
     * @return a DictionarySymbolStyle object
     */
    public static DictionarySymbolStyle createFromFile(String styleFile) {
        // Unlike the URL factory, no null or empty check is done here. The path goes straight to
        // the impl.
        return new DictionarySymbolStyle(DictionarySymbolStyleImpl.createFromFile(styleFile));
    }

    /**
     * Creates a Dictionary Symbol Style from a URL.
     *
     * <p>
     * See {@link DictionaryRenderer} to understand the different options for symbol definition.
     * </p>
     *
     * @param webStyleURL URL of the online symbol style file
     * @return a DictionarySymbolStyle object
     * @throws IllegalArgumentException when webStyleURL is {@code null} or empty
     * @see DictionarySymbolStyle#DictionarySymbolStyle(PortalItem)
     */
    public static DictionarySymbolStyle createDictionarySymbolStyleFromUrl(String webStyleURL) {
        // Null or empty is rejected before the impl is created. The error names "webStyleUrl".
        Check.throwIfNullOrEmpty(webStyleURL, "webStyleUrl");
        return new DictionarySymbolStyle(DictionarySymbolStyleImpl.createDictionarySymbolStyleFromUrl(webStyleURL));
    }

    /**
     * Every query on this class is delegated to this impl.
     */
    private DictionarySymbolStyleImpl mDictionarySymbolStyleImpl;

    private DictionarySymbolStyle(DictionarySymbolStyleImpl dictionarySymbolStyleImpl) {
        // The superclass is given the impl's core object, so SymbolStyle and this class work on
        // the same core style.
        super(dictionarySymbolStyleImpl.getInternal());
        mDictionarySymbolStyleImpl = dictionarySymbolStyleImpl;
    }

    /**
     * Creates a Dictionary Symbol Style from a {@link PortalItem}.
     *
     * <p>
     * See {@link DictionaryRenderer} to understand the different options for symbol definition.
     * </p>
     *
     * @param portalItem the online symbol style portal item
     * @see #createDictionarySymbolStyleFromUrl(String)
     */
    public DictionarySymbolStyle(PortalItem portalItem) {
        // The portal item is not null-checked here. It is also stored through setPortalItem once
        // the impl exists.
        this(new DictionarySymbolStyleImpl(portalItem));
        setPortalItem(portalItem);
    }

    /**
     * Provides a list of the configurable fields within the style file.
     * The text fields will affect values shown by the symbol.
     *
     * @return a list of the text fields
     */
    public List<String> getTextFieldNames() {
        return mDictionarySymbolStyleImpl.getTextFieldNames();
    }

    /**
     * Gets the Symbol that matches a feature's attributes. A Dictionary Symbol can be a marker, line, or fill symbol.
     *
     * @param attributes The attributes of a {@link com.esri.arcgisruntime.data.Feature}
     * @return a future that provides the matching Symbol
     */
    public ListenableFuture<Symbol> getSymbolAsync(Map<String, Object> attributes) {
        // Returns immediately. The matching symbol arrives through the future.
        return mDictionarySymbolStyleImpl.getSymbolAsync(attributes);
    }

    /**
     * Provides a list of the configurable fields within the style file.
     * The symbology fields specify how the symbol is drawn.
     *
     * @return the list of the symbology fields
     */
    public List<String> getSymbologyFieldNames() {
        return mDictionarySymbolStyleImpl.getSymbologyFieldNames();
    }

    /**
     * Gets the name of the dictionary symbol style.
     *
     * @return the symbol dictionary name
     */
    public String getDictionaryName() {
        return mDictionarySymbolStyleImpl.getDictionaryName();
    }

    /**
     * Gets a list of configurations for the style.
     *
     * @return the list of configurations for the style
     */
    public List<DictionarySymbolStyleConfiguration> getConfigurations() {
        return mDictionarySymbolStyleImpl.getConfigurations();
    }

    @Override
    public CoreDictionarySymbolStyle getInternal() {
        // Read from the impl each time, which keeps it the same core object that was passed to the
        // superclass.
        return mDictionarySymbolStyleImpl.getInternal();
    }

    // A convenience method for internal use
    public static DictionarySymbolStyle createFromInternal(CoreDictionarySymbolStyle coreDictionarySymbolStyle) {
        if (coreDictionarySymbolStyle != null) {
            // Builds a new wrapper and impl per call. A null core gives null.
            return new DictionarySymbolStyle(DictionarySymbolStyleImpl.createFromInternal(coreDictionarySymbolStyle));
        } else {
            return null;
        }
    }
}
