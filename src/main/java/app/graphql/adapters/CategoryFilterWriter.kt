package app.graphql.adapters

import app.graphql2.TvContentsQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present

object CategoryFilterWriter {
  fun writeCategoryFilterInput(
    writer: JsonWriter,
    _input: TvContentsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Each field is emitted only when its value is an Optional.Present. Otherwise neither the name nor a
    // value is written.
    if (_input.categoryId is Optional.Present) {
      writer.name("categoryId")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, _input.categoryId)
    }
    if (_input.after is Optional.Present) {
      writer.name("after")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, _input.after)
    }
  }
}
