/*
 * Callback that takes one value and returns nothing.
 */
package app.media;

public interface Consumer<T> {
    void accept(T t);
}
