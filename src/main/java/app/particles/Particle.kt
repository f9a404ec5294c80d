/*
 * Models one particle of a particle effect: reset draws a random size, speed, direction, opacity
 * and position from the shared ParticleConfig, and draw paints either a radius-sized copy of the
 * config bitmap or a white circle. Larger particles move faster, because speed is interpolated
 * linearly over radius. Position and velocity are mutable fields, and isVisible reports whether
 * the particle lies strictly between the top and bottom edges or has just been reset.
 */
package app.particles

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import app.util.RangeRandom
import kotlin.math.cos
import kotlin.math.sin

class Particle(
    private val random: RangeRandom,
    private val config: ParticleConfig
) {
    var bitmap: Bitmap? = null

    var active: Boolean = false

    var alpha: Int = 255

    /**
     * Set by every reset, so a freshly placed particle counts as visible even while it is still
     * above the top edge.
     */
    var started = true

    private var paint: Paint? = null

    var radius: Int = 0

    var velocityX = 0.0

    var velocityY = 0.0

    var x = 0.0

    var y = 0.0

    init {
        reset()
    }

    /**
     * The paint is built on first use and then reused, so the alpha set in reset stays on it.
     */
    fun getPaint(): Paint {
        var tempPaint = paint
        if (tempPaint == null) {
            tempPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.WHITE
                style = Paint.Style.FILL
            }
            paint = tempPaint
        }
        return tempPaint
    }

    fun isVisible(): Boolean {
        return ((y > 0) and (y < config.height)) or started
    }

    fun reset(startY: Double? = null) {
        started = true
        radius = random.nextInt(config.radiusMin, config.radiusMax, inclusive = true)
        config.bitmap?.let {
            bitmap = Bitmap.createScaledBitmap(it, radius, radius, false)
        }
        // Places the radius in 0..1 across the configured range, e.g. radius 6 in 4..8 gives 0.5,
        // so speed lands halfway between speedMin and speedMax.
        val speedSpan = (radius - config.radiusMin) / (config.radiusMax - config.radiusMin).toFloat()
        val speed = (config.speedMax - config.speedMin) * speedSpan + config.speedMin
        // Angle is up to angleRange degrees, flipped to either side by a coin toss; sin feeds x
        // and cos feeds y, so angle zero moves straight along y.
        val angle = Math.toRadians(
            random.nextDouble(
                config.angleRange
            ) * if (random.rng.nextBoolean()) 1 else -1
        )
        velocityX = speed * sin(angle)
        velocityY = speed * cos(angle)

        alpha = random.nextInt(config.alphaMin, config.alphaMax, inclusive = false)
        getPaint().alpha = alpha
        x = random.nextDouble(config.width)
        y = if (startY != null) startY else {
            val y = random.nextDouble(config.height)
            // An outside start lands between height plus radius and radius above the top edge, so
            // the particle begins fully off screen.
            if (config.startInside) y else y - config.height - radius
        }
    }

    fun draw(canvas: Canvas) {
        val bitmap = bitmap
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, x.toFloat(), y.toFloat(), getPaint())
        } else {
            canvas.drawCircle(x.toFloat(), y.toFloat(), radius.toFloat(), getPaint())
        }
    }

    class ParticleConfig(
        val width: Int,
        val height: Int,
        val bitmap: Bitmap?,
        val alphaMin: Int,
        val alphaMax: Int,
        val angleRange: Int,
        val radiusMin: Int,
        val radiusMax: Int,
        val speedMin: Int,
        val speedMax: Int,
        val looping: Boolean,
        val startInside: Boolean
    )
}
