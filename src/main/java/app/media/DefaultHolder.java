/*
 * Holds one shared IndexedAction built with 2, created when the class initializes.
 */
package app.media;

public final class DefaultHolder {

  public static final IndexedAction DEFAULT = new IndexedAction(2);
}
