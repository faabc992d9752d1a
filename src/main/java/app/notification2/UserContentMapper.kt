package app.notification2

import app.graphql2.UserQuery
import app.user.UserInfo
import app.user.UserRepository

object UserContentMapper {

    fun mapUserContent(
        response: UserQuery.Data
    ): UserRepository.UserContentResult = response.build()

    /**
     * The four user fields are passed by position, so their order must match UserInfo's
     * constructor.
     */
    private fun UserQuery.Data.build(): UserRepository.UserContentResult {
        return me.let {
            UserRepository.UserContentResult(
                UserInfo(
                    it.userFragment.systemCode,
                    it.userFragment.name,
                    it.userFragment.preferredTitle,
                    it.userFragment.id
                )
            )
        }
    }

}
