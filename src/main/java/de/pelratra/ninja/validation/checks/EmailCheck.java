package de.pelratra.ninja.validation.checks;

import java.util.regex.Pattern;

public final class EmailCheck {
    // A local part, one @, and a domain with at least one dot; no whitespace anywhere.
    private static final Pattern PATTERN = Pattern.compile("^[^\\s@]+@[^\\s@.]+(\\.[^\\s@.]+)+$");

    private EmailCheck() {
    }

    public static boolean satisfied(String value) {
        if (value == null) {
            return false;
        }

        return PATTERN.matcher(value).matches();
    }
}
