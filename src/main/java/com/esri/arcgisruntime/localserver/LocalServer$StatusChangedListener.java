package com.esri.arcgisruntime.localserver;

import java.util.EventListener;

/**
 * Receives server status changes through a runner that picks the calling thread.
 */
public interface LocalServer$StatusChangedListener extends EventListener {

  void statusChanged(LocalServer$StatusChangedEvent loadStatusChangedEvent);
}
