// A stand-in for the app's backend (its real server can't be had here): the GraphQL schema,
// written from the documents of the app's 19 operations (app/graphql2), and its data fetchers over
// the sample data. Executed by graphql-java.
package stubs.backend

import graphql.ErrorClassification
import graphql.ErrorType
import graphql.GraphQL
import graphql.GraphQLContext
import graphql.GraphQLError
import graphql.execution.CoercedVariables
import graphql.execution.DataFetcherResult
import graphql.language.IntValue
import graphql.language.SourceLocation
import graphql.language.StringValue
import graphql.language.Value
import graphql.schema.Coercing
import graphql.schema.CoercingParseLiteralException
import graphql.schema.CoercingParseValueException
import graphql.schema.CoercingSerializeException
import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.GraphQLScalarType
import graphql.schema.idl.RuntimeWiring
import graphql.schema.idl.SchemaGenerator
import graphql.schema.idl.SchemaParser
import java.util.Locale

internal class BackendSchema(private val store: BackendStore, private val baseUrl: String) {

    val graphQL: GraphQL = GraphQL.newGraphQL(
        SchemaGenerator().makeExecutableSchema(SchemaParser().parse(SDL), wiring())
    ).build()

    private fun wiring(): RuntimeWiring = RuntimeWiring.newRuntimeWiring()
        .scalar(scalar("Long", "a 64-bit integer, as a JSON number") { (it as? Number)?.toLong() })
        .scalar(scalar("OffsetDateTime", "ISO-8601 date-time with offset") { (it as? String)?.let(SampleTime::dateTime) })
        .scalar(scalar("YearMonth", "yyyy-MM") { (it as? String)?.let(SampleTime::yearMonth) })
        // Paths of this server ("/images/..") are given as absolute URLs on it.
        .scalar(scalar("Uri", "a URI") { (it as? String)?.let { uri -> if (uri.startsWith("/")) baseUrl + uri else uri } })
        .type("Query") { type ->
            type
                .dataFetcher("updateNotice", fetch { store.updateNotice(it.getArgument("appVersion")!!) })
                .dataFetcher("webinarAnnouncements", fetch { store.data["webinarAnnouncements"] })
                .dataFetcher("webinarContents", fetch { store.data["webinarContents"] })
                .dataFetcher("webinarContent", fetch { store.webinar(it.getArgument("id")!!) })
                .dataFetcher("webinarPickups", fetch { store.data["webinarPickups"] })
                .dataFetcher("tvContents", fetch { store.tvContents(it.getArgument("categoryId"), it.getArgument("after")) })
                .dataFetcher("tvCategories", fetch {
                    store.data["tvCategories"].asObjects().map { category ->
                        category + ("contents" to store.tvContents(category["id"] as Int, null))
                    }
                })
                .dataFetcher("onePointContents", fetch { store.data["onePointContents"] })
                .dataFetcher("webinarGeneralCampaignAreas", fetch {
                    val campaigns = store.data["webinarGeneralCampaigns"].asObject()
                    it.getArgument<List<String>>("displaySites")!!.map { site -> mapOf<String, Any?>("displaySite" to site, "campaign" to campaigns[site]) }
                })
                .dataFetcher("customizeAreaLists", fetch {
                    val areas = store.data["customizeAreas"].asObject()
                    val multiple = it.getArgument<Boolean>("multiple") == true
                    it.getArgument<List<String>>("displaySites")!!.map { site ->
                        val siteAreas = areas[site].asObjects()
                        mapOf<String, Any?>("displaySite" to site, "customizeAreas" to if (multiple) siteAreas else siteAreas.take(1))
                    }
                })
                .dataFetcher("webinarActionPointHistories", fetch { account(it)["webinarActionPointHistories"] })
                .dataFetcher("webinarViewingHistoryMonthlySummaries", fetch { account(it)["webinarViewingHistoryMonthlySummaries"] })
                .dataFetcher("pageContent", fetch {
                    val id = it.getArgument<String>("id")
                    store.data["pageContents"].asObjects().firstOrNull { page -> page["id"] == id }
                        ?: throw ServiceException("E006", "page $id not found")
                })
                .dataFetcher("pushNotificationChannels", fetch { store.channels(account(it)) })
                .dataFetcher("me", fetch { account(it)["me"] })
        }
        .type("WebinarContent") { type ->
            type.dataFetcher("userStatus", fetch { store.userStatus(account(it), it.getSource<Map<String, Any?>>()!!) })
        }
        .type("PushNotificationChannel") { type ->
            type.dataFetcher("receiverPreference", fetch { store.sound(it.getArgument<Long>("receiverId")!!, it.getSource<Map<String, Any?>>()!!) })
        }
        .type("Mutation") { type ->
            type
                .dataFetcher("webinarEntryAll", mutation { env, input ->
                    store.entryAll(account(env), input["needMobileRemind"] as Boolean?)
                })
                .dataFetcher("webinarEntrySingle", mutation { env, input ->
                    store.entrySingle(account(env), input["id"] as Int, input["needMobileRemind"] as Boolean?)
                })
                .dataFetcher("submitInquiry", mutation { env, input ->
                    val message = input["message"] as String
                    if (message.isBlank()) throw ServiceException("U000", "message is empty")
                    store.inquiries += mapOf<String, Any?>("loginId" to account(env)["loginId"], "message" to message)
                })
                .dataFetcher("registerPushNotificationReceiver", fetch { env ->
                    val input = env.getArgument<Map<String, Any?>>("input")!!
                    val receiverId = store.registerReceiver(input["deviceToken"] as String, input["isDevelopment"] as Boolean?)
                    mapOf<String, Any?>("receiverId" to receiverId, "clientMutationId" to input["clientMutationId"])
                })
                .dataFetcher("updatePushNotificationReceiver", mutation { _, input ->
                    store.setSound(input["receiverId"] as Long, input["channelId"] as String, input["sound"] as String?)
                })
                .dataFetcher("deletePushNotificationReceiver", mutation { _, input ->
                    store.deleteReceiver(input["receiverId"] as Long)
                })
                .dataFetcher("updatePushNotificationChannelPreference", mutation { env, input ->
                    store.setChannelPermission(account(env), input["channelId"] as String, input["permissionEnabled"] as Boolean)
                })
                .dataFetcher("updateTelvanorRemindMail", mutation { env, input ->
                    account(env)["me"].asObject()["mailMagazineSubscription"].asObject()["telvanorRemindMail"] = input["subscribed"] as Boolean
                })
        }
        .build()

    /** The logged-in account the HTTP layer put in the context. */
    private fun account(env: DataFetchingEnvironment): MutableMap<String, Any?> = env.graphQlContext.get<MutableMap<String, Any?>>(ACCOUNT)!!

    /** A fetcher whose ServiceException becomes a null field plus an error carrying its errorCode. */
    private fun fetch(body: (DataFetchingEnvironment) -> Any?) = DataFetcher { env ->
        try {
            body(env)
        } catch (e: ServiceException) {
            DataFetcherResult.newResult<Any?>().error(ServiceError(e, env)).build()
        }
    }

    /** An error at the fetched field, with extensions.errorCode. */
    private class ServiceError(private val exception: ServiceException, env: DataFetchingEnvironment) : GraphQLError {
        private val location = env.field.sourceLocation
        private val path = env.executionStepInfo.path.toList()

        override fun getMessage(): String = exception.message.orEmpty()
        override fun getLocations(): List<SourceLocation> = listOfNotNull(location)
        override fun getErrorType(): ErrorClassification = ErrorType.DataFetchingException
        override fun getPath(): List<Any> = path
        override fun getExtensions(): Map<String, Any> = mapOf("errorCode" to exception.errorCode)
    }

    /** A relay-style mutation: runs on its input and answers {clientMutationId}. */
    private fun mutation(body: (DataFetchingEnvironment, Map<String, Any?>) -> Unit) = fetch { env ->
        val input = env.getArgument<Map<String, Any?>>("input")!!
        body(env, input)
        mapOf<String, Any?>("clientMutationId" to input["clientMutationId"])
    }

    /** A scalar sent and taken in its JSON form; [output] turns a stored value into that form. */
    private fun scalar(name: String, description: String, output: (Any?) -> Any?): GraphQLScalarType =
        GraphQLScalarType.newScalar().name(name).description(description).coercing(object : Coercing<Any, Any> {
            override fun serialize(dataFetcherResult: Any, graphQLContext: GraphQLContext, locale: Locale): Any =
                output(dataFetcherResult) ?: throw CoercingSerializeException("not a $name: $dataFetcherResult")

            override fun parseValue(input: Any, graphQLContext: GraphQLContext, locale: Locale): Any {
                val value: Any? = when (name) {
                    "Long" -> (input as? Number)?.toLong() ?: (input as? String)?.toLongOrNull()
                    else -> input as? String
                }
                return value ?: throw CoercingParseValueException("not a $name: $input")
            }

            override fun parseLiteral(input: Value<*>, variables: CoercedVariables, graphQLContext: GraphQLContext, locale: Locale): Any {
                val value: Any? = when (input) {
                    is IntValue -> if (name == "Long") input.value.toLong() else null
                    is StringValue -> if (name == "Long") input.value?.toLongOrNull() else input.value
                    else -> null
                }
                return value ?: throw CoercingParseLiteralException("not a $name: $input")
            }
        }).build()

    companion object {
        const val ACCOUNT = "account"

        /** Types and fields as the operations select them; nullability as the app's adapters read them. */
        val SDL = """
            scalar Long
            scalar OffsetDateTime
            scalar Uri
            scalar YearMonth

            type Query {
              updateNotice(appVersion: String!, osVersion: String!): UpdateNotice
              webinarAnnouncements: [Announcement!]
              webinarContents(version: Int): [WebinarContent!]
              webinarContent(id: Int!): WebinarContent
              webinarPickups(version: Int): [WebinarPickup!]
              tvContents(categoryId: Int, after: String): TvContentConnection
              tvCategories: [TvCategory!]
              onePointContents: [OnePointContent!]
              webinarGeneralCampaignAreas(displaySites: [String!]!): [WebinarGeneralCampaignArea!]
              customizeAreaLists(displaySites: [String!]!, multiple: Boolean = false): [CustomizeAreaList!]!
              webinarActionPointHistories: [ActionPointEvent!]
              webinarViewingHistoryMonthlySummaries: [WebinarViewingHistoryMonthlySummary!]
              pageContent(id: String!): PageContent
              pushNotificationChannels: [PushNotificationChannel!]!
              me: User!
            }

            type Mutation {
              webinarEntryAll(input: WebinarEntryAllInput!): WebinarEntryAllPayload
              webinarEntrySingle(input: WebinarEntrySingleInput!): WebinarEntrySinglePayload
              submitInquiry(input: SubmitInquiryInput!): SubmitInquiryPayload!
              registerPushNotificationReceiver(input: RegisterPushNotificationReceiverInput!): RegisterPushNotificationReceiverPayload!
              updatePushNotificationReceiver(input: UpdatePushNotificationReceiverInput!): UpdatePushNotificationReceiverPayload
              deletePushNotificationReceiver(input: DeletePushNotificationReceiverInput!): DeletePushNotificationReceiverPayload!
              updatePushNotificationChannelPreference(input: UpdatePushNotificationChannelPreferenceInput!): UpdatePushNotificationChannelPreferencePayload!
              updateTelvanorRemindMail(input: UpdateTelvanorRemindMailInput!): UpdateTelvanorRemindMailPayload!
            }

            type UpdateNotice { isForce: Boolean! storeUri: Uri! message: String }
            type Announcement { text: String! }

            type WebinarContent {
              id: Int!
              contentsProviderNameText: String!
              longTitle: String!
              liveOpenDateTime: OffsetDateTime!
              liveDateTimeRange: DateTimeRange!
              firstLiveDateTimeRange: DateTimeRange
              secondLiveDateTimeRange: DateTimeRange
              vodDateTimeRange: DateTimeRange
              isChasingPlaybackPossible: Boolean!
              headShotImageUrl: Uri!
              detailUrl: Uri!
              viewUserCount: Int!
              "OPEN, CLOSED, VOD_OPEN, VOD_WAITING or VOD_CLOSED"
              seminarStatus: String!
              priority: String!
              userStatus: WebinarUserStatus!
              recommendedHqmr: RecommendedHqmr
              programs: [WebinarProgram!]!
              isProfit: Boolean!
              isPrioritized: Boolean!
              opensInExternalBrowser: Boolean!
              note: String
              conferenceTrailerPcUrl: Uri
              conferenceTrailerSpUrl: Uri
              isEntryAllEnterable: Boolean!
            }
            type DateTimeRange { from: OffsetDateTime! to: OffsetDateTime! }
            type WebinarUserStatus {
              isEntered: Boolean!
              isCompleted: Boolean!
              isCompletedVod: Boolean!
              acquirablePoints: Int!
              isTelvanorDetailPageConfirmed: Boolean!
            }
            type RecommendedHqmr { mrId: String! mrName: String! companyName: String! }
            type WebinarProgram { speakerName: String speakerTitle: String }

            type WebinarPickup { id: Int! keyVisualUrl: Uri! title: String! summary: String! label: String destinationUrl: Uri! }

            type TvContent {
              id: Int!
              name: String!
              thumbnailUrl: Uri!
              "seconds"
              length: Int!
              speakerIconUrl: Uri!
              speakerName: String!
              articleUrl: Uri!
              publishedAt: OffsetDateTime!
            }
            type TvContentConnection { edges: [TvContentEdge!]! pageInfo: PageInfo! }
            type TvContentEdge { node: TvContent! }
            type PageInfo { endCursor: String hasNextPage: Boolean! }
            type TvCategory { id: Int! name: String! contents: TvContentConnection! }

            type OnePointContent {
              id: Int!
              title: String!
              detailUrl: Uri!
              isOpened: Boolean!
              openActivityPoint: Int!
              contentsActivityPoint: Int!
              thumbnailUrl: Uri!
            }

            type WebinarGeneralCampaignArea { displaySite: String! campaign: WebinarGeneralCampaign }
            type WebinarGeneralCampaign {
              header: String
              appealHtml: String!
              note: String
              isEntered: Boolean!
              detailButton: String!
              detailUrl: Uri!
            }

            type CustomizeAreaList { displaySite: String! customizeAreas: [CustomizeArea!]! }
            type CustomizeArea {
              groupId: Int!
              text: String!
              onePointImageUrl: Uri!
              detailUrl: Uri!
              viewLogUrl: Uri!
              clickLogUrl: Uri!
              replaceAfterTap: Boolean!
              reward: CustomizeAreaReward
            }
            type CustomizeAreaReward { actionPoint: Int! isStatusUpAction: Boolean! }

            type ActionPointEvent { title: String! actionPoint: Int! isStatusUpAction: Boolean! eventDateTime: OffsetDateTime! }
            type WebinarViewingHistoryMonthlySummary { yearMonth: YearMonth! viewCount: Int! actionPoint: Int! }

            type PageContent { id: String! html: String! baseUrl: Uri! }

            type PushNotificationChannel {
              id: String!
              name: String!
              description: String!
              permissionEnabled: Boolean!
              receiverPreference(receiverId: Long!): PushNotificationReceiverPreference
            }
            type PushNotificationReceiverPreference { sound: String }

            type User {
              id: String!
              systemCode: String!
              name: String!
              preferredTitle: String!
              mailMagazineSubscription: MailMagazineSubscription!
            }
            type MailMagazineSubscription { telvanorRemindMail: Boolean }

            input WebinarEntryAllInput { needMobileRemind: Boolean, pageContext: String!, mkep: String!, clientMutationId: String }
            type WebinarEntryAllPayload { clientMutationId: String }
            input WebinarEntrySingleInput { id: Int!, needMobileRemind: Boolean, pageContext: String!, mkep: String!, clientMutationId: String }
            type WebinarEntrySinglePayload { clientMutationId: String }
            input SubmitInquiryInput { message: String!, clientMutationId: String }
            type SubmitInquiryPayload { clientMutationId: String }
            input RegisterPushNotificationReceiverInput { deviceToken: String!, isDevelopment: Boolean, clientMutationId: String }
            type RegisterPushNotificationReceiverPayload { receiverId: Long! clientMutationId: String }
            input UpdatePushNotificationReceiverInput { receiverId: Long!, channelId: String!, sound: String, clientMutationId: String }
            type UpdatePushNotificationReceiverPayload { clientMutationId: String }
            input DeletePushNotificationReceiverInput { receiverId: Long!, clientMutationId: String }
            type DeletePushNotificationReceiverPayload { clientMutationId: String }
            input UpdatePushNotificationChannelPreferenceInput { channelId: String!, permissionEnabled: Boolean!, clientMutationId: String }
            type UpdatePushNotificationChannelPreferencePayload { clientMutationId: String }
            input UpdateTelvanorRemindMailInput { subscribed: Boolean!, clientMutationId: String }
            type UpdateTelvanorRemindMailPayload { clientMutationId: String }
        """.trimIndent()
    }
}
