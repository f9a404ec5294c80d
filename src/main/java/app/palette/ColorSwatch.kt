package app.palette

/** A colour picked for the player; its tint colours the player's toolbar. */
class ColorSwatch(@JvmField val tintColor: Int)
