package app.events

/** Marks a view model that holds one playlist for its screen. */
interface PlaylistLifecycle
