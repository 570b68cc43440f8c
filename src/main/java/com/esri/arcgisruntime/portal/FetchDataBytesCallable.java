/*
 * Runs the portal item's data fetch as a Callable and reads the returned stream fully into a byte
 * array.
 */
package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.internal.util.IOUtil;

import java.io.IOException;
import java.util.concurrent.Callable;

class FetchDataBytesCallable implements Callable<byte[]> {

  final PortalItem portalItem;

  FetchDataBytesCallable(PortalItem item) {
    this.portalItem = item;
  }

  @Override
  public byte[] call() throws IOException {
    return IOUtil.getBytes(this.portalItem.fetchData());
  }

}
