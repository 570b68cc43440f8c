package com.esri.arcgisruntime.internal.security;

import com.esri.arcgisruntime.security.AuthenticationChallenge;

import javafx.fxml.FXML;
import javafx.scene.Node;
import javafx.scene.control.ButtonType;
import javafx.scene.control.DialogPane;
import javafx.scene.control.Label;
import javafx.scene.control.PasswordField;
import javafx.scene.control.TextField;

/**
 * This is the controller class for the DialogPane that is used by auth manager to collect a user credential.
 */
public class UserCredentialsDialogController {

  @FXML
  private DialogPane dialogPane;

  @FXML
  private TextField usernameField;

  @FXML
  private PasswordField passwordField;

  @FXML
  private ButtonType loginButton;

  @FXML
  private Label urlLabel;

  /**
   * Bind the 'OK' button to be disabled unless both fields have been populated. This is called by
   * the FXMLLoader.
   */
  public void initialize() {
    Node loginButtonNode;
    // When the pane has no such button the fields are not validated, and login stays possible with
    // empty fields.
    if ((loginButtonNode = dialogPane.lookupButton(loginButton)) != null) {
      // Bound rather than set once, so the button re-enables as soon as both fields contain text.
      loginButtonNode.disableProperty()
          .bind(usernameField.textProperty().isEmpty().or(passwordField.textProperty().isEmpty()));
    }
  }

  void setChallenge(AuthenticationChallenge challenge) {
    // A null challenge leaves the label with its FXML text.
    if (challenge != null) {
      urlLabel.setText(challenge.getRemoteResource().getUri());
    }
  }

  String getUserName() {
    return usernameField.getText();
  }

  String getPassword() {
    return passwordField.getText();
  }
}
