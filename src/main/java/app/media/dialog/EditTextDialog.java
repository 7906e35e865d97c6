/*
 * Builds an alert dialog with one text field, filled with a given text and hint, and passes the
 * trimmed entry to a callback supplied by the caller. The constructor throws a
 * NullPointerException naming the input layout if the inflated view lacks it. The confirm listener
 * is attached in show(), after the buttons exist, so confirming calls the callback and leaves the
 * dialog open; cancel closes it.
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

import com.google.android.material.textfield.TextInputLayout;
import com.norreno.mangajap.R;

import app.ui.binding.TextInputLayoutBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog for entering a single line of text.
 */
public final class EditTextDialog extends AlertDialog.Builder {

  public final TextInputLayoutBinding binding;
  /**
   * Called with the shown dialog, the input layout and the trimmed text of its inner field.
   */
  public final Function3<Dialog, TextInputLayout, String, Unit> callback;


  public EditTextDialog(Context context, String title, String hint, String text, Function3<? super Dialog, ? super TextInputLayout, ? super String, Unit> callable) {
    super(new ContextThemeWrapper(context, R.style.Widget_AppTheme_Dialog_Alert));
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(callable, "callable");
    this.callback = (Function3<Dialog, TextInputLayout, String, Unit>) callable;

    View view = LayoutInflater.from(context).inflate(R.layout.dialog_edittext, null, false);
    TextInputLayout inputLayout = (TextInputLayout) view.findViewById(R.id.editText_TextInputLayout);
    if (inputLayout == null) {
      String resourceName = view.getResources().getResourceName(R.id.editText_TextInputLayout);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    TextInputLayoutBinding binding = new TextInputLayoutBinding((LinearLayout) view, inputLayout);
    Intrinsics.checkNotNullExpressionValue(binding, "DialogEdittextBinding.in\u2026utInflater.from(context))");
    this.binding = binding;

    // Title, hint and initial text are not null-checked, unlike context and callable.
    setTitle(title);
    setView(this.binding.rootView);

    TextInputLayout it = this.binding.inputLayout;
    Intrinsics.checkNotNullExpressionValue(it, "it");
    it.setHint(hint);

    // getEditText returns null when the layout holds no EditText; in that case no initial text is
    // inserted.
    EditText editText = it.getEditText();
    if (editText != null) {
      editText.append(text);
    }

    //Set positive button
    setPositiveButton(context.getString(R.string.confirm), null);
    //Set negative button
    setNegativeButton(context.getString(R.string.cancel), null);
  }

  @Override
  public AlertDialog show() {
    // Buttons exist only after super.show(), so the positive button's listener is replaced here,
    // which also removes its default dismiss.
    AlertDialog alertDialog = super.show();
    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(
        new View.OnClickListener() {
          @Override
          public final void onClick(View view) {
            Function3<Dialog, TextInputLayout, String, Unit> callback = EditTextDialog.this.callback;

            //Get the 'dialog' parameter
            AlertDialog dialog = alertDialog;
            Intrinsics.checkNotNullExpressionValue(dialog, "alertDialog");

            //Get the 'text' parameter
            TextInputLayout text = EditTextDialog.this.binding.inputLayout;
            Intrinsics.checkNotNullExpressionValue(text, "binding.editTextTextInputLayout");

            //Get the 'newText' parameter
            TextInputLayout editTextTextInputLayout = EditTextDialog.this.binding.inputLayout;
            Intrinsics.checkNotNullExpressionValue(editTextTextInputLayout, "binding.editTextTextInputLayout");
            EditText textEditText = editTextTextInputLayout.getEditText();
            // The text is trimmed, so " Title " becomes "Title".
            String newText = String.valueOf(textEditText != null ? textEditText.getText() : null).trim();

            callback.invoke(dialog, text, newText);
          }
        }
    );
    Intrinsics.checkNotNullExpressionValue(alertDialog, "alertDialog");
    return alertDialog;
  }
}
