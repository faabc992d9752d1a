package app.graphql.adapters

import app.graphql2.TvContentsQuery

object CategoryFilterWriter {
  fun writeCategoryFilterInput(
    writer: b3.g_2,
    _input: TvContentsQuery,
    customScalarAdapters: X2.k_2,
    withDefaultValues: Boolean,
  ) {
    // Each field is emitted only when its value is an X2.B_2.c_2. Otherwise neither the name nor a
    // value is written.
    if (_input.categoryId is X2.B_2.c_2) {
      writer.O0("categoryId")
      X2.b_2.e(X2.b_2.k).b(writer, customScalarAdapters, _input.categoryId)
    }
    if (_input.after is X2.B_2.c_2) {
      writer.O0("after")
      X2.b_2.e(X2.b_2.i).b(writer, customScalarAdapters, _input.after)
    }
  }
}
