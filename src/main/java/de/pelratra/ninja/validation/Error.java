package de.pelratra.ninja.validation;

/**
 * A failed check: the field it was recorded for and its looked-up message.
 */
public class Error {
    private String field;
    private String message;

    public Error(String field, String message) {
        this.field = field;
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }
}
