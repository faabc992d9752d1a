/*
 * Read access interface combining Accessible with a9.i_2, covariant in R.
 */
package types

public interface Accessor<out R> : Accessible<R>, a9.i_2<R>
