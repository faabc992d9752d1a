/*
 * Holds one piece of HTML with its id and base URL, and compares items by value across all three
 * fields.
 */
package htmlcontent

class ContentItem(
    val id: String,
    val html: String,
    val baseUrl: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentItem) return false
        if (id != other.id) return false
        if (html != other.html) return false
        if (baseUrl != other.baseUrl) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // Multiplying by 31 before adding each field makes the hash depend on field order; equal
        // items always give equal hashes.
        result = 31 * result + html.hashCode()
        result = 31 * result + baseUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "HTMLContentItem(id=$id, html=$html, baseUrl=$baseUrl)"
    }
}
