/*
 * Decides whether a value counts as present: non-blank text or a non-empty collection.
 */
package de.pelratra.ninja.validation.checks;

import java.util.Collection;

import org.apache.commons.lang.StringUtils;

public final class RequiredCheck {
    public static final String MESSAGE_KEY = "ninjavalidation.required";
    public static final String DEFAULT_MESSAGE = "{0} is required";

    private RequiredCheck() {
    }

    public static boolean satisfied(Object value) {
        if (value == null) {
            return false;
        }

        // Whitespace-only text such as "  " counts as missing.
        if (value instanceof String) {
            return StringUtils.isNotBlank(value.toString());
        }

        if (value instanceof Collection<?>) {
            return !((Collection<?>) value).isEmpty();
        }

        // Any other type, including numbers, arrays and maps, is treated as missing.
        return false;
    }
}
