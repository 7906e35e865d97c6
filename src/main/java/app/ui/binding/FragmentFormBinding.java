/*
 * Groups fourteen views and nested bindings of a form screen, among them the loading and
 * empty-state bindings, under a root LinearLayout that getRoot returns. Nothing here inflates the
 * layout or looks up views; the constructor only stores what it is given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentFormBinding implements androidx.viewbinding.ViewBinding {
   public final CircleImageView avatar;

   public final EditText editText1;

   public final EditText editText2;

   public final EditText editText3;

   public final EmptyStateBinding emptyState;

   public final ImageView image1;

   public final ImageView image2;

   public final LoadingStateBinding loadingState;

   public final TableRow row1;

   public final TableRow row2;

   public final LinearLayout rootView;

   public final Spinner spinner1;

   public final Spinner spinner2;

   public final TextView label;

   @Override
   public View getRoot() {
      return this.rootView;
   }

   /**
    * No argument is checked, so a null stays in its field. The three EditText, two Spinner, two
    * TableRow and two ImageView parameters share types, so the compiler cannot catch arguments
    * swapped between same-typed slots. Match them by name.
    */
   public FragmentFormBinding(LinearLayout rootView, EditText editText1, TableRow row1, TextView label, Spinner spinner1, EditText editText2, Spinner spinner2, LoadingStateBinding loadingState, EmptyStateBinding emptyState, EditText editText3, TableRow row2, CircleImageView avatar, ImageView image1, ImageView image2) {
      this.rootView = rootView;
      this.editText1 = editText1;
      this.row1 = row1;
      this.label = label;
      this.spinner1 = spinner1;
      this.editText2 = editText2;
      this.spinner2 = spinner2;
      this.loadingState = loadingState;
      this.emptyState = emptyState;
      this.editText3 = editText3;
      this.row2 = row2;
      this.avatar = avatar;
      this.image1 = image1;
      this.image2 = image2;
   }
}
