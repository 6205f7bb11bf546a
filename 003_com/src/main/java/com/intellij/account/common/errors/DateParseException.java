package com.intellij.account.common.errors;

/**
 * Unchecked, so a failed parse propagates without a throws clause.
 */
public class DateParseException extends RuntimeException {
}
