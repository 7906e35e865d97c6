/*
 * Checks the three registration fields when submit is clicked and starts registration only if all
 * of them pass. Each field's text is read from its TextInputLayout, trimmed of characters with
 * code 32 or lower, and checked by the matching InputValidator method. A failure sets that
 * layout's error text and a pass clears it. All three checks run on every click, so every invalid
 * field shows its error at once. What goes to the view model's register is the fragment's User,
 * not the field text.
 */
package app.register.input;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.norreno.mangajap.R;
import com.norreno.mangajap.fragments.register.RegisterFragment;
import com.norreno.mangajap.models.User;

import app.ui.binding.FragmentRegisterBinding;
import app.mobile.core.utils.validation.InputValidator;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class SubmitClickListener implements View.OnClickListener {
    public final RegisterFragment fragment;

    public SubmitClickListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // checkNotNull throws if the binding is already cleared, for example on a click after the
        // view is gone.
        FragmentRegisterBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        TextInputLayout pseudoLayout = binding.inputLayout3;
        EditText pseudoEditText = pseudoLayout.getEditText();
        // When the layout has no EditText, String.valueOf(null) yields the four-character text
        // "null", and that text is what gets trimmed and validated.
        String pseudo = String.valueOf(pseudoEditText != null ? pseudoEditText.getText() : null);
        // Trim characters <= ' ' from both ends
        int pseudoStart = 0;
        int pseudoEnd = pseudo.length() - 1;
        boolean pseudoStartFound = false;
        while (pseudoStart <= pseudoEnd) {
            boolean isSpace = Intrinsics.compare(pseudo.charAt(pseudoStartFound ? pseudoEnd : pseudoStart), 32) <= 0;
            if (!pseudoStartFound) {
                if (!isSpace) {
                    pseudoStartFound = true;
                } else {
                    pseudoStart++;
                }
            } else {
                if (!isSpace) {
                    break;
                }
                pseudoEnd--;
            }
        }
        // isValid is set only by the pseudo check. The later checks can only clear it, never set
        // it back to true.
        boolean isValid;
        if (InputValidator.isValidPseudo(pseudo.subSequence(pseudoStart, pseudoEnd + 1).toString())) {
            // Clears any error left over from an earlier failed click.
            pseudoLayout.setErrorEnabled(false);
            isValid = true;
        } else {
            pseudoLayout.setError(fragment.getString(R.string.pseudoInvalid));
            isValid = false;
        }
        // The binding is read and checked again before each field rather than reused.
        binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        TextInputLayout emailLayout = binding.inputLayout1;
        EditText emailEditText = emailLayout.getEditText();
        String email = String.valueOf(emailEditText != null ? emailEditText.getText() : null);
        int emailStart = 0;
        int emailEnd = email.length() - 1;
        boolean emailStartFound = false;
        while (emailStart <= emailEnd) {
            boolean isSpace = Intrinsics.compare(email.charAt(emailStartFound ? emailEnd : emailStart), 32) <= 0;
            if (!emailStartFound) {
                if (!isSpace) {
                    emailStartFound = true;
                } else {
                    emailStart++;
                }
            } else {
                if (!isSpace) {
                    break;
                }
                emailEnd--;
            }
        }
        // The email is trimmed the same way as the pseudo before validation.
        if (InputValidator.isValidEmail(email.subSequence(emailStart, emailEnd + 1).toString())) {
            emailLayout.setErrorEnabled(false);
        } else {
            emailLayout.setError(fragment.getString(R.string.emailInvalid));
            // Failing here blocks registration even if the pseudo passed.
            isValid = false;
        }
        binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        TextInputLayout passwordLayout = binding.inputLayout2;
        EditText passwordEditText = passwordLayout.getEditText();
        String password = String.valueOf(passwordEditText != null ? passwordEditText.getText() : null);
        int passwordStart = 0;
        int passwordEnd = password.length() - 1;
        boolean passwordStartFound = false;
        while (passwordStart <= passwordEnd) {
            boolean isSpace = Intrinsics.compare(password.charAt(passwordStartFound ? passwordEnd : passwordStart), 32) <= 0;
            if (!passwordStartFound) {
                if (!isSpace) {
                    passwordStartFound = true;
                } else {
                    passwordStart++;
                }
            } else {
                if (!isSpace) {
                    break;
                }
                passwordEnd--;
            }
        }
        // The password is validated after trimming, which matches the value PasswordTextWatcher
        // stores.
        if (InputValidator.isValidPassword(password.subSequence(passwordStart, passwordEnd + 1).toString())) {
            passwordLayout.setErrorEnabled(false);
        } else {
            passwordLayout.setError(fragment.getString(R.string.passwordInvalid));
            isValid = false;
        }
        // With a valid pseudo and password but a bad email, isValid ends false and register is not
        // called, even though two layouts had their errors cleared.
        if (isValid) {
            RegisterViewModel viewModel = fragment.viewModel.getValue();
            User user = fragment.user;
            // Both null checks throw before register if the view model or the User is missing.
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(user, "user");
            viewModel.register(user);
        }
    }
}
