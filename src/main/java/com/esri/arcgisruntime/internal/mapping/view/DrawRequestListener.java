/*
 * Routes each core draw request to the skin: with a positive pixel size it refills the skin's
 * pixel buffer, otherwise it draws into the skin's one-pixel placeholder.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreDrawRequestedCallbackListener;

class DrawRequestListener implements CoreDrawRequestedCallbackListener {
  final GeoViewSkin skin;

  DrawRequestListener(GeoViewSkin geoViewSkin) {
    this.skin = geoViewSkin;
  }

  @Override
  public void drawRequested() {
    if (skin.mScreenScaledContentWidth > 0 && skin.mScreenScaledContentHeight > 0) {
      skin.mPixelBuffer.updateBuffer(skin.mUpdateBufferCallback);
    } else {
      // without a valid size, draw into a 1x1 placeholder buffer
      skin.mContext.drawMap(1, 1, skin.mPlaceholderByteBuffer);
    }
  }
}
