package com.esri.arcgisruntime.localserver;

import java.util.EventListener;

public interface LocalService$StatusChangedListener extends EventListener {

  void statusChanged(LocalService$StatusChangedEvent loadStatusChangedEvent);
}
