/*
 * Exposes the generated html_content layout id under a property name.
 */
package htmllayout

import com.m3.webinar.R

/**
 * The HTML content screen's layout.
 */
object Layouts {
    val activityHtmlContent = R.layout.html_content
}
