package app.util

import java.util.Random

/** Random numbers within ranges, drawn from [rng]. */
class RangeRandom(val rng: Random = Random()) {
    /** A value from [min] up to [max], [max] itself only when [inclusive]. */
    fun nextInt(min: Int, max: Int, inclusive: Boolean = false): Int =
        min + rng.nextInt(max - min + if (inclusive) 1 else 0)

    /** A value from 0 up to, not including, [max]. */
    fun nextDouble(max: Int): Double = rng.nextDouble() * max
}
