/*
 * Declares an empty Callback class in the net.sf.cglib package.
 */
package net.sf.cglib

class Callback
