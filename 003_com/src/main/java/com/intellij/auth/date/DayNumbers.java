/*
 * Turns a Date into an int by formatting it with a fixed pattern in the US locale and parsing the
 * text. The pattern is built once, in the static initializer, by XOR-transforming a character
 * array. formatDayNumber may also replace the static token with the SessionContext token.
 */
package com.intellij.auth.date;

import com.intellij.account.common.errors.DateParseException;
import com.intellij.ide.remote.SessionContext;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DayNumbers {
    private static final String datePattern;
    private static String token;

    static {
        String text = "";
        // Seeds the token only while it is still null.
        if (getToken() == null) {
            setToken(text);
        }
        text = "";
        char[] chars;
        int length = (chars = text.toCharArray()).length;
        int index = 0;
        int end = length;
        char[] buffer = chars;
        int key = 84;
        // Decodes the pattern characters in place with a rotating XOR key.
        for (boolean processed = length > 1; !processed || end > index; ) {
            int keyCopy = key;
            char[] target = buffer;
            int position = index;
            while (true) {
                int slot = position;
                char[] array = target;
                int mask = keyCopy;
                array[slot] = (char) (array[slot] ^ (mask ^ (index % 7 != 0 ? (index % 7 != 1 ? (index % 7 != 2 ? (index % 7 != 3 ? (index % 7 != 4 ? (index % 7 != 5 ? 43 : 54) : 17) : 67) : 118) : 18) : 88)));
                ++index;
                // The key is nonzero, so the inner loop handles exactly one character before
                // returning to the outer bound check.
                if (key != 0) {
                    break;
                }
                keyCopy = key;
                target = buffer;
                position = key;
            }
            processed = true;
        }
        datePattern = new String(buffer).intern();
    }

    private static DateParseException propagate(DateParseException e) {
        return e;
    }

    public static int formatDayNumber(long shade, Date date) {
        getToken();
        try {
            // Each call builds its own formatter, so no SimpleDateFormat instance is shared
            // between calls.
            SimpleDateFormat format = new SimpleDateFormat(datePattern, Locale.US);
            int dayNumber = Integer.valueOf(format.format(date));
            String current = SessionContext.currentToken();
            // When shade is non-negative, a null session token leaves the stored token unchanged,
            // and a non-null one is stored as empty text. When shade is negative, the session
            // token is stored as it is.
            if (shade >= 0L) {
                if (current == null) {
                    return dayNumber;
                }
                current = "";
            }
            setToken(current);
            return dayNumber;
        } catch (DateParseException e) {
            throw propagate(e);
        }
    }

    public static void setToken(String token2) {
        token = token2;
    }

    public static String getToken() {
        return token;
    }
}
