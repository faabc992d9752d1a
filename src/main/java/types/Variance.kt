package types

/**
 * IN matches Kotlin's in modifier, OUT matches out, INVARIANT matches neither.
 */
public enum class Variance {
    /** 不変性 */
    INVARIANT,

    /** 反変性 */
    IN,

    /** 共変性 */
    OUT;
}
