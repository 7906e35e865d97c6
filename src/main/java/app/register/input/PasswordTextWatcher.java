/*
 * Mirrors the password field into the registration fragment's User. After each edit,
 * afterTextChanged strips characters with code 32 or lower from both ends and hands the result to
 * putPassword.
 */
package app.register.input;

import android.text.Editable;
import android.text.TextWatcher;

import com.norreno.mangajap.fragments.register.RegisterFragment;
import com.norreno.mangajap.models.User;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordTextWatcher implements TextWatcher {
    public final RegisterFragment fragment;

    public PasswordTextWatcher(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "s");
        // The fragment's current User is fetched on every edit rather than kept here.
        User user = fragment.user;
        CharSequence text = editable.toString();
        // Trim characters <= ' ' from both ends
        int start = 0;
        int end = text.length() - 1;
        boolean startFound = false;
        // Leading and trailing blanks in a password are dropped too. For "  pw  " start ends at 2
        // and end at 3, so "pw" is stored. For all-blank input start runs past end and "" is
        // stored.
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
        // end + 1 turns the inclusive end index into the exclusive bound that subSequence expects.
        user.putPassword(text.subSequence(start, end + 1).toString());
    }
}
