/*
 * Carries one playable track's fields. Equality and hash use only id and streamUrl, so two objects
 * differing in title, image, artist or duration still match.
 */
package app.media.model

open class Media(
  val id: Int, val image: String?, val title: String?,
  val artist: String?, val streamUrl: String?, val duration: Int?
) {

  constructor() : this(0, null, null, null, null, null)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Comparing runtime classes means a subclass instance never equals a plain Media, even with
    // identical id and URL.
    if (javaClass != other?.javaClass) return false
    other as Media
    if (id != other.id) return false
    if (streamUrl != other.streamUrl) return false
    return true
  }

  override fun hashCode(): Int {
    var result = id
    result = 31 * result + (streamUrl?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
    "Media(id=${id}, image=${image}, title=${title}, artist=${artist}, streamUrl=${streamUrl})"


}
