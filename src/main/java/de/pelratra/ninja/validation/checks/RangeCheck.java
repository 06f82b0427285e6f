/*
 * Tests that a number, or a string parsed as a double, lies between min and max with both ends
 * included; null and other types fail.
 */
package de.pelratra.ninja.validation.checks;

public final class RangeCheck {
    public static final String MESSAGE_KEY = "ninjavalidation.range";
    public static final String DEFAULT_MESSAGE = "{0} is not in range";

    private RangeCheck() {
    }

    /**
     * Both bounds must hold, so when min exceeds max no value can pass.
     */
    public static boolean satisfied(Object value, int min, int max) {
        if (value == null) {
            return false;
        }

        if (value instanceof String) {
            return checkString(value, min, max);
        }

        if (value instanceof Number) {
            return checkNumber(value, min, max);
        }

        return false;
    }

    private static boolean checkNumber(Object value, int min, int max) {
        return ((Number) value).doubleValue() >= min && ((Number) value).doubleValue() <= max;
    }

    private static boolean checkString(Object value, int min, int max) {
        // A non-numeric string fails.
        try {
            // Parsing once keeps both comparisons on the same value; Double.parseDouble also trims
            // surrounding whitespace, so " 7.5 " with range 1 to 10 passes.
            final double number = Double.parseDouble(value.toString());
            return number >= min && number <= max;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
