/*
 * A genre as an id and a name, compared by value as a data class.
 */
package com.musicplayer.lovehandles.model

data class Genre(val id: Long, val name: String)
