package nl.zalnefen.livelife.data.models

import java.io.Serializable

/**
 * Data class describing a selectable location and its users.
 */
data class SelectLocationModel(var id: String,
                               val locationImageUrl: String,
                               var locationTitle: String,
                               var locationType: LocationType,
                               var users: List<String>) : Serializable {
}
