// Start runner, not a test: starts the stand-in API server (stubs/server) on 127.0.0.1, points
// the app at it, launches LauncherActivity under Robolectric (the Android host here) and prints
// what the shown screen holds: its visible texts and controls.
package stubs.runner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.norreno.mangajap.activities.LauncherActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.api.ApiServer;

public final class StartApp {

    public static void main(String[] args) {
        org.junit.runner.Result result = JUnitCore.runClasses(Launch.class);
        for (Failure failure : result.getFailures()) System.err.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static final class Launch {
        @Test
        public void launch() throws Exception {
            ApiServer server = ApiServer.start(0);
            System.setProperty("mangajap.api.url", server.url());
            System.out.println("Stand-in API server on " + server.url());
            // Robolectric doesn't start the manifest's content providers; Android starts Picasso's.
            Robolectric.setupContentProvider(PicassoProvider.class);
            Activity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Shown: " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView(), "  ");
            server.stop();
        }

        private static void print(View view, String indent) {
            if (view.getVisibility() != View.VISIBLE) return;
            if (view instanceof EditText) {
                System.out.println(indent + "[field] " + ((EditText) view).getText() + " (" + ((EditText) view).getHint() + ")");
            } else if (view instanceof Button || (view instanceof TextView && view.isClickable())) {
                System.out.println(indent + "[button] " + ((TextView) view).getText());
            } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println(indent + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
