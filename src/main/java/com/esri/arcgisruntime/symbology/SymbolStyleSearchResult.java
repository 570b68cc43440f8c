package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreSymbolStyleSearchResult;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.security.Credential;

import java.util.List;

/**
 * Single search hit from SymbolStyle.searchSymbolsAsync; implements RemoteResource so fetching its
 * symbol can use its own credential and request configuration.
 */
public final class SymbolStyleSearchResult implements RemoteResource {

  private final CoreSymbolStyleSearchResult mCoreSymbolStyleSearchResult;
  private final RequestHandler mRequestHandler = new RequestHandler();
  /**
   * Starts as null and has no portal fallback, unlike SymbolStyle; it is not copied from the style
   * that produced this result.
   */
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;
  private Symbol mSymbol;
  private List<String> mTags;

  public static SymbolStyleSearchResult createFromInternal(CoreSymbolStyleSearchResult coreSymbolStyleSearchResult) {
    if (coreSymbolStyleSearchResult != null) {
      return new SymbolStyleSearchResult(coreSymbolStyleSearchResult);
    }
    return null;
  }

  /**
   * Created only through createFromInternal, which never passes null, so the callback registration
   * below cannot fail on a null core.
   */
  private SymbolStyleSearchResult(CoreSymbolStyleSearchResult coreSearchResult) {
    mCoreSymbolStyleSearchResult = coreSearchResult;
    // The callback is registered here so any request the core raises while fetching the symbol
    // runs with this result's settings.
    mCoreSymbolStyleSearchResult.setRequestRequiredCallback(request -> onRequestRequired(request));
  }

  private void onRequestRequired(CoreRequest request) {
    mRequestHandler.executeRequestAsync(request, this);
  }

  public final List<String> getTags() {
    // Built once and cached; the list is unmodifiable.
    if (mTags == null) {
      mTags = UnmodifiableListImpl.createFromInternal(mCoreSymbolStyleSearchResult.getTags());
    }
    return mTags;
  }

  public final String getName() {
    return mCoreSymbolStyleSearchResult.getName();
  }

  public final String getSymbolClass() {
    return mCoreSymbolStyleSearchResult.getSymbolClass();
  }

  public final String getCategory() {
    return mCoreSymbolStyleSearchResult.getCategory();
  }

  public final String getKey() {
    return mCoreSymbolStyleSearchResult.getKey();
  }

  /**
   Returns symbol result from search.
   */
  public final ListenableFuture<Symbol> getSymbolAsync(){
    return new CoreTaskListenableFuture<Symbol>(mCoreSymbolStyleSearchResult.getSymbolAsync()) {

      @Override
      protected Symbol convertElement(CoreElement element) {
        // Converts the whole element rather than reading it as a symbol; the cast throws if the
        // element does not convert to a Symbol.
        return (Symbol) CoreCollectionTypeConverterUtil.convertToPublic(element);
      }
    };
  }


  /**
   * Gets the internal SymbolStyleSearchResult.
   *
   * @return internal style search result.
   */
  public final CoreSymbolStyleSearchResult getInternal() {
    return mCoreSymbolStyleSearchResult;
  }

  /**
   * Returns the Credential used to access the symbol's data.
   *
   * @return the Credential
   */
  @Override
  public final Credential getCredential() {
    return mCredential;
  }

  /**
   * Sets the Credential to access the symbol's data.
   *
   * @param credential the credential
   */
  @Override
  public final void setCredential(Credential credential) {
    mCredential = credential;
  }

  /**
   * Returns the RequestConfiguration used to interact with the remote resource.
   *
   * @return the request configuration
   */
  @Override
  public final RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  /**
   * Sets the request configuration to interact with the remote resource.
   *
   * @param requestConfiguration the request configuration to access the remote resource
   */
  @Override
  public final void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }


  /**
   * Gets the URI of the symbol style search result.
   *
   * @return always null.
   */
  @Override
  public final String getUri() {
    // Search results have no URI of their own, so request handling cannot rely on one.
    return null;
  }
}
