/*
 * Registers NinjaValidator with Guice so injected instances receive their Messages dependency.
 */
package de.pelratra.ninja.validation;

import com.google.inject.AbstractModule;

public class NinjaValidatorModule extends AbstractModule {

    @Override
    protected void configure() {
        bind(NinjaValidator.class);
    }

}
