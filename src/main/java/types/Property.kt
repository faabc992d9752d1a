/*
 * Property that combines single-input access with the base property contract.
 */
package types

public interface Property<T, V> : UnaryAccessor<T, V>, BaseProperty<V>
