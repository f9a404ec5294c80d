// Stand-in for DataTransport's clock.
package time;

/**
 * Declares no getTime, unlike DataTransport's Clock.
 */
public interface Clock {
}
