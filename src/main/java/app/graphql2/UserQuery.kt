/*
 * Defines a variable-free GraphQL query that fetches the current user through the me field and the
 * UserFragment fields. Apollo sends document or id() and then reads the response with adapter()
 * into Data.me. Because there are no variables, equals and hashCode make every instance
 * interchangeable.
 */
package app.graphql2

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapters.UserQueryAdapter
import app.tvcontent.UserFragment

class UserQuery : Query<UserQuery.Data> {
    override fun adapter(): Adapter<Data> {
        return UserQueryAdapter.obj()
    }

    override fun document(): String {
        return document
    }

    override fun name(): String {
        return "user"
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun id(): String {
        return "812e501d0945fd06cf12c76bcf8756822fe49ba6044db7ce70354fd05fbdd775"
    }

    /**
     * Writes nothing, because the query declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {}

    // The query has no variables, so all instances are equal.
    override fun equals(other: Any?): Boolean {
        return other?.javaClass == this::class.java
    }

    /**
     * Returns the same value for every instance, which keeps it consistent with equals. All
     * UserQuery objects therefore act as one key in maps.
     */
    override fun hashCode(): Int {
        return UserQuery::class.hashCode()
    }

    companion object {
        /**
         * Builds a new string on each access. The fragment definition travels in the same document
         * as the query that spreads it.
         */
        val document: String
            get() {
                return "" +
                        "query user {" +
                        " me {" +
                        " __typename" +
                        " ...UserFragment" +
                        " }" +
                        " } " +
                        " fragment UserFragment on User {" +
                        " id systemCode name preferredTitle" +
                        " }"
            }
    }

    /**
     * me is non-null, so a null me in the response cannot be represented by Data.
     */
    data class Data(
        val me: Me
    ) : Query.Data

    /**
     * __typename is selected beside the fragment spread. The fragment's id, systemCode, name and
     * preferredTitle arrive grouped in userFragment.
     */
    data class Me(
        val __typename: String,
        val userFragment: UserFragment
    )

}
