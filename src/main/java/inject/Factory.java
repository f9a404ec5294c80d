/*
 * A single-method interface that builds and returns an object. LocaleModule implements it through
 * ModuleFactory.
 */
package inject;

public interface Factory {
    Object create();
}
