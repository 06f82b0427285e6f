/*
 * Compares two values as strings, with or without regard to case, for the validator's match rule.
 */
package de.pelratra.ninja.validation.checks;

public final class MatchCheck {
    public static final String MESSAGE_KEY = "ninjavalidation.equals";
    public static final String DEFAULT_MESSAGE = "{0} does not match";

    private MatchCheck() {
    }

    public static boolean satisfied(Object value, Object otherValue, boolean caseSensitive) {
        if (value != null && otherValue != null) {
            // Non-String values never match, even when equal; two Integers of 5 return false.
            if (value instanceof String && otherValue instanceof String) {
                if (caseSensitive) {
                    return value.toString().equals(otherValue.toString());
                } else {
                    // Case-insensitive comparison, so "Secret" and "SECRET" match.
                    return value.toString().equalsIgnoreCase(otherValue.toString());
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
