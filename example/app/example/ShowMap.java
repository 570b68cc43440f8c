package app.example;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.BasemapStyle;
import com.esri.arcgisruntime.mapping.view.MapView;
import javafx.application.Application;
import javafx.scene.Scene;
import javafx.scene.layout.StackPane;
import javafx.stage.Stage;

/**
 * Initializes the runtime from the install directory given as the first argument, then shows a map
 * with a basemap in a map view, in a JavaFX window.
 */
public class ShowMap extends Application {

  private MapView mMapView;

  public static void main(String[] args) {
    launch(args);
  }

  @Override
  public void start(Stage stage) {
    // With no program argument, get(0) throws IndexOutOfBoundsException. The install directory is
    // set before initialize() so that the runtime loads from it.
    ArcGISRuntimeEnvironment.setInstallDirectory(getParameters().getRaw().get(0));
    ArcGISRuntimeEnvironment.initialize();

    ArcGISMap map = new ArcGISMap(BasemapStyle.ARCGIS_TOPOGRAPHIC);
    mMapView = new MapView();
    mMapView.setMap(map);

    stage.setTitle("Map view");
    stage.setScene(new Scene(new StackPane(mMapView), 800, 600));
    stage.show();
  }

  @Override
  public void stop() {
    // mMapView is still null if start ended before the view was created, for example when the
    // argument was missing.
    if (mMapView != null) {
      mMapView.dispose();
    }
  }
}
