/*
 * Builds the launcher screen binding from fragment_launcher. A version text and the login and
 * register views are found in order and stored with the root. Each lookup runs only after the
 * previous one succeeded, and the first view not found ends inflate with an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norreno.mangajap.R;

public final class LinearThreeTextBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final TextView appVersionTextView;
    /**
     * Looked up from login_Button but typed TextView; the cast works for a Button, since Button
     * extends TextView. register is handled the same way.
     */
    public final TextView login;
    public final TextView register;

    public LinearThreeTextBinding(LinearLayout rootView, TextView appVersionTextView, TextView login, TextView register) {
        this.rootView = rootView;
        this.appVersionTextView = appVersionTextView;
        this.login = login;
        this.register = register;
    }

    /**
     * Inflates fragment_launcher; a missing view aborts with an exception naming it.
     */
    public static LinearThreeTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only provides layout params; attaching happens below so the return is the
        // inflated view.
        View view = inflater.inflate(R.layout.fragment_launcher, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.appVersion_TextView;
        TextView appVersionTextView = (TextView) view.findViewById(R.id.appVersion_TextView);
        if (appVersionTextView != null) {
            missingId = R.id.login_Button;
            TextView login = (TextView) view.findViewById(R.id.login_Button);
            if (login != null) {
                missingId = R.id.register_Button;
                TextView register = (TextView) view.findViewById(R.id.register_Button);
                if (register != null) {
                    // Throws ClassCastException unless fragment_launcher's top view is a
                    // LinearLayout.
                    return new LinearThreeTextBinding((LinearLayout) view, appVersionTextView, login, register);
                }
            }
        }
        // For example, with appVersion_TextView found but login_Button absent, the login id is
        // reported and register_Button is never searched.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
