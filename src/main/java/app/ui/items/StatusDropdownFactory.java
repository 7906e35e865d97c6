/*
 * Builds one dropdown row for an anime entry status. The position picks a status, and the row
 * shows that status's text in that status's color. One shared instance is kept, so callers pass
 * INSTANCE as a three-argument function of position, context and parent.
 */
package app.ui.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norreno.mangajap.models.AnimeEntry;

import app.ui.binding.MediaStatusDropdownItemBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StatusDropdownFactory extends Lambda<TextView> implements Function3<Integer, Context, ViewGroup, TextView> {
    public static final StatusDropdownFactory INSTANCE = new StatusDropdownFactory();

    public StatusDropdownFactory() {
        super(3);
    }

    @Override
    public TextView invoke(Integer position, Context context, ViewGroup viewGroup) {
        // The position indexes AnimeEntry.Status.values() in declaration order, so position 0
        // shows the first declared status. A position outside that range throws
        // ArrayIndexOutOfBoundsException.
        int intValue = position.intValue();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated with attachToParent set to false, so the parent only supplies layout parameters
        // and the caller decides where the row goes.
        MediaStatusDropdownItemBinding inflate = MediaStatusDropdownItemBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "it");
        TextView textView = inflate.rootView;
        Intrinsics.checkNotNullExpressionValue(textView, "it.root");
        textView.setText(context.getString(AnimeEntry.Status.values()[intValue].getStringId()));
        inflate.rootView.setTextColor(ContextCompat.getColor(context, AnimeEntry.Status.values()[intValue].getColorId()));
        Intrinsics.checkNotNullExpressionValue(inflate, "ItemSpinnerDropdownMedia…d))\n                    }");
        TextView textView2 = inflate.rootView;
        Intrinsics.checkNotNullExpressionValue(textView2, "ItemSpinnerDropdownMedia…                   }.root");
        return textView2;
    }
}
