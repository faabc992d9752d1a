package types

/**
 * Covariant in T, so a NamedValue<String> may be used as NamedValue<Any>.
 */
public interface NamedValue<out T> : Named {
    /**
     * The label of this instance.
     */
    public val label: String?

    /**
     * The description of this instance.
     */
    public val description: String?

    /**
     * Returns whether the given value matches this instance.
     */
    public fun matches(value: Any?): Boolean

    /**
     * Returns a hash code value for the object.
     */
    public override fun hashCode(): Int
}
