/*
 * Passes exactly when the given boolean is true; the validator's isTrue rule uses it.
 */
package de.pelratra.ninja.validation.checks;

public final class TrueCheck {
    public static final String MESSAGE_KEY = "ninjavalidation.true";
    public static final String DEFAULT_MESSAGE = "{0} is not true";

    private TrueCheck() {
    }

    public static boolean satisfied(boolean value) {
        return value;
    }
}
