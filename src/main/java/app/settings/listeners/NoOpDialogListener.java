/*
 * Shared stateless dialog button listener that does nothing when clicked, for buttons that need no
 * extra action.
 */
package app.settings.listeners;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogListener INSTANCE = new NoOpDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
