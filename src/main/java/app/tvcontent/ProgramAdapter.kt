package app.tvcontent

object ProgramAdapter: X2.a_2<WebinarContentFragment.Program> {
  private val RESPONSE_NAMES = listOf(
      "speakerName",
      "speakerTitle",
  )

  override fun a(reader: b3.f_2, customScalarAdapters: X2.k_2):
      WebinarContentFragment.Program {
    // Unlike the range adapters, absent fields are not errors here. They simply stay null.
    var speakerName: kotlin.String? = null
    var speakerTitle: kotlin.String? = null
    // Reads fields by their index in RESPONSE_NAMES until no known name is left
    loop@while(true) {
      when (reader.y0(RESPONSE_NAMES)) {
        0 -> speakerName = X2.b_2.i.a(reader, customScalarAdapters)
        1 -> speakerTitle = X2.b_2.i.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return WebinarContentFragment.Program(
      speakerName = speakerName,
      speakerTitle = speakerTitle
    )
  }

  override fun b(
    writer: b3.g_2,
    customScalarAdapters: X2.k_2,
    value: WebinarContentFragment.Program
  ) {
    // Both names are always written, even when their value is null, so the output keeps a fixed
    // shape.
    writer.O0("speakerName")
    X2.b_2.i.b(writer, customScalarAdapters, value.speakerName)
    writer.O0("speakerTitle")
    X2.b_2.i.b(writer, customScalarAdapters, value.speakerTitle)
  }
}
