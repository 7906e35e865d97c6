/*
 * Shows one person in a stats row. The title gets the person's display name, up to three image
 * slots get covers of that person's first credits, and the subtitle opens the person's screen
 * through PeopleClickListener. bindPeople must run before any tap, because the listener reads the
 * person back through getPeople. Cover loading and cover taps are handled by MangaCoverBinder and
 * AnimeCoverBinder, which share the row binding for navigation.
 */
package app.ui.items;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.squareup.picasso.Picasso;

import com.norreno.mangajap.models.Anime;
import com.norreno.mangajap.models.Manga;
import com.norreno.mangajap.models.People;
import com.norreno.mangajap.models.Staff;

import app.ui.binding.ItemStatsBinding;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PeopleViewHolder extends RecyclerView.ViewHolder {
    /**
     * Only an ItemStatsBinding is filled by bindPeople. The constructor already casts to that type
     * to get the root view, so any other binding fails there with a ClassCastException.
     */
    public final ViewBinding binding;
    /**
     * Null until bindPeople runs; getPeople throws while it is still null.
     */
    public People people;

    public PeopleViewHolder(ViewBinding _binding) {
        // The cast and field read come before the null check below, so a null binding fails here
        // with a NullPointerException rather than the named-parameter message.
        super(((ItemStatsBinding) _binding).rootView);
        Intrinsics.checkNotNullParameter(_binding, "_binding");
        this.binding = _binding;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        Intrinsics.checkNotNullExpressionValue(itemView.getContext(), "itemView.context");
    }

    /**
     * Static accessor used by PeopleClickListener; it throws an uninitialized-property exception
     * when no person has been bound.
     */
    public static final People getPeople(PeopleViewHolder peopleViewHolder) {
        People people = peopleViewHolder.people;
        if (people == null) {
            Intrinsics.throwUninitializedPropertyAccessException("people");
        }
        return people;
    }

    public final void bindPeople(People people) {
        String str;
        Intrinsics.checkNotNullParameter(people, "people");
        // Stored first so the checks below and later taps see the new person; a recycled holder
        // simply overwrites the previous one.
        this.people = people;
        ViewBinding viewBinding = this.binding;
        if (viewBinding instanceof ItemStatsBinding) {
            ItemStatsBinding itemStatsBinding = (ItemStatsBinding) viewBinding;
            TextView textView = itemStatsBinding.titleText;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.peopleNameTextView");
            if (this.people == null) {
                Intrinsics.throwUninitializedPropertyAccessException("people");
            }
            // With an empty pseudonym the title shows the first name, a space and the last name;
            // otherwise it shows the pseudonym. PeopleClickListener uses the same rule for its
            // navigation argument.
            if (Intrinsics.areEqual(people.getPseudo(), "")) {
                StringBuilder stringBuilder = new StringBuilder();
                if (this.people == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("people");
                }
                stringBuilder.append(people.getFirstName());
                stringBuilder.append(" ");
                if (this.people == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("people");
                }
                stringBuilder.append(people.getLastName());
                str = stringBuilder.toString();
            } else {
                if (this.people == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("people");
                }
                str = people.getPseudo();
            }
            textView.setText(str);
            // One binder of each kind serves all three slots, since each bindCover call gets its
            // own view and media.
            MangaCoverBinder mangaCoverBinder = new MangaCoverBinder(itemStatsBinding);
            AnimeCoverBinder animeCoverBinder = new AnimeCoverBinder(itemStatsBinding);
            ImageView imageView = itemStatsBinding.image1;
            // Staff entries 0, 1 and 2 fill image1, image2 and image3 in order. getOrNull yields
            // null past the end, so a person with one credit fills only image1. Manga wins over
            // anime on the same credit, and a credit with neither leaves its slot empty.
            emptyCover(imageView);
            Staff staff = (Staff) CollectionsKt.getOrNull(people.getStaff(), 0);
            if (staff != null) {
                Manga manga = staff.getManga();
                if (manga != null) {
                    Intrinsics.checkNotNullExpressionValue(imageView, "this");
                    mangaCoverBinder.bindCover(imageView, manga);
                } else {
                    Anime anime = staff.getAnime();
                    if (anime != null) {
                        Intrinsics.checkNotNullExpressionValue(imageView, "this");
                        animeCoverBinder.bindCover(imageView, anime);
                    }
                }
            }
            imageView = itemStatsBinding.image2;
            emptyCover(imageView);
            staff = (Staff) CollectionsKt.getOrNull(people.getStaff(), 1);
            if (staff != null) {
                Manga manga2 = staff.getManga();
                if (manga2 != null) {
                    Intrinsics.checkNotNullExpressionValue(imageView, "this");
                    mangaCoverBinder.bindCover(imageView, manga2);
                } else {
                    Anime anime2 = staff.getAnime();
                    if (anime2 != null) {
                        Intrinsics.checkNotNullExpressionValue(imageView, "this");
                        animeCoverBinder.bindCover(imageView, anime2);
                    }
                }
            }
            imageView = itemStatsBinding.image3;
            emptyCover(imageView);
            staff = (Staff) CollectionsKt.getOrNull(people.getStaff(), 2);
            if (staff != null) {
                Manga manga3 = staff.getManga();
                if (manga3 != null) {
                    Intrinsics.checkNotNullExpressionValue(imageView, "this");
                    mangaCoverBinder.bindCover(imageView, manga3);
                } else {
                    Anime anime3 = staff.getAnime();
                    if (anime3 != null) {
                        Intrinsics.checkNotNullExpressionValue(imageView, "this");
                        animeCoverBinder.bindCover(imageView, anime3);
                    }
                }
            }
            // Binding this again on every bind does no harm. The listener reads the person through
            // getPeople at tap time, so it always uses whoever was bound last.
            itemStatsBinding.subtitleText.setOnClickListener(new PeopleClickListener(this, itemStatsBinding));
        }
    }

    /** A recycled row's slot drops the cover and the click of the person it showed before. */
    private static void emptyCover(ImageView imageView) {
        // Cancelling the pending Picasso request matters. Without it, a slow load for the previous
        // person could land in this slot after the new bind.
        Picasso.get().cancelRequest(imageView);
        imageView.setImageDrawable(null);
        imageView.setOnClickListener(null);
    }
}
