/*
 * Holds one gallery image as read from the Firebase database and Gson, with each stored field
 * mapped by an explicit property name and isSelected kept out of storage as local state. Likes
 * arrive as a map from user id to flag and setLikes reduces them to the list of ids whose flag is
 * true. Two items are equal when their ids match and this item's likes contain every like of the
 * other, and the hash uses the id alone.
 */
package nl.zalnefen.livelife.ui.location_detail.gallery

import com.google.firebase.database.Exclude
import com.google.firebase.database.PropertyName
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Objects
import nl.zalnefen.android.base.firebase.mapper.api.PropertyDefault

class GalleryItemModel : Serializable, Cloneable {

  @SerializedName("description")
  @get:[PropertyName("description") PropertyDefault.String("")]
  @set:[PropertyName("description") PropertyDefault.String("")]
  var description: String = ""
    get() = field ?: ""

  @SerializedName("fileUrl")
  @get:[PropertyName("fileUrl") PropertyDefault.String("")]
  @set:[PropertyName("fileUrl") PropertyDefault.String("")]
  var fileUrl: String = ""
    get() = field ?: ""

  @SerializedName("likes")
  @get:PropertyName("likes")
  var likes: List<String> = listOf()

  @SerializedName("position")
  @set:PropertyName("position")
  @get:PropertyName("position")
  @set:PropertyDefault.Long(-1L)
  var position: Long = -1L

  @SerializedName("id")
  @get:PropertyName("id")
  @set:PropertyName("id")
  var id: String = ""

  /**
   * Excluded on both get and set, so selection never reaches or comes from the database.
   */
  @get:Exclude
  @set:PropertyDefault.Boolean(false)
  @set:Exclude
  var isSelected: Boolean = false

  @Throws(CloneNotSupportedException::class)
  public override fun clone(): Any {
    return super.clone()
  }

  // Keeps only the user ids whose like flag is true.
  @PropertyName("likes")
  @PropertyDefault.EmptyMap
  fun setLikes(likes: Map<String, Boolean>?) {
    val likesList = ArrayList<String>()
    // A null map returns before assigning, so likes keeps its current value, an empty list on a
    // new object.
    if (likes == null) {
      return
    }
    // Example: {"a": true, "b": false} gives ["a"].
    for (entry in likes.entries) {
      val key = entry.key
      if (!entry.value) {
        continue
      }
      likesList.add(key)
    }
    setLikesList(likesList)
  }

  @Exclude
  private fun setLikesList(likesList: List<String>) {
    this.likes = likesList
  }

  override fun hashCode(): Int {
    return Objects.hash(id)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other)
      return true
    if (other !is GalleryItemModel) {
      return false
    }
    val model = other as GalleryItemModel
    // Containment, not equality: likes ["a","b"] match ["a"] when the ids agree.
    if (likes != null || model.likes != null) {
      if (likes == null || model.likes == null) {
        return false
      }
      if (!likes.containsAll(model.likes)) {
        return false
      }
    }
    return id == model.id
  }
}
