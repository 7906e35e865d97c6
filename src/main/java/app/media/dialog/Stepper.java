/*
 * Click listener for the two step buttons of a ProgressionDialog. It parses the dialog's number
 * field, treating text that cannot be parsed as 0, and writes back the value plus or minus one.
 */
package app.media.dialog;

import android.view.View;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Decrements (mode 0) or increments (mode 1) the number in a ProgressionDialog, never going below 0.
 */
public final class Stepper implements View.OnClickListener {

  public final int mode;
  /**
   * Cast to ProgressionDialog on every click; any other object fails with a ClassCastException.
   */
  public final Object owner;

  public Stepper(int i, Object obj) {
    this.mode = i;
    this.owner = obj;
  }

  @Override
  public final void onClick(View view) {
    int index = this.mode;

    if (index != 0) {
      if (index != 1) {
        // Modes other than 0 and 1 throw a NullPointerException here.
        throw null;
      }

      EditText editText = ((ProgressionDialog) this.owner).binding.input;
      Intrinsics.checkNotNullExpressionValue(editText, "binding.numberPickerEditTex");
      String cs = editText.getText().toString();

      Integer value = StringsKt.toIntOrNull(cs.trim());
      if (value == null) {
        value = 0;
      }
      // There is no upper bound: "2147483647" wraps to -2147483648, while text beyond the int
      // range parses as null and steps to 1.
      editText.setText(String.valueOf(value + 1));
    } else {
      EditText editText = ((ProgressionDialog) this.owner).binding.input;
      Intrinsics.checkNotNullExpressionValue(editText, "binding.numberPickerEditTex");
      String cs = editText.getText().toString();

      Integer value = StringsKt.toIntOrNull(cs.trim());
      if (value == null) {
        value = 0;
      }
      // Clamped at 0: "0" and "abc" both give 0 and "5" gives 4; a typed negative such as "-3"
      // also becomes 0.
      editText.setText(String.valueOf(Math.max(value - 1, 0)));
    }
  }
}
