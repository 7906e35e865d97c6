/*
 * Builds the image viewer binding from fragment_image. Two images and three texts are found in a
 * fixed order, each checked before the next, and the root LinearLayout plus all five go to the
 * constructor. Field names differ from the ids they are read from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norreno.mangajap.R;

public final class ImageTextsBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    /**
     * From image_ImageView in inflate.
     */
    public final ImageView left;
    /**
     * From imageSave_ImageView in inflate.
     */
    public final ImageView right;
    /**
     * firstText, secondText and thirdText come from imageError_TextView, imageSaved_TextView and
     * imagePath_TextView, in that order.
     */
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    public ImageTextsBinding(LinearLayout root, ImageView left, ImageView right, TextView firstText, TextView secondText, TextView thirdText) {
        this.rootView = root;
        this.left = left;
        this.right = right;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    /**
     * Inflates fragment_image; a missing view aborts with an exception naming it.
     */
    public static ImageTextsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the return is the inflated view. parent only lends layout
        // params and must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_image, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.image_ImageView;
        ImageView left = (ImageView) view.findViewById(R.id.image_ImageView);
        if (left != null) {
            missingId = R.id.imageSave_ImageView;
            ImageView right = (ImageView) view.findViewById(R.id.imageSave_ImageView);
            if (right != null) {
                missingId = R.id.imageError_TextView;
                TextView firstText = (TextView) view.findViewById(R.id.imageError_TextView);
                if (firstText != null) {
                    missingId = R.id.imageSaved_TextView;
                    TextView secondText = (TextView) view.findViewById(R.id.imageSaved_TextView);
                    if (secondText != null) {
                        missingId = R.id.imagePath_TextView;
                        TextView thirdText = (TextView) view.findViewById(R.id.imagePath_TextView);
                        if (thirdText != null) {
                            // Throws ClassCastException unless fragment_image's top view is a
                            // LinearLayout.
                            return new ImageTextsBinding((LinearLayout) view, left, right, firstText, secondText, thirdText);
                        }
                    }
                }
            }
        }
        // For example, if both images and imageError_TextView are found but imageSaved_TextView is
        // not, that id is reported and imagePath_TextView is never searched.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
