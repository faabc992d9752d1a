package app.session.model

/**
 * A repository for process data.
 */
interface ProcessDataRepository {
    /**
     * Identifier of the current session.
     */
    val sessionId: String

    /** Process data built from an empty map. */
    val processes: Map<String, ProcessData>
        get() = withProcesses(emptyMap())

    fun store(processes: Map<String, ProcessData>): Boolean

    fun remove(processes: Map<String, ProcessData>): Boolean

    fun clearAll()

    /**
     * The default processes getter calls this with an empty map.
     */
    fun withProcesses(processes: Map<String, ProcessData>?): Map<String, ProcessData>
}
