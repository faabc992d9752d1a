/*
 * Per-month totals of views and action points for viewing history.
 */
package app.tvcontent

import com.apollographql.apollo.api.Fragment
import java.time.YearMonth

data class WebinarViewingHistoryMonthlySummaryFragment(
  val yearMonth: YearMonth,
  val viewCount: Int,
  val actionPoint: Int
) : Fragment.Data
