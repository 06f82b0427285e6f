/*
 * Guards that the validator runs before each specific check: every overload requires a non-blank
 * field name, plus either nothing else, non-blank text, or non-null values.
 */
package de.pelratra.ninja.validation.checks;

import org.apache.commons.lang.StringUtils;

public final class Check {

    private Check() {
    }

    public static boolean satisfied(String field) {
        if (StringUtils.isNotBlank(field)) {
            return true;
        }

        return false;
    }

    /**
     * Whitespace-only text fails here, so a check guarded by this overload is skipped rather than
     * reported.
     */
    public static boolean satisfied(String field, String value) {
        if (StringUtils.isNotBlank(field) && StringUtils.isNotBlank(value)) {
            return true;
        }

        return false;
    }

    public static boolean satisfied(String field, Object value) {

        if (StringUtils.isNotBlank(field) && value != null) {
            return true;
        }

        return false;
    }

    /**
     * Used for the match rule, where both compared values must be non-null.
     */
    public static boolean satisfied(String field, Object value, Object otherValue) {
        if (StringUtils.isNotBlank(field) && value != null && otherValue != null) {
            return true;
        }

        return false;
    }

}
