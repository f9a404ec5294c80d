/*
 * Marker interface with no members; types implement it only to be grouped under it.
 */
package values

interface StoredValue
