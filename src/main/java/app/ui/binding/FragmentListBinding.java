/*
 * Holds eight views and nested bindings of a list screen, with a CoordinatorLayout as root. There
 * is no inflate method, so the constructor receives every view already found, and getRoot returns
 * the coordinator.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norreno.mangajap.ui.SpinnerReselect;

public final class FragmentListBinding implements androidx.viewbinding.ViewBinding {
   public final EmptyStateBinding emptyState;

   public final LoadingStateBinding loadingState;

   public final RecyclerView recyclerView;

   public final SwipeRefreshLayout refreshLayout;

   public final CoordinatorLayout rootView;

   /**
    * Typed with the app's own SpinnerReselect class rather than android.widget.Spinner, so the
    * value passed in must be of that class.
    */
   public final SpinnerReselect spinner;

   public final TextView subtitleText;

   public final TextView titleText;

   @Override
   public View getRoot() {
      return this.rootView;
   }

   /**
    * Arguments are stored without null checks. titleText and subtitleText are both TextView, so
    * the compiler cannot catch them being swapped.
    */
   public FragmentListBinding(CoordinatorLayout rootView, TextView titleText, TextView subtitleText, LoadingStateBinding loadingState, EmptyStateBinding emptyState, RecyclerView recyclerView, SpinnerReselect spinner, SwipeRefreshLayout refreshLayout) {
      this.rootView = rootView;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.loadingState = loadingState;
      this.emptyState = emptyState;
      this.recyclerView = recyclerView;
      this.spinner = spinner;
      this.refreshLayout = refreshLayout;
   }
}
