/*
 * Declares an empty MetaClass class in the groovy.lang package.
 */
package groovy.lang

class MetaClass
