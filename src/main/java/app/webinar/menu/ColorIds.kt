package app.webinar.menu

import com.m3.webinar.R

object ColorIds {
    val protractor_1 = R.color.protractor_1
    val session_time_text = R.color.session_time_text
}
