package app.tvcontent

object UserStatusAdapter : X2.a_2<Conference.UserStatus> {
    /**
     * Each position here is the branch number in a(), so reordering this list means reordering the
     * when.
     */
    private val RESPONSE_FIELDS = listOf("isEntered", "isCompleted", "isCompletedVod", "acquirablePoints", "isTelvanorDetailPageConfirmed")

    /**
     * Builds one UserStatus. Fields may arrive in any order, and presence is checked only after
     * the loop ends.
     */
    override fun a(reader: b3.f_2, customScalarAdapters: X2.k_2): Conference.UserStatus {
        var isEntered: Boolean? = null
        var isCompleted: Boolean? = null
        var isCompletedVod: Boolean? = null
        var acquirablePoints: Int? = null
        var isTelvanorDetailPageConfirmed: Boolean? = null

        while (true) {
            // Any index other than 0 to 4 ends the read loop.
            when (reader.y0(RESPONSE_FIELDS)) {
                0 -> isEntered = X2.b_2.f.a(reader, customScalarAdapters)
                1 -> isCompleted = X2.b_2.f.a(reader, customScalarAdapters)
                2 -> isCompletedVod = X2.b_2.f.a(reader, customScalarAdapters)
                3 -> acquirablePoints = X2.b_2.b.a(reader, customScalarAdapters)
                4 -> isTelvanorDetailPageConfirmed = X2.b_2.f.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Required fields must be present
        if (isEntered == null) {
            X2.f_2.a(reader, "isEntered")
        }

        if (isCompleted == null) {
            X2.f_2.a(reader, "isCompleted")
        }

        if (isCompletedVod == null) {
            X2.f_2.a(reader, "isCompletedVod")
        }

        if (acquirablePoints == null) {
            X2.f_2.a(reader, "acquirablePoints")
        }

        if (isTelvanorDetailPageConfirmed == null) {
            X2.f_2.a(reader, "isTelvanorDetailPageConfirmed")
        }

        return Conference.UserStatus(
            isEntered = isEntered,
            isCompleted = isCompleted,
            isCompletedVod = isCompletedVod,
            acquirablePoints = acquirablePoints,
            isTelvanorDetailPageConfirmed = isTelvanorDetailPageConfirmed,
        )
    }

    /**
     * Writes all five names in RESPONSE_FIELDS order, each followed by its value.
     */
    override fun b(writer: b3.g_2, customScalarAdapters: X2.k_2, value: Conference.UserStatus) {
        writer.O0("isEntered")
        X2.b_2.f.b(writer, customScalarAdapters, value.isEntered)

        writer.O0("isCompleted")
        X2.b_2.f.b(writer, customScalarAdapters, value.isCompleted)

        writer.O0("isCompletedVod")
        X2.b_2.f.b(writer, customScalarAdapters, value.isCompletedVod)

        writer.O0("acquirablePoints")
        X2.b_2.b.b(writer, customScalarAdapters, value.acquirablePoints)

        writer.O0("isTelvanorDetailPageConfirmed")
        X2.b_2.f.b(writer, customScalarAdapters, value.isTelvanorDetailPageConfirmed)
    }
}
