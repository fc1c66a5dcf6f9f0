/*
 * Tests a password against one pattern compiled once. It needs at least one ASCII letter and one
 * digit anywhere, so "abc123" passes and "abcdef" fails, while null returns false before any
 * matching.
 */
package cn.com.broadlink.unify.app.account.presenter;

import java.util.regex.Pattern;

/**
 * Checks shared by the account screens.
 */
public class AccountTools {

    /** At least one letter and one digit. */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d).+$");

    public static boolean isPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }
}
