package com.esri.arcgisruntime.internal.io.handler.request;

import com.esri.arcgisruntime.internal.io.ServerRestInfo;
import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.internal.util.JsonUtil;
import com.esri.arcgisruntime.io.RemoteResource;

import java.net.SocketException;
import java.net.SocketTimeoutException;

/**
 * Fetches server REST info once per normalized server context and shares it through a static
 * cache.
 */
public final class ServerRestInfoRequest extends BaseRequest<ServerRestInfo>
{
  /**
   * Shared by all instances; clearCache empties it for every context.
   */
  private static final ServerContextConcurrentHashMap<ServerRestInfo> sRestInfoCache = new ServerContextConcurrentHashMap<>(
      4, (float) 0.75, 4);

  public ServerRestInfoRequest(RemoteResource resource, String serverContext)
  {
    super(null, resource, serverContext);
  }

  @Override
  public final ServerRestInfo execute() throws SocketException, SocketTimeoutException
  {
    // Attempt to retrieve the information about the server from our server context cache
    ServerRestInfo info = sRestInfoCache.get(mServerContext);
    if (info == null)
    {
      // If no server info found, we'll need to synchronize on our cache to safeguard against concurrent
      // threads attempting to rebuild the server info for the same context
      synchronized (sRestInfoCache)
      {
        // With synchronization acquired, try again and determine if the server info for our context had
        // been generated while waiting for the lock
        info = sRestInfoCache.get(mServerContext);
        if (info == null)
        {
          // The cache has not been updated with the latest server info for this context, so perform the request
          String responseString = fetchStringResponseWithRetries();
          info = JsonUtil.fromJson(responseString, ServerRestInfo.class);
          sRestInfoCache.put(mServerContext, info);
        }
      }
    }

    return info;
  }

  @Override
  protected final String buildUrl()
  {
    return mBaseUrl;
  }

  @Override
  protected final Request generateRequest()
  {
    return createRequest(createParamsWithFJson(), false);
  }

  public static void clearCache()
  {
    sRestInfoCache.clear();
  }
}
