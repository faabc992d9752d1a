/*
 * Property read with no arguments and callable directly as a function.
 */
package types

public interface Getter<V> : BaseProperty<V>, () -> V {
    public fun get(): V
}
