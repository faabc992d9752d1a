/*
 * Property computed from two inputs, callable as a two-argument function with a typed descriptor.
 */
package types

public interface BinaryAccessor<D, E, V> : BaseProperty<V>, (D, E) -> V {
    public fun combine(on: D, with: E): V

    public interface BinaryAccessorType<D, E, V> : Accessor<V>, (D, E) -> V

    public val type: BinaryAccessorType<D, E, V>
}
