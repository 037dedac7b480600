/*
 * Runs the subclass's initialize hook from the base constructor, before any subclass field
 * initializers run.
 */
package com.bramevel.mcpsdk.cache;

public abstract class BaseInitializer {
    protected BaseInitializer() {
        initialize();
    }

    public abstract void initialize();
}
