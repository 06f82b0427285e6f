package de.pelratra.ninja.validation;

import com.google.common.base.Optional;
import com.google.inject.Inject;

import de.pelratra.ninja.validation.checks.Check;
import de.pelratra.ninja.validation.checks.EmailCheck;
import de.pelratra.ninja.validation.checks.MatchCheck;
import de.pelratra.ninja.validation.checks.MaxCheck;
import de.pelratra.ninja.validation.checks.MinCheck;
import de.pelratra.ninja.validation.checks.RangeCheck;
import de.pelratra.ninja.validation.checks.RequiredCheck;
import de.pelratra.ninja.validation.checks.TrueCheck;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ninja.i18n.Messages;

import org.apache.commons.lang.StringUtils;

/**
 * Collects errors from the check methods, keyed by field name, so a later failing check on the
 * same field replaces the earlier error.
 */
public class NinjaValidator {
    private Map<String, Error> errors;
    private boolean hasErrors;
    private Messages messages;

    @Inject
    public NinjaValidator(Messages messages) {
        // Only this map and the flag change as checks run; both stay filled until a new instance
        // is made.
        this.errors = new HashMap<String, Error>();
        this.hasErrors = false;
        this.messages = messages;
    }

    /**
     * Returns true once any check has recorded an error, because only addError sets the flag.
     */
    public boolean hasErrors() {
        return this.hasErrors;
    }

    public String error(String field) {
        if (this.errors.containsKey(field)) {
            return this.errors.get(field).getMessage();
        }

        return "";
    }

    public boolean hasError(String field) {
        return this.errors.containsKey(field);
    }

    /**
     * Order follows HashMap iteration, not the order the checks ran in.
     */
    public List<String> getErrors() {
        List<String> list = new ArrayList<String>();
        for (Map.Entry<String, Error> entry : this.errors.entrySet()) {
            list.add(entry.getValue().getMessage());
        }

        return list;
    }

    /**
     * Valid if a given text is a valid email address
     *
     * @param field
     * @param value
     * @return
     */
    public Error email(String field, String value) {
        Error error = null;
        // A blank value picks the String overload and skips the check, so an empty address records
        // no error.
        if (Check.satisfied(field, value) && !EmailCheck.satisfied(value)) {
            error = addError(field, "ninjavalidation.email", "{0} is not a valid email address");
        }

        return error;
    }

    /**
     * Valid if a given text is not blank or a given collection is not empty
     *
     * @param field
     * @param value
     * @return
     */
    public Error required(String field, Object value) {
        Error error = null;
        // Only the field is tested, so a missing (null) value reaches RequiredCheck and fails.
        if (Check.satisfied(field) && !RequiredCheck.satisfied(value)) {
            error = addError(field, RequiredCheck.MESSAGE_KEY, RequiredCheck.DEFAULT_MESSAGE);
        }

        return error;
    }

    /**
     * Valid if a given number or string representing a number is at least the minimum
     *
     * @param field
     * @param value
     * @return
     */
    public Error min(String field, Object value, int minimum) {
        Error error = null;
        // The value is only null-checked here, so an empty or non-numeric string reaches MinCheck
        // and fails.
        if (Check.satisfied(field, value) && !MinCheck.satisfied(value, minimum)) {
            error = addError(field, MinCheck.MESSAGE_KEY, MinCheck.DEFAULT_MESSAGE);
        }

        return error;
    }

    /**
     * Valid if a given number or string representing a number is at most the maximum
     *
     * @param field
     * @param value
     * @return
     */
    public Error max(String field, Object value, int maximum) {
        Error error = null;
        if (Check.satisfied(field, value) && !MaxCheck.satisfied(value, maximum)) {
            error = addError(field, MaxCheck.MESSAGE_KEY, MaxCheck.DEFAULT_MESSAGE);
        }

        return error;
    }

    /**
     * Valid if two strings values matches
     *
     * @param field
     * @param value
     * @param otherValue
     * @param caseSensitive
     * @return
     */
    public Error match(String field, String value, String otherValue, boolean caseSensitive) {
        Error error = null;
        if (Check.satisfied(field, value, otherValue) && !MatchCheck.satisfied(value, otherValue, caseSensitive)) {
            error = addError(field, MatchCheck.MESSAGE_KEY, MatchCheck.DEFAULT_MESSAGE);
        }

        return error;
    }

    /**
     * Valid if a boolean is true
     *
     * @param field
     * @param value
     * @return
     */
    public Error isTrue(String field, boolean value) {
        Error error = null;
        // A primitive boolean cannot be null, so only the field name is tested.
        if (Check.satisfied(field) && !TrueCheck.satisfied(value)) {
            error = addError(field, TrueCheck.MESSAGE_KEY, TrueCheck.DEFAULT_MESSAGE);
        }

        return error;
    }

    /**
     * Valid if a given number or string representing a number is in the given range
     *
     * @param field
     * @param value
     * @return
     */
    public Error range(String field, Object value, int min, int max) {
        Error error = null;
        // Only the field is tested, so a null value reaches RangeCheck, fails, and records an
        // error, unlike min and max, which skip null.
        if (Check.satisfied(field) && !RangeCheck.satisfied(value, min, max)) {
            error = addError(field, RangeCheck.MESSAGE_KEY, RangeCheck.DEFAULT_MESSAGE);
        }

        return error;
    }

    /**
     * Marks the validator as having errors and stores the error under its field name.
     */
    private Error addError(String field, String messageKey, String defaultMessage) {
        this.hasErrors = true;
        Error error = new Error(field, getErrorMessage(field, messageKey, defaultMessage));
        this.errors.put(field, error);

        return error;
    }

    private String getErrorMessage(String field, String messageKey, String defaultMessage) {
        // Messages are always looked up in English.
        Optional<String> language = Optional.of("en");

        // The field name may itself be a message key, giving a display label for {0}.
        String fieldName = this.messages.getWithDefault(field, "", language);

        if (StringUtils.isNotBlank(fieldName)) {
            return this.messages.getWithDefault(messageKey, defaultMessage, language, fieldName);
        } else {
            // With no label the raw field name fills {0}, e.g. field "email" gives "email is not a
            // valid email address".
            return this.messages.getWithDefault(messageKey, defaultMessage, language, field);
        }
    }
}
