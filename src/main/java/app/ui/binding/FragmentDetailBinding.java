/*
 * Holds twelve views of a detail screen, the root LinearLayout included, in public final fields
 * that are set once by the constructor. getRoot hands back the root. No inflate method exists
 * here, so the code that builds this binding must find every view itself and pass it in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

public final class FragmentDetailBinding implements androidx.viewbinding.ViewBinding {
   public final ImageView cover;

   public final LinearLayout footerLayout;

   public final LinearLayout headerLayout;

   public final ImageView icon;

   public final TextView label1;

   public final TextView label2;

   public final TextView label3;

   public final TextView label4;

   public final LinearLayout rootView;

   public final Spinner spinner;

   public final TextView value1;

   public final TextView value2;

   @Override
   public View getRoot() {
      return this.rootView;
   }

   /**
    * Arguments are stored as given with no null check, so a null shows up only when a caller
    * dereferences that field. The parameter order differs from the field order, and several
    * parameters share a type, so match arguments by name when calling.
    */
   public FragmentDetailBinding(LinearLayout rootView, LinearLayout headerLayout, TextView label1, TextView label2, ImageView cover, TextView label3, ImageView icon, TextView label4, LinearLayout footerLayout, TextView value1, TextView value2, Spinner spinner) {
      this.rootView = rootView;
      this.headerLayout = headerLayout;
      this.label1 = label1;
      this.label2 = label2;
      this.cover = cover;
      this.label3 = label3;
      this.icon = icon;
      this.label4 = label4;
      this.footerLayout = footerLayout;
      this.value1 = value1;
      this.value2 = value2;
      this.spinner = spinner;
   }
}
