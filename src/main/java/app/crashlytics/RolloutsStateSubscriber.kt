/*
 * Copies every rollout assignment from a RolloutsState into UserMetadata as RolloutAssignmentEntry
 * values each time the rollouts listener fires, then logs the update.
 */
package app.crashlytics

import metadata.RolloutAssignmentEntry
import metadata.UserMetadata
import rollouts.RolloutsListener
import rollouts.RolloutsState

class RolloutsStateSubscriber(private val userMetadata: UserMetadata) : RolloutsListener {
  override fun onRolloutsStateChanged(rolloutsState: RolloutsState) {
    // The whole mapped list is passed in one call, so an empty state passes an empty list.
    userMetadata.setRolloutAssignments(rolloutsState.rolloutAssignments.map { assignment ->
      RolloutAssignmentEntry.create(
        assignment.rolloutId,
        assignment.parameterKey,
        assignment.parameterValue,
        assignment.variantId,
        assignment.templateVersion
      )
    })
    CrashlyticsLogger.get().log("Updated Crashlytics Rollout State")
  }
}
