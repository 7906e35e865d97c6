/*
 * Copies the pseudo field into the registration fragment's User on every edit. afterTextChanged
 * trims characters with code 32 or lower from both ends and stores the result through putPseudo.
 */
package app.register.input;

import android.text.Editable;
import android.text.TextWatcher;

import com.norreno.mangajap.fragments.register.RegisterFragment;
import com.norreno.mangajap.models.User;

import kotlin.jvm.internal.Intrinsics;

public final class PseudoTextWatcher implements TextWatcher {
    public final RegisterFragment fragment;

    public PseudoTextWatcher(RegisterFragment fragment) {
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
        // Reading fragment.user here means each edit updates the User the fragment holds right
        // now.
        User user = fragment.user;
        CharSequence text = editable.toString();
        // Trim characters <= ' ' from both ends
        int start = 0;
        int end = text.length() - 1;
        boolean startFound = false;
        // A single loop trims both ends. It scans forward until the first non-blank character,
        // then scans backward from the end. For " x " start becomes 1 and end becomes 1, giving
        // "x". For empty text end is -1, the loop never runs, and "" is stored.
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
        // The stored pseudo is always the trimmed text, so later checks see the same value as the
        // field minus edge blanks.
        user.putPseudo(text.subSequence(start, end + 1).toString());
    }
}
