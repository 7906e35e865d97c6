/*
 * Keeps the registration fragment's User in step with the email field. After every edit,
 * afterTextChanged strips characters with code 32 or lower (spaces and control characters) from
 * both ends of the text and passes the result to the User's putEmail.
 */
package app.register.input;

import android.text.Editable;
import android.text.TextWatcher;

import com.norreno.mangajap.fragments.register.RegisterFragment;
import com.norreno.mangajap.models.User;

import kotlin.jvm.internal.Intrinsics;

public final class EmailTextWatcher implements TextWatcher {
    public final RegisterFragment fragment;

    public EmailTextWatcher(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Only the after-edit hook does work. The other two hooks only reject a null sequence.
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "s");
        // The User is read from the fragment on each edit, so the value goes to whichever User the
        // fragment holds at that moment.
        User user = fragment.user;
        CharSequence text = editable.toString();
        // Trim characters <= ' ' from both ends
        int start = 0;
        int end = text.length() - 1;
        boolean startFound = false;
        // For "  ab " start stops at 2 and end moves back from 4 to 3, giving subSequence(2, 4) =
        // "ab". For blank or empty text, start passes end and the stored email is "".
        while (start <= end) {
            boolean isSpace = Intrinsics.compare(text.charAt(startFound ? end : start), 32) <= 0;
            if (!startFound) {
                if (!isSpace) {
                    startFound = true;
                } else {
                    start++;
                }
            } else {
                if (!isSpace) {
                    break;
                }
                end--;
            }
        }
        user.putEmail(text.subSequence(start, end + 1).toString());
    }
}
