/*
 * Opens a person's screen from discover when the row's subtitle is tapped. It passes the person's
 * id and a display name built by the same rule as the row title.
 */
package app.ui.items;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import com.norreno.mangajap.R;

import app.ui.binding.ItemStatsBinding;
import kotlin.jvm.internal.Intrinsics;

public final class PeopleClickListener implements View.OnClickListener {
    public final PeopleViewHolder viewHolder;
    public final ItemStatsBinding binding;

    public PeopleClickListener(PeopleViewHolder peopleViewHolder, ItemStatsBinding itemStatsBinding) {
        this.viewHolder = peopleViewHolder;
        this.binding = itemStatsBinding;
    }

    @Override
    public final void onClick(View view) {
        String peopleName;
        // An empty pseudonym means the name is the first and last name joined by one space. For
        // example, first "A" and last "B" give "A B". A non-empty pseudonym is used as it is.
        if (Intrinsics.areEqual(PeopleViewHolder.getPeople(viewHolder).getPseudo(), "")) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(PeopleViewHolder.getPeople(viewHolder).getFirstName());
            stringBuilder.append(" ");
            stringBuilder.append(PeopleViewHolder.getPeople(viewHolder).getLastName());
            peopleName = stringBuilder.toString();
        } else {
            peopleName = PeopleViewHolder.getPeople(viewHolder).getPseudo();
        }
        NavController controller = androidx.navigation.Navigation.findNavController(binding.rootView);
        // Each getPeople call throws if no person was ever bound to the holder, so a tap only
        // works after bindPeople has run.
        String id = PeopleViewHolder.getPeople(viewHolder).getId();
        Intrinsics.checkNotNullParameter(id, "peopleId");
        Intrinsics.checkNotNullParameter(peopleName, "peopleName");
        Intrinsics.checkNotNullParameter(id, "peopleId");
        Intrinsics.checkNotNullParameter(peopleName, "peopleName");
        Bundle bundle = new Bundle();
        bundle.putString("peopleId", id);
        bundle.putString("peopleName", peopleName);
        controller.navigate(R.id.action_discover_to_people, bundle, null);
    }
}
