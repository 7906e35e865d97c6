/*
 * Binds the fragment_reviews layout to typed fields. inflate finds the loading container, a
 * RecyclerView and a SwipeRefreshLayout in order, and returns a binding only when all three are
 * present. The loading container is passed twice into a LoadingStateBinding, and the root is cast
 * to LinearLayout for getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norreno.mangajap.R;

public final class FragmentRefreshBinding implements androidx.viewbinding.ViewBinding {
   public final LoadingStateBinding isLoading;

   public final RecyclerView reviewsRecyclerView;

   public final SwipeRefreshLayout swipeRefreshLayout;

   public final LinearLayout rootView;

   /**
    * Inflates fragment_reviews; a missing view aborts with an exception naming it.
    */
   public static FragmentRefreshBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with parent but with attach off gives the root layout params from parent.
      // Attaching happens in the next step, so attachToParent true needs a non-null parent.
      View view = inflater.inflate(R.layout.fragment_reviews, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      // id of the view being looked up, reported if it is missing
      int missingId = R.id.isLoading;
      // Each lookup sits inside the previous one's success, and missingId is updated first. If
      // reviews_RecyclerView is absent, for example, the exception names it and
      // reviews_SwipeRefreshLayout is never searched.
      ConstraintLayout isLoading = (ConstraintLayout) view.findViewById(R.id.isLoading);
      if (isLoading != null) {
         missingId = R.id.reviews_RecyclerView;
         RecyclerView reviewsRecyclerView = (RecyclerView) view.findViewById(R.id.reviews_RecyclerView);
         if (reviewsRecyclerView != null) {
            missingId = R.id.reviews_SwipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.reviews_SwipeRefreshLayout);
            if (swipeRefreshLayout != null) {
               // The same ConstraintLayout fills both LoadingStateBinding arguments. The root must
               // be a LinearLayout, or the cast throws ClassCastException.
               return new FragmentRefreshBinding((LinearLayout) view, new LoadingStateBinding(isLoading, isLoading), reviewsRecyclerView, swipeRefreshLayout);
            }
         }
      }
      // Reached only when some lookup returned null. The stored id is turned into its resource
      // name for the message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }

   public FragmentRefreshBinding(LinearLayout rootView, LoadingStateBinding isLoading, RecyclerView reviewsRecyclerView, SwipeRefreshLayout swipeRefreshLayout) {
      this.rootView = rootView;
      this.isLoading = isLoading;
      this.reviewsRecyclerView = reviewsRecyclerView;
      this.swipeRefreshLayout = swipeRefreshLayout;
   }
}
