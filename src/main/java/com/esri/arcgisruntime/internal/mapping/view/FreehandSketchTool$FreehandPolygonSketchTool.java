package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.mapping.view.Graphic;

@Deprecated(since = "200.2.0", forRemoval = true)
public final class FreehandSketchTool$FreehandPolygonSketchTool extends FreehandSketchTool
{
    public FreehandSketchTool$FreehandPolygonSketchTool(final MapViewImpl mapViewImpl, final SketchEditorImpl sketchEditorImpl) {
        super(mapViewImpl, sketchEditorImpl);
        (this.mFillGraphic = new Graphic()).setSymbol(sketchEditorImpl.getSketchStyleSymbolAdpter().getFillSymbol());
        this.mFillGraphic.setZIndex(0);
    }
    
    @Override
    public final GeometryType getGeometryType() {
        return GeometryType.POLYGON;
    }
}
