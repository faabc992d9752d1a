package app.graphql2

import com.apollographql.apollo.api.Error

@Suppress("SpellCheckingInspection")
object ErrorPaths {

    /** エラーのpathプロパティを安全に返す
     * @param error GraphQLレスポンスのエラー
     * @return 配列型のpath
     */
    fun getPath(error: Error): List<String> {
        return extractPath(error)
    }

    /** エラーのpathプロパティを安全に抽出
     * path が無いか List でない場合は空リストを返す
     * @param error GraphQLレスポンスのエラー
     * @return 配列型のpath
     */
    @Suppress("UNCHECKED_CAST")
    private fun extractPath(error: Error): List<String> {
        // as? checks only that the value is a List. Element types are erased, so they are not
        // checked here.
        return error.path as? List<String> ?: emptyList<String>()
    }
}
