package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.arcade.ArcadeExpression;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.internal.jni.CoreDictionaryRenderer;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.mapping.view.Graphic;

import java.util.Map;

/**
 * Handles 2D Military point, line, and polygon
 * symbols.
 * <p>
 *   This class allows you to configure military symbology from a symbol style
 *   and define how the fields within the data are mapped to the symbol configuration.
 * </p>
 * <p>
 *   To create a dictionary renderer with symbology and text field overrides, both sets of overrides need
 *   to be defined before passing them into the
 *   {@link #DictionaryRenderer(DictionarySymbolStyle, Map, Map)} constructor.
 *   It is possible to add additional overrides after the {@link DictionaryRenderer} has been created.
 * </p>
 */
public final class DictionaryRenderer extends Renderer {

    /**
     * The core renderer holds the state. The other fields cache wrappers, filled by constructors
     * or setters, or on first read.
     */
    private final CoreDictionaryRenderer mCoreDictionaryRenderer;

    private DictionarySymbolStyle mDictionarySymbolStyle;
    private ArcadeExpression mScaleExpression;
    private Map<String, String> mSymbologyFieldOverrides;
    private Map<String, String> mTextFieldOverrides;

    /**
     * Returns a DictionaryRenderer created from Core implementation.
     *
     * @param coreDictionaryRenderer Core implementation of DictionaryRenderer
     */
    public static DictionaryRenderer createFromInternal(CoreDictionaryRenderer coreDictionaryRenderer) {
        // A null core gives null. Each call builds a new wrapper, so instances differ for the same
        // core object.
        if (coreDictionaryRenderer != null) {
            return new DictionaryRenderer(coreDictionaryRenderer);
        } else {
            return null;
        }
    }

    /**
     * Creates an instance of a Dictionary Renderer.
     *
     * @param style the style used for this renderer
     * @throws IllegalArgumentException when style is {@code null}
     */
    public DictionaryRenderer(DictionarySymbolStyle style) {
        // The null check runs in a static helper because it must happen before this(...). The
        // error names "dictionarySymbolStyle", not "style".
        this(checkAndCreate(style));
        // Caches the caller's style so getDictionarySymbolStyle returns that same instance without
        // re-wrapping.
        mDictionarySymbolStyle = style;
    }

    /**
     * Creates an instance of a Dictionary Renderer.
     *
     * <p>Creating field overrides enables a developer to use their own data fields for symbology and text.
     * <ul>
     * <li>To use symbology fields, define mappings between the field names in the mil2525d dictionary
     * and the field names in the user's dataset. 
     *
     * <p>Define symbology fields of a user dataset to override military dictionary symbology fields.
     * <br>e.g. symbologyFieldOverrides.put("Symbol ID", "User's Symbol ID field")
     *
     * <li>To use text fields, define mappings between the field names in the mil2525d dictionary
     * and the field names in the user's dataset. 
     *
     * <p>Define text fields of a user dataset to override military dictionary symbology fields.
     *   <br>e.g. textFieldOverrides.put("Engagement", "User's Engagement field")
     * </ul>
     *
     * @param style          the style for the symbols in this renderer.
     * @param symbologyFieldOverrides the symbology field overrides
     * @param textFieldOverrides      the text field overrides
     * @throws IllegalArgumentException when style, symbologyFieldOverrides, or textFieldOverrides are {@code null}
     */
    public DictionaryRenderer(DictionarySymbolStyle style, Map<String, String> symbologyFieldOverrides,
                              Map<String, String> textFieldOverrides) {
        // All three arguments must be non-null, but empty maps are accepted. The class notes that
        // overrides can be added after creation.
        this(checkAndCreate(style, symbologyFieldOverrides, textFieldOverrides));
        mDictionarySymbolStyle = style;
    }

    private DictionaryRenderer(CoreDictionaryRenderer coreDictionaryRenderer) {
        super(coreDictionaryRenderer);
        mCoreDictionaryRenderer = coreDictionaryRenderer;
    }

    private static CoreDictionaryRenderer checkAndCreate(DictionarySymbolStyle style) {
        Check.throwIfNull(style, "dictionarySymbolStyle");
        return new CoreDictionaryRenderer(style.getInternal());
    }

    private static CoreDictionaryRenderer checkAndCreate(DictionarySymbolStyle style,
                                                         Map<String, String> symbologyFieldOverrides,
                                                         Map<String, String> textFieldOverrides) {
        // The style is checked first, so when several arguments are null, the error names the
        // style.
        Check.throwIfNull(style, "dictionarySymbolStyle");
        Check.throwIfNull(symbologyFieldOverrides, "symbologyFieldOverrides");
        Check.throwIfNull(textFieldOverrides, "textFieldOverrides");

        // Both maps are converted to core collections here. Later reads come from the core through
        // the getters.
        return new CoreDictionaryRenderer(style.getInternal(),
                CoreCollectionTypeConverterUtil.convertToInternal(symbologyFieldOverrides, String.class, String.class),
                CoreCollectionTypeConverterUtil.convertToInternal(textFieldOverrides, String.class, String.class));
    }

    /**
     * Gets the Dictionary Symbol Style for the symbols in this renderer.
     *
     * @return the dictionary symbol style used by this renderer
     */
    public final DictionarySymbolStyle getDictionarySymbolStyle() {
        if (mDictionarySymbolStyle == null) {
            // Only reached for wrappers built by createFromInternal, since both public
            // constructors set the field.
            mDictionarySymbolStyle = DictionarySymbolStyle.createFromInternal(mCoreDictionaryRenderer.getDictionarySymbolStyle());
        }
        return mDictionarySymbolStyle;
    }

    /**
     * Sets a new dictionary symbol style on the renderer.
     *
     * @param style the dictionary symbol style object to use by the renderer
     */
    public final void setDictionarySymbolStyle(DictionarySymbolStyle style) {
        // Null is rejected before the cache or the core changes.
        Check.throwIfNull(style, "dictionarySymbolStyle");
        mDictionarySymbolStyle = style;
        mCoreDictionaryRenderer.setDictionarySymbolStyle(mDictionarySymbolStyle.getInternal());
    }

    /**
     * Gets the scale expression for this renderer.
     *
     * @return the scale expression
     */
    public final ArcadeExpression getScaleExpression() {
        if (mScaleExpression == null) {
            mScaleExpression = ArcadeExpression.createFromInternal(mCoreDictionaryRenderer.getScaleExpression());
        }
        return mScaleExpression;
    }

    /**
     * Sets a scale expression that will be used to adjust the size of the Dictionary symbols.
     *
     * @param scaleExpression The updated scale expression for this data-driven renderer.
     */
    public final void setScaleExpression(ArcadeExpression scaleExpression) {
        // Null is allowed and removes the scale expression from both the cache and the core.
        mScaleExpression = scaleExpression;
        mCoreDictionaryRenderer.setScaleExpression(scaleExpression == null ? null : scaleExpression.getInternal());
    }

    /**
     * The map of field overrides that will override the defined attribute fields
     * within the Dictionary.  This can be used to drive the Dictionary renderer from an
     * attribute field different than the field defined within the Dictionary.
     *
     * @return the multivalue map (dictionary) containing the symbology field overrides definitions
     */
    public final Map<String, String> getSymbologyFieldOverrides() {
        if (mSymbologyFieldOverrides == null) {
            // Wrapped once. The same map instance is returned each time, and adding entries to it
            // is how overrides are added after creation.
            mSymbologyFieldOverrides = new DictionaryImpl<>(mCoreDictionaryRenderer.getSymbologyFieldOverrides());
        }
        return mSymbologyFieldOverrides;
    }

    /**
     * The map of the text field overrides that will override the defined attribute fields
     * within the Dictionary.  This can be used to drive the Dictionary renderer from an
     * attribute field different than the field defined within the Dictionary.
     *
     * @return the multivalue map (dictionary) containing the text field overrides definitions
     */
    public final Map<String, String> getTextFieldOverrides() {
        if (mTextFieldOverrides == null) {
            mTextFieldOverrides = new DictionaryImpl<>(mCoreDictionaryRenderer.getTextFieldOverrides());
        }
        return mTextFieldOverrides;
    }

    /**
     * Not supported by this renderer.
     *
     * @param feature A feature.
     * @return never returns normally
     * @throws UnsupportedOperationException always
     */
    @Override
    public final Symbol getSymbol(Feature feature) {
        // Always throws. Code that asks any Renderer for a symbol must not assume this renderer
        // supports it.
        throw new UnsupportedOperationException("Not implemented");
    }

    /**
     * Not supported by this renderer.
     *
     * @param graphic A graphic.
     * @return never returns normally
     * @throws UnsupportedOperationException always
     */
    @Override
    public final Symbol getSymbol(Graphic graphic) {
        // Always throws, like the Feature overload.
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public final CoreDictionaryRenderer getInternal() {
        return mCoreDictionaryRenderer;
    }
}
