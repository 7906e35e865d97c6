package app.mobile.core.utils.validation

import android.util.Patterns

/**
 * The rules a new account's fields must meet.
 */
object InputValidator {

    /**
     * 3 to 20 letters, digits, '_', '.' or '-', with the whole string matching.
     */
    @JvmStatic
    fun isValidPseudo(pseudo: String) = pseudo.matches(Regex("[A-Za-z0-9_.-]{3,20}"))

    @JvmStatic
    fun isValidEmail(email: String) = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    @JvmStatic
    fun isValidPassword(password: String) = password.length >= 6
}
