/*
 * Receives each new slider value with a fromUser flag, the slider itself passed as an untyped
 * Object.
 */
package slider;

/** A slider's value change; the first argument is the Slider. */
public interface SliderChangeListener {
    void onValueChange(Object slider, float value, boolean fromUser);
}
