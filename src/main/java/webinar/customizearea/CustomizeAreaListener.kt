/*
 * Callbacks for when an item is tapped or shown.
 */
package webinar.customizearea

interface CustomizeAreaListener {
    fun onItemTapped(item: CustomizeAreaItem)
    fun onItemShown(item: CustomizeAreaItem)
}
