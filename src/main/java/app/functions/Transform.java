/*
 * Single-method function from one value to a result; usable as a lambda.
 */
package app.functions;

public interface Transform<T, R> {
    R apply(T t);
}
