/*
 * Builds an alert dialog with two password fields and hands the typed values to a callback
 * supplied by the caller. The constructor inflates the layout and throws a NullPointerException
 * naming the first missing field. It then sets the title, the view and two buttons without
 * listeners. The confirm handler is attached only in show(), after the buttons exist, so pressing
 * confirm runs the callback without closing the dialog; cancel just closes it.
 */
package app.media.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputEditText;
import com.norreno.mangajap.R;

import app.ui.binding.InputPairBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog for entering a new password and its confirmation.
 */
public final class ChangePasswordDialog extends AlertDialog.Builder {

  public final InputPairBinding binding;
  /**
   * Receives, in order, the shown dialog, the new-password field, its trimmed text, the
   * confirmation field and its trimmed text.
   */
  public final Function5<Dialog, EditText, String, EditText, String, Unit> callback;


  public ChangePasswordDialog(Context context, Function5<? super Dialog, ? super EditText, ? super String, ? super EditText, ? super String, Unit> callable) {
    // The builder is themed through a wrapper around the given context, while the content layout
    // below is inflated from the unwrapped context.
    super(new ContextThemeWrapper(context, R.style.Widget_AppTheme_Dialog_Alert));
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(callable, "callable");
    // The wildcard-typed callable is narrowed by an unchecked cast; the only call passes Dialog,
    // EditText and String values, which fit the declared bounds.
    this.callback = (Function5<Dialog, EditText, String, EditText, String, Unit>) callable;

    View view = LayoutInflater.from(context).inflate(R.layout.dialog_change_password, null, false);
    // Id of the first required view that is missing from the layout
    int missingId = R.id.newPasswordConfirm_EditText;
    TextInputEditText confirmInput = (TextInputEditText) view.findViewById(R.id.newPasswordConfirm_EditText);
    // Each lookup that succeeds advances missingId, so falling through to the throw reports
    // exactly the view that was null.
    if (confirmInput != null) {
      missingId = R.id.newPassword_EditText;
      TextInputEditText newPasswordEditText = (TextInputEditText) view.findViewById(R.id.newPassword_EditText);
      if (newPasswordEditText != null) {
        InputPairBinding binding = new InputPairBinding((LinearLayout) view, confirmInput, newPasswordEditText);
        Intrinsics.checkNotNullExpressionValue(binding, "DialogChangePasswordBind\u2026utInflater.from(context))");
        this.binding = binding;

        setTitle(context.getString(R.string.changePassword));
        setView(this.binding.rootView);

        //Set positive button
        setPositiveButton(context.getString(R.string.confirm), null);
        //Set negative button
        setNegativeButton(context.getString(R.string.cancel), null);
        // Returning here skips the throw below; reaching the throw means one of the two fields was
        // not found in the layout.
        return;
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * getButton returns the buttons only once super.show() has created them, so the listener must be
   * set after it. Replacing the button's own listener also stops the automatic dismiss, so closing
   * the dialog is left to the callback.
   */
  @Override
  public AlertDialog show() {
    AlertDialog alertDialog = super.show();
    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(
        new View.OnClickListener() {
          @Override
          public final void onClick(View view) {
            Function5<Dialog, EditText, String, EditText, String, Unit> callback = ChangePasswordDialog.this.callback;

            // Get the 'dialog' parameter
            AlertDialog dialog = alertDialog;
            Intrinsics.checkNotNullExpressionValue(dialog, "alertDialog");

            // Get the 'newPassword' parameter
            TextInputEditText newPasswordMaterialEditText = ChangePasswordDialog.this.binding.newPasswordEditText;
            Intrinsics.checkNotNullExpressionValue(newPasswordMaterialEditText, "binding.newPasswordEditText");
            AppCompatEditText newPasswordInput = ChangePasswordDialog.this.binding.newPasswordEditText;
            Intrinsics.checkNotNullExpressionValue(newPasswordInput, "binding.newPasswordEditText");
            // Both values are trimmed, so " secret " arrives as "secret" and input made only of
            // spaces arrives as an empty string.
            String newPassword = String.valueOf(newPasswordInput.getText()).trim();

            // Get the 'confirmPassword' parameter
            TextInputEditText confirmPasswordMaterialEditText = ChangePasswordDialog.this.binding.newPasswordConfirmEditText;
            Intrinsics.checkNotNullExpressionValue(confirmPasswordMaterialEditText, "binding.newPasswordConfirmEditText");
            AppCompatEditText confirmPasswordInput = ChangePasswordDialog.this.binding.newPasswordConfirmEditText;
            Intrinsics.checkNotNullExpressionValue(confirmPasswordInput, "binding.newPasswordConfirmEditText");
            String confirmPassword = String.valueOf(confirmPasswordInput.getText()).trim();

            // The two passwords are not compared here; matching them and showing any error are
            // left to the callback, which gets both fields for that.
            callback.invoke(
                dialog,
                newPasswordMaterialEditText,
                newPassword,
                confirmPasswordMaterialEditText,
                confirmPassword
            );
          }
        }
    );
    Intrinsics.checkNotNullExpressionValue(alertDialog, "alertDialog");
    return alertDialog;
  }
}
