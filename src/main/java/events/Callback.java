/*
 * An interface that declares no methods.
 */
package events;

public interface Callback {
}
