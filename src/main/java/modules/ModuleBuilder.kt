/*
 * Holds a kind number fixed at construction and a module slot that starts out null.
 */
package modules

class ModuleBuilder(val kind: Int) {
    var module: Any? = null
}
