/*
 * Fills, once at class load, a table that maps LoginMode ordinals to small case numbers: AUTO to 1
 * and MANUAL to 2. Each entry is written into an int array read from the static field that
 * ArgPacker.getField returns. Any failure during this setup is rethrown unchanged out of the
 * static initializer.
 */
package com.intellij.account;

import com.intellij.ui.JBAccountInfoService;
import com.jetbrains.codeWithMe.model.ArgPacker;

class LoginModeSwitchMap {
    static final int[] loginModeOrdinals;

    static {
        try {
            // Sized to the enum so that every constant's ordinal is a valid index.
            loginModeOrdinals = new int[JBAccountInfoService.LoginMode.values().length];

            // The ordinal table is reached through a field resolved by ArgPacker.
            try {
                ((int[]) ArgPacker.getField(-2079311371443502171L, (long) 37376850847559L).get((Object) null))[JBAccountInfoService.LoginMode.AUTO.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {
                // A constant that is absent at run time is skipped, so the remaining entry is
                // still written.
                ;
            }
            try {
                ((int[]) ArgPacker.getField(-2079311371443502171L, (long) 37376850847559L).get((Object) null))[JBAccountInfoService.LoginMode.MANUAL.ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {
                ;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
