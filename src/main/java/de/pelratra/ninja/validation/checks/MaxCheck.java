/*
 * Tests that a number, or a string parsed as a double, does not exceed an inclusive integer
 * maximum; null and other types fail.
 */
package de.pelratra.ninja.validation.checks;

public final class MaxCheck {
    public static final String MESSAGE_KEY = "ninjavalidation.max";
    public static final String DEFAULT_MESSAGE = "{0} is to long";

    private MaxCheck() {
    }

    public static boolean satisfied(Object value, int maximum) {
        if (value == null) {
            return false;
        }

        // The string's numeric value is compared, not its length: "12" against maximum 5 fails.
        if (value instanceof String) {
            return checkString(value, maximum);
        }

        if (value instanceof Number) {
            return checkNumber(value, maximum);
        }

        return false;
    }

    private static boolean checkNumber(Object value, int maximum) {
        // The bound is inclusive: 5.0 with maximum 5 passes.
        return ((Number) value).doubleValue() <= maximum;
    }

    private static boolean checkString(Object value, int maximum) {
        // A non-numeric string fails.
        try {
            return Double.parseDouble(value.toString()) <= maximum;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
