/*
 * Holds two on/off flags for a feature, mapped to the same keys by both Firebase and Gson. equals
 * compares both flags, but hashCode and isActiveStateChanged look only at isActivated, so
 * isCurrentlyActive never affects hashing. clone gives a field-by-field copy, and because both
 * fields are primitive booleans the copy is independent of the original. Serializable lets
 * instances be passed wherever Java serialization is used.
 */
package nl.zalnefen.livelife.data.models

import com.google.firebase.database.PropertyName
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Objects
import nl.zalnefen.android.base.firebase.mapper.api.PropertyDefault

class Feature : Serializable, Cloneable {

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    @get:PropertyDefault.Boolean(false)
    @set:PropertyDefault.Boolean(false)
    @SerializedName("activated")
    @get:PropertyName("activated")
    @set:PropertyName("activated")
    var isActivated: Boolean = false

    @get:PropertyDefault.Boolean(false)
    @set:PropertyDefault.Boolean(false)
    @SerializedName("currentlyActive")
    @get:PropertyName("currentlyActive")
    @set:PropertyName("currentlyActive")
    var isCurrentlyActive: Boolean = false

    /**
     * Returns true when both objects have the same isActivated value, whatever isCurrentlyActive
     * holds. A null argument or an object of another class gives false.
     */
    fun isActiveStateChanged(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val feature: Feature = o as Feature
        return this.isActivated == feature.isActivated
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val feature: Feature = other as Feature
        return this.isActivated == feature.isActivated && this.isCurrentlyActive == feature.isCurrentlyActive
    }

    override fun hashCode(): Int {
        // Objects that are equal always share isActivated, so hashing on that one flag stays
        // consistent with equals.
        return Objects.hash(this.isActivated)
    }
}
