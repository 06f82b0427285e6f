/*
 * Builds a NinjaValidator through Guice, runs each kind of check on sample form values and prints
 * the results. NinjaValidatorTest reuses createInjector, so the tests see the same bindings. A
 * field whose check passed prints as an empty string.
 */
package de.pelratra.ninja.validation;

import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Injector;

import java.util.Arrays;
import java.util.Collections;

import ninja.i18n.Lang;
import ninja.i18n.LangImpl;
import ninja.i18n.Messages;
import ninja.i18n.MessagesImpl;
import ninja.utils.NinjaMode;
import ninja.utils.NinjaProperties;
import ninja.utils.NinjaPropertiesImpl;

/**
 * The application's part: installs NinjaValidatorModule beside Ninja's own Messages, validates
 * sample form values and prints the errors.
 */
public class NinjaValidatorExample {

    public static Injector createInjector() {
        return Guice.createInjector(new NinjaValidatorModule(), new AbstractModule() {
            @Override
            protected void configure() {
                bind(NinjaProperties.class).toInstance(new NinjaPropertiesImpl(NinjaMode.test));
                bind(Lang.class).to(LangImpl.class);
                bind(Messages.class).to(MessagesImpl.class);
            }
        });
    }

    public static void main(String[] args) {
        NinjaValidator validator = createInjector().getInstance(NinjaValidator.class);

        validator.required("name", "Jane");
        validator.required("tags", Collections.emptyList());
        validator.email("email", "not-an-email");
        validator.email("backupEmail", "jane.doe@example.org");
        // min reads the string "12" as a number, so it falls below 18 and age gets an error.
        validator.min("age", "12", 18);
        validator.max("quantity", 3, 10);
        validator.range("rating", 7, 1, 5);
        // The last argument turns on case-sensitive comparison, so "secret" and "Secret" are
        // recorded as a mismatch. The next call passes false, so "Jane" and "jane" match.
        validator.match("password", "secret", "Secret", true);
        validator.match("username", "Jane", "jane", false);
        validator.isTrue("terms", false);

        System.out.println("hasErrors: " + validator.hasErrors());
        for (String field : Arrays.asList("name", "tags", "email", "backupEmail", "age", "quantity",
                "rating", "password", "username", "terms")) {
            // error returns an empty string, not null, for a field with nothing recorded.
            System.out.println(field + ": '" + validator.error(field) + "'");
        }
        System.out.println("getErrors: " + validator.getErrors());
    }
}
