/*
 * Tests that a number, or a string parsed as a double, reaches an inclusive integer minimum; null
 * and other types fail.
 */
package de.pelratra.ninja.validation.checks;

public final class MinCheck {
    public static final String MESSAGE_KEY = "ninjavalidation.min";
    public static final String DEFAULT_MESSAGE = "{0} is to short";

    private MinCheck() {
    }

    public static boolean satisfied(Object value, int minimum) {
        if (value == null) {
            return false;
        }

        // The string's numeric value is compared, not its length: "10" passes minimum 5 though it
        // has only two characters.
        if (value instanceof String) {
            return checkString(value, minimum);
        }

        if (value instanceof Number) {
            return checkNumber(value, minimum);
        }

        return false;
    }

    private static boolean checkNumber(Object value, int minimum) {
        // Converting to double lets every Number subtype share one comparison; 4.9 against minimum
        // 5 fails.
        return ((Number) value).doubleValue() >= minimum;
    }

    private static boolean checkString(Object value, int minimum) {
        // A non-numeric string fails.
        try {
            return Double.parseDouble(value.toString()) >= minimum;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
