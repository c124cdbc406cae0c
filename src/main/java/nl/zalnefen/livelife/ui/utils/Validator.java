/*
 * Checks sign-up, login and password-change form input and returns the first problem it finds as a
 * SignUpPresenter.RegisterError, or null when every check passes. The combined validators call the
 * single-field checks in a fixed order, so that order decides which error a user sees when several
 * fields are wrong. Email format is tested with a case-insensitive regular expression through
 * matchesRegex.
 */
package nl.zalnefen.livelife.ui.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

import nl.zalnefen.livelife.data.Constants;
import nl.zalnefen.livelife.ui.auth.signup.SignUpPresenter;

public class Validator {
    private static final String EMAIL_REGEX = "^[\\w.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$";

    private Validator() {
    }

    /**
     * Checks run in this order: email, username present and then long enough, both passwords
     * present, first password long enough, then the two passwords equal. Only the first failure is
     * returned, and TextUtils.isEmpty treats null as empty.
     */
    public static SignUpPresenter.RegisterError validateRegistration(String username, String email, String passwordOne, String passwordTwo) {
        SignUpPresenter.RegisterError error = validateEmail(email);
        if (error != null) return error;
        if (TextUtils.isEmpty(username)) {
            return SignUpPresenter.RegisterError.EMPTY_USERNAME;
        } else if (username.length() < Constants.MIN_USERNAME_LENGTH) {
            return SignUpPresenter.RegisterError.SHORT_USERNAME;
        }
        if (TextUtils.isEmpty(passwordOne)) {
            return SignUpPresenter.RegisterError.EMPTY_PASSWORD_ONE;
        }
        if (TextUtils.isEmpty(passwordTwo)) {
            return SignUpPresenter.RegisterError.EMPTY_PASSWORD_TWO;
        }
        // Only the first password's length is checked; a shorter second password fails the
        // equality step instead.
        if (passwordOne.length() < Constants.MIN_PASSWORD_LENGTH) {
            return SignUpPresenter.RegisterError.PASSWORDS_TOO_SHORT;
        }
        error = validatePasswords(passwordOne, passwordTwo);
        if (error != null) return error;
        return null;
    }

    public static SignUpPresenter.RegisterError validateLoginCredentials(String email, String password) {
        SignUpPresenter.RegisterError error;
        error = validateEmail(email);
        // Any email failure, including a malformed address, is reported here as EMPTY_EMAIL.
        if (error != null) return SignUpPresenter.RegisterError.EMPTY_EMAIL;
        error = validatePassword(password);
        if (error != null) return SignUpPresenter.RegisterError.EMPTY_PASSWORD;
        return null;
    }

    public static SignUpPresenter.RegisterError validateEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return SignUpPresenter.RegisterError.EMPTY_EMAIL;
        } else if (!isValidEmail(email)) {
            return SignUpPresenter.RegisterError.INCORRECT_EMAIL;
        }
        return null;
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && matchesRegex(email, EMAIL_REGEX, false);
    }

    public static SignUpPresenter.RegisterError validatePasswords(String passwordOne, String passwordTwo) {
        if (!passwordOne.equals(passwordTwo)) {
            return SignUpPresenter.RegisterError.INCORRECT_PASSWORDS;
        }
        return null;
    }

    public static SignUpPresenter.RegisterError validateChangePassword(String oldPass, String newPass) {
        SignUpPresenter.RegisterError registerError;
        registerError = validatePassword(oldPass);
        if (registerError != null) return registerError;
        registerError = validatePassword(newPass);
        if (registerError != null) return registerError;
        registerError = validatePasswords(oldPass, newPass);
        if (registerError != null) return registerError;
        return null;
    }

    public static SignUpPresenter.RegisterError validatePassword(String oldPass) {
        if (TextUtils.isEmpty(oldPass)) {
            return SignUpPresenter.RegisterError.EMPTY_PASSWORD;
        }
        return null;
    }

    /**
     * The pattern is compiled on every call, and matches() requires the whole string to match, not
     * just a part of it.
     */
    public static boolean matchesRegex(String string, String regex, boolean caseSensitive) {
        final Pattern pattern = caseSensitive ? Pattern.compile(regex) : Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        return pattern.matcher(string).matches();
    }

    public static boolean isValidUserName(String username) {
        // Length is counted after trimming, so leading and trailing spaces do not count toward the
        // minimum.
        return username != null && username.trim().length() >= Constants.MIN_USERNAME_LENGTH;
    }
}
