/*
 * Describes one GraphQL operation, contentAll, for the Apollo Kotlin runtime: its query text, its
 * fixed operation id, how its three variables are written out, and which adapter turns the
 * response into a Data tree. A caller builds the query from an app version, an OS version and a
 * list of display sites. serializeVariables hands the whole object to AppInfoSerializer, and the
 * adapter from adapter() reads the JSON response into Data. Data holds eight nullable top-level
 * results, most of them lists of small wrapper classes that pair a __typename with a fragment type
 * from app.tvcontent. Every class here has hand-written equals, hashCode and toString that cover
 * all fields, so instances behave as values.
 */
package app.graphql2

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapters.AppInfoSerializer
import app.graphql.adapters.ContentAllDataAdapter
import app.tvcontent.AnnouncementFragment
import app.tvcontent.OnePointContentFragment
import app.tvcontent.WebinarPickupFragment
import app.tvcontent.TvContentConnectionFragment
import app.tvcontent.UpdateNoticeFragment
import app.tvcontent.WebinarContentFragment
import app.tvcontent.WebinarGeneralCampaignFragment

/**
 * Instances are immutable, and the three constructor values are the query's variables. Two queries
 * with equal values are equal and hash alike, so they can serve as keys in hash-based collections.
 */
class ContentAllQuery(
    val appVersion: String,
    val osVersion: String,
    val displaySites: List<String>
) : Query<ContentAllQuery.Data> {
  /**
   * Returns the same constant whatever the variables hold, so all ContentAllQuery instances share
   * one operation id. The variables travel separately through serializeVariables.
   */
  override fun id(): String =
      "7b6c4f7ca99ccd7208a7c37d7908b13e5586c6a7f8441b8f791052756575daa4"

  /**
   * Delegates to the companion's DOCUMENT. The text sent here and the shape that
   * ContentAllDataAdapter reads have to change together.
   */
  override fun document(): String = DOCUMENT

  /**
   * Matches the operation name written after the query keyword in DOCUMENT.
   */
  override fun name(): String = "contentAll"

  /**
   * Describes the root as a field named data of object type Query, with no arguments or selections
   * of its own. A new CompiledField is built on every call.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  // Wraps the data adapter; buffered stays at its default, false
  override fun adapter(): Adapter<Data> = ContentAllDataAdapter.obj()

  /**
   * Writes no fields itself: it passes this whole query, so the serializer can reach appVersion,
   * osVersion and displaySites from the instance. withDefaultValues is forwarded unchanged.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    AppInfoSerializer.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * Checks identity first, then type, then each variable in declaration order. displaySites uses
   * List equality, so the same sites in a different order make two queries unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ContentAllQuery) return false
    if (appVersion != other.appVersion) return false
    if (osVersion != other.osVersion) return false
    if (displaySites != other.displaySites) return false
    return true
  }

  /**
   * Folds the three hashes with the multiplier 31, in the same order that equals compares them, so
   * equal queries always hash alike; Int overflow simply wraps. With field hashes a, b and c the
   * result is 31*(31*a+b)+c.
   */
  override fun hashCode(): Int {
    var result = appVersion.hashCode()
    result = 31 * result + osVersion.hashCode()
    result = 31 * result + displaySites.hashCode()
    return result
  }

  /**
   * Lists only the variables; the document and the id are left out.
   */
  override fun toString(): String =
      "ContentAllQuery(appVersion=$appVersion, osVersion=$osVersion, displaySites=$displaySites)"

  /**
   * Root of the parsed response, with one property for each top-level field of DOCUMENT. Every
   * property is nullable, while the lists declare non-null element types.
   */
  class Data(
    val updateNotice: UpdateNotice?,
    val webinarAnnouncements: List<WebinarAnnouncement>?,
    val webinarContents: List<WebinarContent>?,
    val webinarPickups: List<WebinarPickup>?,
    val tvContents: TvContents?,
    val tvCategories: List<TvCategory>?,
    val onePointContents: List<OnePointContent>?,
    val webinarGeneralCampaignAreas: List<WebinarGeneralCampaignArea>?
  ) : Query.Data {
    /**
     * Compares all eight fields in declaration order; a nullable field counts as equal when both
     * sides are null.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (updateNotice != other.updateNotice) return false
      if (webinarAnnouncements != other.webinarAnnouncements) return false
      if (webinarContents != other.webinarContents) return false
      if (webinarPickups != other.webinarPickups) return false
      if (tvContents != other.tvContents) return false
      if (tvCategories != other.tvCategories) return false
      if (onePointContents != other.onePointContents) return false
      if (webinarGeneralCampaignAreas != other.webinarGeneralCampaignAreas) return false
      return true
    }

    /**
     * Each null field contributes 0 before the next multiply. So a Data with every field null
     * hashes to 0, and one whose only non-null field is webinarGeneralCampaignAreas gets exactly
     * that list's hash.
     */
    override fun hashCode(): Int {
      var result = updateNotice?.hashCode() ?: 0
      result = 31 * result + (webinarAnnouncements?.hashCode() ?: 0)
      result = 31 * result + (webinarContents?.hashCode() ?: 0)
      result = 31 * result + (webinarPickups?.hashCode() ?: 0)
      result = 31 * result + (tvContents?.hashCode() ?: 0)
      result = 31 * result + (tvCategories?.hashCode() ?: 0)
      result = 31 * result + (onePointContents?.hashCode() ?: 0)
      result = 31 * result + (webinarGeneralCampaignAreas?.hashCode() ?: 0)
      return result
    }

    /**
     * Prints nested lists through their own toString, so a full response yields a long string.
     */
    override fun toString(): String =
        "Data(updateNotice=$updateNotice, webinarAnnouncements=$webinarAnnouncements, webinarContents=$webinarContents, webinarPickups=$webinarPickups, tvContents=$tvContents, tvCategories=$tvCategories, onePointContents=$onePointContents, webinarGeneralCampaignAreas=$webinarGeneralCampaignAreas)"
  }

  /**
   * アップデート案内
   */
  class UpdateNotice(
    val __typename: String,
    val updateNoticeFragment: UpdateNoticeFragment
  ) {
    /**
     * Matches the updateNotice selection, the only field in DOCUMENT that takes appVersion and
     * osVersion. Equality needs both the __typename and the fragment to match.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is UpdateNotice) return false
      if (__typename != other.__typename) return false
      if (updateNoticeFragment != other.updateNoticeFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + updateNoticeFragment.hashCode()
      return result
    }

    override fun toString(): String =
        "UpdateNotice(__typename=${__typename}, updateNoticeFragment=$updateNoticeFragment)"
  }

  /**
   * One element of webinarAnnouncements, which takes no arguments in DOCUMENT. The wrapper only
   * adds __typename beside the AnnouncementFragment data.
   */
  class WebinarAnnouncement(
    val __typename: String,
    val announcementFragment: AnnouncementFragment
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is WebinarAnnouncement) return false
      if (__typename != other.__typename) return false
      if (announcementFragment != other.announcementFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + announcementFragment.hashCode()
      return result
    }

    override fun toString(): String =
        "WebinarAnnouncement(__typename=${__typename}, announcementFragment=$announcementFragment)"
  }

  /**
   * One element of webinarContents, selected with the fixed argument version: 2, which is written
   * into DOCUMENT rather than passed as a variable.
   */
  class WebinarContent(
    val __typename: String,
    val webinarContentFragment: WebinarContentFragment
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is WebinarContent) return false
      if (__typename != other.__typename) return false
      if (webinarContentFragment != other.webinarContentFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + webinarContentFragment.hashCode()
      return result
    }

    override fun toString(): String =
        "WebinarContent(__typename=${__typename}, webinarContentFragment=$webinarContentFragment)"
  }

  /**
   * One element of webinarPickups, which is also fetched with the fixed version: 2 argument.
   */
  class WebinarPickup(
    val __typename: String,
    val webinarPickupFragment: WebinarPickupFragment
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is WebinarPickup) return false
      if (__typename != other.__typename) return false
      if (webinarPickupFragment != other.webinarPickupFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + webinarPickupFragment.hashCode()
      return result
    }

    override fun toString(): String =
        "WebinarPickup(__typename=${__typename}, webinarPickupFragment=$webinarPickupFragment)"
  }

  /**
   * Wraps the top-level tvContents connection. Contents uses the same fragment type, but the two
   * classes never compare equal to each other because each equals checks its own type first.
   */
  class TvContents(
    val __typename: String,
    val tvContentConnectionFragment: TvContentConnectionFragment
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is TvContents) return false
      if (__typename != other.__typename) return false
      if (tvContentConnectionFragment != other.tvContentConnectionFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + tvContentConnectionFragment.hashCode()
      return result
    }

    override fun toString(): String =
        "TvContents(__typename=${__typename}, tvContentConnectionFragment=$tvContentConnectionFragment)"
  }

  /**
   * Unlike the other wrappers, it carries no __typename, because DOCUMENT selects id, name and
   * contents directly. contents nests a second TvContentConnectionFragment for the category's own
   * items.
   */
  class TvCategory(
    val id: Int,
    val name: String,
    val contents: Contents
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is TvCategory) return false
      if (id != other.id) return false
      if (name != other.name) return false
      if (contents != other.contents) return false
      return true
    }

    /**
     * Uses the Int id itself as the seed. For id 7 the next step gives 7*31 plus the hash of name.
     */
    override fun hashCode(): Int {
      var result = id
      result = 31 * result + name.hashCode()
      result = 31 * result + contents.hashCode()
      return result
    }

    override fun toString(): String =
        "TvCategory(id=$id, name=$name, contents=$contents)"
  }

  /**
   * One element of onePointContents; as with the other wrappers, all of its data lives in the
   * fragment.
   */
  class OnePointContent(
    val __typename: String,
    val onePointContentFragment: OnePointContentFragment
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnePointContent) return false
      if (__typename != other.__typename) return false
      if (onePointContentFragment != other.onePointContentFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + onePointContentFragment.hashCode()
      return result
    }

    override fun toString(): String =
        "OnePointContent(__typename=${__typename}, onePointContentFragment=$onePointContentFragment)"
  }

  /**
   * One element of webinarGeneralCampaignAreas, the only field that uses the displaySites
   * variable. displaySite is non-null, while campaign may be null for an area.
   */
  class WebinarGeneralCampaignArea(
    val displaySite: String,
    /**
     * キャンペーン内容
     */
    val campaign: Campaign?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is WebinarGeneralCampaignArea) return false
      if (displaySite != other.displaySite) return false
      if (campaign != other.campaign) return false
      return true
    }

    /**
     * A null campaign adds 0, so such an area hashes to 31 times the hash of displaySite.
     */
    override fun hashCode(): Int {
      var result = displaySite.hashCode()
      result = 31 * result + (campaign?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "WebinarGeneralCampaignArea(displaySite=$displaySite, campaign=$campaign)"
  }

  /**
   * Holds the contents of one TvCategory and shares its fragment type with TvContents. It sits
   * inside TvCategory, matching the nesting in DOCUMENT.
   */
  class Contents(
    val __typename: String,
    val tvContentConnectionFragment: TvContentConnectionFragment
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Contents) return false
      if (__typename != other.__typename) return false
      if (tvContentConnectionFragment != other.tvContentConnectionFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + tvContentConnectionFragment.hashCode()
      return result
    }

    override fun toString(): String =
        "Contents(__typename=${__typename}, tvContentConnectionFragment=$tvContentConnectionFragment)"
  }

  /**
   * キャンペーン内容
   */
  class Campaign(
    val __typename: String,
    val webinarGeneralCampaignFragment: WebinarGeneralCampaignFragment
  ) {
    /**
     * Compares both fields, so two campaigns with equal fragment data but different __typename
     * values are unequal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Campaign) return false
      if (__typename != other.__typename) return false
      if (webinarGeneralCampaignFragment != other.webinarGeneralCampaignFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + webinarGeneralCampaignFragment.hashCode()
      return result
    }

    override fun toString(): String =
        "Campaign(__typename=${__typename}, webinarGeneralCampaignFragment=$webinarGeneralCampaignFragment)"
  }

  /**
   * Holds the query text shared by every instance; document() reads it on each call.
   */
  companion object {
    /**
     * The getter returns one string literal, and each \$ escape leaves a literal GraphQL variable
     * marker in the text. The fragment definitions after the operation supply every spread it
     * uses; TvContentFragment is reached only through TvContentConnectionFragment. Changing a
     * selection here means the Data classes and ContentAllDataAdapter must change with it.
     */
    val DOCUMENT: String
      get() = "query contentAll(\$appVersion: String!, \$osVersion: String!, \$displaySites: [String!]!) { updateNotice(appVersion: \$appVersion, osVersion: \$osVersion) { __typename ...UpdateNoticeFragment } webinarAnnouncements { __typename ...AnnouncementFragment } webinarContents(version: 2) { __typename ...WebinarContentFragment } webinarPickups(version: 2) { __typename ...WebinarPickupFragment } tvContents { __typename ...TvContentConnectionFragment } tvCategories { id name contents { __typename ...TvContentConnectionFragment } } onePointContents { __typename ...OnePointContentFragment } webinarGeneralCampaignAreas(displaySites: \$displaySites) { displaySite campaign { __typename ...WebinarGeneralCampaignFragment } } }  fragment UpdateNoticeFragment on UpdateNotice { isForce storeUri message }  fragment AnnouncementFragment on Announcement { text }  fragment WebinarContentFragment on WebinarContent { id contentsProviderNameText longTitle liveOpenDateTime liveDateTimeRange { from to } firstLiveDateTimeRange { from to } secondLiveDateTimeRange { from to } vodDateTimeRange { from to } isChasingPlaybackPossible headShotImageUrl detailUrl viewUserCount seminarStatus priority userStatus { isEntered isCompleted isCompletedVod acquirablePoints isTelvanorDetailPageConfirmed } recommendedHqmr { mrId mrName companyName } programs { speakerName speakerTitle } isProfit isPrioritized opensInExternalBrowser note conferenceTrailerPcUrl conferenceTrailerSpUrl isEntryAllEnterable }  fragment WebinarPickupFragment on WebinarPickup { id keyVisualUrl title summary label destinationUrl }  fragment TvContentFragment on TvContent { id name thumbnailUrl length speakerIconUrl speakerName articleUrl publishedAt }  fragment TvContentConnectionFragment on TvContentConnection { edges { node { __typename ...TvContentFragment } } pageInfo { endCursor hasNextPage } }  fragment OnePointContentFragment on OnePointContent { id title detailUrl isOpened openActivityPoint contentsActivityPoint thumbnailUrl }  fragment WebinarGeneralCampaignFragment on WebinarGeneralCampaign { header appealHtml note isEntered detailButton detailUrl }"
  }
}
