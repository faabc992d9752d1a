/*
 * Property read from one input, callable as a function, with a matching descriptor type.
 */
package types

public interface UnaryAccessor<T, V> : BaseProperty<V>, (T) -> V {
    public fun get(on: T): V

    public interface UnaryAccessorType<T, V> : Accessor<V>, (T) -> V

    public val type: UnaryAccessorType<T, V>
}
