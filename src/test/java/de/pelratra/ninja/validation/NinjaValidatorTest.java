/*
 * Checks which inputs each check rejects and which it skips, and how failures are read back per
 * field, using messages looked up from the test classpath. One injector serves the whole class,
 * and a new validator is taken from it before every test, so recorded errors do not carry over
 * between tests. The check methods return the recorded Error or null. message() turns either
 * result into a string that assertions can compare.
 */
package de.pelratra.ninja.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.inject.Injector;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs the checks on a validator injected as the example application injects it, with Ninja's own
 * Messages reading conf/messages.properties from the test classpath.
 */
public class NinjaValidatorTest {
    /**
     * Built once for all tests. Only the validator is renewed before each test.
     */
    private static Injector injector;
    private NinjaValidator validator;

    @BeforeClass
    public static void createInjector() {
        injector = NinjaValidatorExample.createInjector();
    }

    @Before
    public void createValidator() {
        validator = injector.getInstance(NinjaValidator.class);
    }

    /**
     * Keeps null for a check that passed or was skipped, so assertEquals and assertNull can
     * compare message text directly.
     */
    private static String message(Error error) {
        return error == null ? null : error.getMessage();
    }

    @Test
    public void moduleHandsOutAFreshValidatorPerInjection() {
        validator.isTrue("terms", false);

        // The error recorded just above must not appear on this second instance. That holds only
        // if NinjaValidator is not bound as a singleton.
        NinjaValidator next = injector.getInstance(NinjaValidator.class);
        assertFalse(next.hasErrors());
        assertTrue(next.getErrors().isEmpty());
    }

    @Test
    public void requiredFailsForNullBlankEmptyAndOtherTypes() {
        assertEquals("zip is required", message(validator.required("zip", null)));
        assertEquals("name is required", message(validator.required("name", " ")));
        assertEquals("tags is required", message(validator.required("tags", Collections.emptyList())));
        // A value that is neither a string nor a collection, here the integer 3, still fails
        // required.
        assertEquals("count is required", message(validator.required("count", 3)));

        assertNull(validator.required("city", "Berlin"));
        assertNull(validator.required("roles", Arrays.asList("admin")));
    }

    @Test
    public void emailRecordsMalformedAddressesOnlyAndSkipsBlank() {
        for (String good : Arrays.asList("jane.doe@example.org", "a+b@mail.example.co.uk")) {
            assertNull(good, validator.email("work", good));
        }
        for (String bad : Arrays.asList("not-an-email", "jane@", "@example.org", "jane@example",
                "jane doe@example.org", "a@b@example.org")) {
            assertEquals(bad, "work is not a valid email address", message(validator.email("work", bad)));
        }
        // A blank value is skipped by email rather than failed, and nothing is stored for the
        // field.
        assertNull(validator.email("other", " "));
        assertFalse(validator.hasError("other"));
    }

    @Test
    public void minAndMaxCompareStringsAsNumbersFailNonNumericAndSkipNull() {
        assertNull(validator.min("age", "12", 5));
        assertNull(validator.min("age", 5, 5));
        assertEquals("age must be at least the minimum", message(validator.min("age", 4, 5)));
        // "3" is compared as a number, so it fails against 5 just as 4 does. By contrast "12"
        // passes above, although as text it would sort before "5".
        assertEquals("age must be at least the minimum", message(validator.min("age", "3", 5)));

        assertNull(validator.max("quantity", "3", 5));
        assertNull(validator.max("quantity", 5, 5));
        assertEquals("quantity is to long", message(validator.max("quantity", 6L, 5)));
        assertEquals("quantity is to long", message(validator.max("quantity", "12", 5)));
        // Empty and non-numeric strings are recorded as failures rather than skipped, unlike null
        // below.
        assertEquals("age must be at least the minimum", message(validator.min("age", "", 5)));
        assertEquals("quantity is to long", message(validator.max("quantity", "abc", 5)));

        assertNull(validator.min("height", null, 5));
        assertNull(validator.max("weight", null, 5));
        assertFalse(validator.hasError("height") || validator.hasError("weight"));
    }

    @Test
    public void rangeIncludesBothBoundsAndRecordsNull() {
        assertNull(validator.range("rating", 1, 1, 5));
        assertNull(validator.range("rating", "5", 1, 5));
        assertEquals("rating is not in range", message(validator.range("rating", 0, 1, 5)));
        assertEquals("rating is not in range", message(validator.range("rating", "6", 1, 5)));
        assertEquals("rating is not in range", message(validator.range("rating", "five", 1, 5)));
        // Unlike min and max, range records null as out of range.
        assertEquals("stars is not in range", message(validator.range("stars", null, 1, 5)));
    }

    @Test
    public void matchComparesWithAndWithoutCase() {
        assertNull(validator.match("password", "secret", "secret", true));
        // With true, case counts, so secret and Secret differ. With false below, Jane and jane
        // match.
        assertEquals("password does not match", message(validator.match("password", "secret", "Secret", true)));
        assertNull(validator.match("username", "Jane", "jane", false));
        assertEquals("username does not match", message(validator.match("username", "Jane", "John", false)));
    }

    @Test
    public void isTrueRecordsFalseOnly() {
        assertNull(validator.isTrue("terms", true));
        assertEquals("terms is not true", message(validator.isTrue("terms", false)));
    }

    @Test
    public void errorsAreReadPerFieldWithLabelsAndOverriddenMessages() {
        assertFalse(validator.hasErrors());
        assertFalse(validator.hasError("email"));
        // With nothing recorded for a field, error returns an empty string, not null.
        assertEquals("", validator.error("email"));

        // The email field fails twice, first through required on a blank value and then through
        // email. The expected text is the email message, which shows the field's label from the
        // messages file.
        validator.required("email", " ");
        validator.email("email", "not-an-email");
        validator.min("age", 3, 18);

        assertTrue(validator.hasErrors());
        assertTrue(validator.hasError("email"));
        assertEquals("E-Mail address is not a valid email address", validator.error("email"));
        assertEquals("age must be at least the minimum", validator.error("age"));
        // Three checks failed across two fields, and only two messages are listed, so each field
        // keeps a single entry.
        assertEquals(2, validator.getErrors().size());
        assertTrue(validator.getErrors().containsAll(Arrays.asList(
                "E-Mail address is not a valid email address", "age must be at least the minimum")));
    }

    @Test
    public void blankFieldNameSkipsEveryCheck() {
        // With a blank field name no check records anything. This includes range on null and
        // isTrue on false, which fail under a real name.
        String field = " ";
        validator.required(field, "");
        validator.email(field, "not-an-email");
        validator.min(field, 1, 5);
        validator.max(field, 9, 5);
        validator.range(field, null, 1, 5);
        validator.match(field, "a", "b", true);
        validator.isTrue(field, false);

        assertFalse(validator.hasErrors());
        assertTrue(validator.getErrors().isEmpty());
    }
}
