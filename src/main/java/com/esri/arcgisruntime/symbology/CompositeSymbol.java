package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreCompositeSymbol;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;

/**
 * A symbol composed of multiple symbols.
 */
public final class CompositeSymbol extends Symbol {

  private final CoreCompositeSymbol mCoreCompositeSymbol;
  private List<Symbol> mSymbols;

  /**
   * Creates a composite symbol
   */
  public CompositeSymbol() {
    this(new CoreCompositeSymbol());
  }

  /**
   * Creates a composite symbol, using the provided list of symbol objects
   * @param symbols A list of symbols that will be used by the composite symbol object
   */
  public CompositeSymbol(List<Symbol> symbols) {
    // create runs as a static helper so a null list is rejected before the core symbol or this
    // wrapper is built.
    this(create(symbols));
  }

  private CompositeSymbol(CoreCompositeSymbol coreCompositeSymbol) {
    super(coreCompositeSymbol);
    mCoreCompositeSymbol = coreCompositeSymbol;
  }

  private static CoreCompositeSymbol create(List<Symbol> symbols){
    Check.throwIfNull(symbols, "symbols");
    // The list is converted to a core collection at construction. Reads go through getSymbols
    // afterward.
    return new CoreCompositeSymbol(CoreCollectionTypeConverterUtil.convertToInternal(symbols, Symbol.class));
  }

  /**
   * Gets the symbols that are used to display this composite symbol
   * @return The list of symbols used by this composite symbol
   */
  public final List<Symbol> getSymbols() {
    if (mSymbols == null){
     // Wrapped once. Every call returns the same list instance.
     mSymbols = new ListImpl<>(mCoreCompositeSymbol.getSymbols());
    }
    return mSymbols;
  }

  // A convenience method for internal use
  public static CompositeSymbol createFromInternal(CoreCompositeSymbol coreCompositeSymbol) {
    // Builds a new wrapper per call. Null core gives null.
    return coreCompositeSymbol != null ? new CompositeSymbol(coreCompositeSymbol) : null;
  }

  @Override
  public final CoreCompositeSymbol getInternal() {
    return mCoreCompositeSymbol;
  }
}
