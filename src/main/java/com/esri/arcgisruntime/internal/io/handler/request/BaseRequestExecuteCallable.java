/*
 * Adapts a BaseRequest to Callable so its execute can be submitted to an executor; call returns
 * the raw, untyped result and lets the socket exceptions reach the caller.
 */
package com.esri.arcgisruntime.internal.io.handler.request;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.concurrent.Callable;

class BaseRequestExecuteCallable implements Callable {

  final BaseRequest request;

  BaseRequestExecuteCallable(BaseRequest request) {
    this.request = request;
  }

  @Override
  public Object call() throws SocketException, SocketTimeoutException {
    return request.execute();
  }
}
