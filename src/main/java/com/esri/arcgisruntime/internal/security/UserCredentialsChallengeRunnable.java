package com.esri.arcgisruntime.internal.security;

import com.esri.arcgisruntime.security.AuthenticationChallenge;
import com.esri.arcgisruntime.security.AuthenticationChallengeResponse;
import com.esri.arcgisruntime.security.AuthenticationChallengeResponse.Action;
import com.esri.arcgisruntime.security.UserCredential;

import java.util.Optional;
import java.util.ResourceBundle;
import java.util.concurrent.CountDownLatch;

import javafx.fxml.FXMLLoader;
import javafx.scene.control.ButtonBar.ButtonData;
import javafx.scene.control.ButtonType;
import javafx.scene.control.Dialog;
import javafx.scene.control.DialogPane;

/**
 * The implementation of the UserCredentialsChallengeRunnable for internal use.
 */
public final class UserCredentialsChallengeRunnable extends AuthenticationChallengeRunnable {

  /**
   * Initializes an instance of UserCredentialsChallengeRunnable with the provided AuthenticationChallenge
   * and CountDownLatch. This can only be created internally.
   *
   * @param challenge The challenge that contains the resource captured in the network request.
   * @param latch when this latch reaches zero, the challenge is complete and the request can proceed.
   */
  UserCredentialsChallengeRunnable(AuthenticationChallenge challenge, CountDownLatch latch) {
    super(challenge, latch);
  }

  /**
   * Handles issuing an authentication challenge for a network resource, by displaying a dialog requesting the user's
   * username and password.
   *
   * Implements a runnable that displays a dialog to the user requesting username and password credentials.
   */
  @Override
  public final void run() {
    try {
      // The resource bundle supplies the localized text referenced by the FXML.
      final FXMLLoader fxmlLoader = new FXMLLoader(getClass().getResource("user_credentials_dialogpane.fxml"),
          ResourceBundle.getBundle("com.esri.arcgisruntime.internal.security.ChallengeHandler"));
      final DialogPane dialogPane = fxmlLoader.load();
      final String dialogCss = getClass().getResource("user_credentials_dialogpane.css").toExternalForm();
      dialogPane.getStylesheets().add(dialogCss);
      // Valid only after load(); before that the loader has no controller.
      final UserCredentialsDialogController controller = fxmlLoader.getController();

      // set the url label
      controller.setChallenge(mChallenge);

      // show dialog and wait for result
      final Dialog<AuthenticationChallengeResponse> dialog = new Dialog<>();
      dialog.setDialogPane(dialogPane);
      dialog.setResultConverter((ButtonType buttonType) -> {
        // Any button other than one with OK_DONE data, including close or cancel, yields a CANCEL
        // response.
        if (buttonType.getButtonData() == ButtonData.OK_DONE) {
          return new AuthenticationChallengeResponse(Action.CONTINUE_WITH_CREDENTIAL,
              new UserCredential(controller.getUserName(), controller.getPassword()));
        } else {
          return new AuthenticationChallengeResponse(Action.CANCEL, null);
        }
      });
      Optional<AuthenticationChallengeResponse> result = dialog.showAndWait();
      // An empty result leaves mResponse as it was.
      result.ifPresent(response -> mResponse = response);
    } catch (Exception e) {
      // dialog failed to load, cancel authentication
      mResponse = new AuthenticationChallengeResponse(Action.CANCEL, null);
    } finally {
      // Always released, so the waiting request resumes whether the dialog succeeded, was
      // cancelled or failed to load.
      mLatch.countDown();
    }
  }
}
