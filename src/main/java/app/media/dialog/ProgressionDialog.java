/*
 * Builds a dialog for editing a count, with a number field between decrement and increment
 * buttons. The constructor checks that all three views exist, shows the starting value, and wires
 * both buttons to Stepper listeners that rewrite the field in place. On confirm the field text is
 * parsed and the integer handed to the callback, after which the dialog closes; cancel closes it
 * without a call.
 */
package app.media.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import com.norreno.mangajap.R;

import androidx.appcompat.app.AlertDialog;

import app.ui.binding.ImageEditBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Dialog for modifying a progression number.
 */
public final class ProgressionDialog extends AlertDialog.Builder {

  public final ImageEditBinding binding;
  /**
   * Receives the confirmed value; text that cannot be parsed arrives as 0.
   */
  public final Function1<Integer, Unit> callback;


  public ProgressionDialog(Context context, String title, int progression, Function1<? super Integer, Unit> callable) {
    super(new ContextThemeWrapper(context, R.style.Widget_AppTheme_Dialog_Alert));
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(callable, "callable");
    this.callback = (Function1<Integer, Unit>) callable;

    View view = LayoutInflater.from(context).inflate(R.layout.dialog_progression, null, false);
    // Id of the first required view that is missing from the layout
    int missingId = R.id.decrement;
    ImageView decrement = (ImageView) view.findViewById(R.id.decrement);
    if (decrement != null) {
      // Each view that is found advances missingId, so the exception below names the first absent
      // one, e.g. increment when only decrement exists.
      missingId = R.id.increment;
      ImageView increment = (ImageView) view.findViewById(R.id.increment);
      if (increment != null) {
        missingId = R.id.numberPicker_EditTex;
        EditText numberInput = (EditText) view.findViewById(R.id.numberPicker_EditTex);
        if (numberInput != null) {
          ImageEditBinding binding = new ImageEditBinding((LinearLayout) view, decrement, increment, numberInput);
          Intrinsics.checkNotNullExpressionValue(binding, "DialogProgressionBinding\u2026utInflater.from(context))");
          this.binding = binding;

          setTitle(title); // Set title
          setView(this.binding.rootView); // Set content view

          // The field shows progression as decimal text, e.g. 7 becomes "7"; the steppers and the
          // confirm handler later parse it back.
          this.binding.input.setText(String.valueOf(progression));

          // Mode 0 decrements and mode 1 increments; both get this builder so they can reach
          // binding.input.
          this.binding.decrement.setOnClickListener(new Stepper(0, this)); // Stepper down
          this.binding.increment.setOnClickListener(new Stepper(1, this)); // Stepper up

          // Button positive
          setPositiveButton(
              context.getString(R.string.confirm),
              new DialogInterface.OnClickListener() { // On click listener
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                  ProgressionDialog owner = ProgressionDialog.this;
                  Function1<Integer, Unit> callback = owner.callback;

                  EditText editText = owner.binding.input;
                  Intrinsics.checkNotNullExpressionValue(editText, "binding.numberPickerEditTex");
                  String inputText = editText.getText().toString();

                  // toIntOrNull gives null for empty, non-numeric or out-of-range text: " 12 "
                  // yields 12, while "abc" or "99999999999" yield null and so 0. A typed "-3"
                  // passes through unchanged, because only the stepper clamps at 0.
                  Integer value = StringsKt.toIntOrNull(inputText.trim());

                  callback.invoke(value != null ? value : 0);
                }
              }
          );

          // Button negative
          // A null listener means cancel only closes the dialog and the callback is not called.
          setNegativeButton(context.getString(R.string.cancel), null);
          // Returning skips the missing-view throw below.
          return;
        }
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
