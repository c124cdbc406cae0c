/*
 * Maps location categories to a string id and three map-marker drawable resources each: big, small
 * and rounded. A string is turned into an enum entry by one of the companion lookups, and
 * getMapIcon then picks one of that entry's drawables from two flags. Both lookups fall back to
 * OTHER instead of failing, so every input string resolves to some entry.
 */
package nl.zalnefen.livelife.data.models

import nl.zalnefen.livelife.R

enum class LocationType {
    CITY("city", R.drawable.icon_locations_city, R.drawable.icon_locations_city_small, R.drawable.ic_location_city),
    BAR("bar", R.drawable.icon_locations_bar, R.drawable.icon_locations_bar_small, R.drawable.ic_location_bar),
    BUILDING("building", R.drawable.icon_locations_buildings, R.drawable.icon_locations_buildings_small, R.drawable.ic_location_buildings),
    SCHOOL("school", R.drawable.icon_locations_school, R.drawable.icon_locations_school_small, R.drawable.ic_location_school),
    RESTAURANT("restaurant", R.drawable.icon_locations_restaurant, R.drawable.icon_locations_restaurant_small, R.drawable.ic_location_restaurant),
    MALL("mall", R.drawable.icon_locations_mall, R.drawable.icon_locations_mall_small, R.drawable.ic_location_mall),
    HOTEL("hotel", R.drawable.icon_locations_hotel, R.drawable.icon_locations_hotel_small, R.drawable.ic_location_hotel),
    WORKPLACE("workplace", R.drawable.icon_locations_workplace, R.drawable.icon_locations_workplace_small, R.drawable.ic_location_workplace),
    FESTIVAL("festival", R.drawable.icon_locations_festival, R.drawable.icon_locations_festival_small, R.drawable.ic_location_festival),
    AIRPORT("airport", R.drawable.icon_locations_airport, R.drawable.icon_locations_airport_small, R.drawable.ic_location_airport),
    SUPERMARKET("supermarket", R.drawable.icon_locations_supermarket, R.drawable.icon_locations_supermarket_small, R.drawable.ic_location_supermarket),
    CITY_SQUARE("citySquare", R.drawable.icon_locations_city_square, R.drawable.icon_locations_city_square_small, R.drawable.ic_location_citysquare),
    WEDDING("wedding", R.drawable.icon_locations_wedding, R.drawable.icon_locations_wedding_small, R.drawable.ic_location_wedding),
    HOLIDAY_PARK("holidayPark", R.drawable.icon_locations_resort, R.drawable.icon_locations_resort_small, R.drawable.ic_location_resort),
    SPORTING_EVENT("sportingEvent", R.drawable.icon_locations_sporting_event, R.drawable.icon_locations_sporting_event_small, R.drawable.ic_location_sports),
    OTHER("other", R.drawable.icon_locations_other, R.drawable.icon_locations_other_small, R.drawable.ic_location_other);

    /**
     * The string id each entry is matched by; the setter is module-internal, and reassigning it on
     * an entry changes what getLocationTypeById matches for every caller, while
     * getLocationTypeByKey keeps its fixed strings.
     */
    var type : String
        internal set
    /**
     * Drawable resource ids set once by the constructor and chosen between by getMapIcon.
     */
    private var mDrawableBig : Int
    private var mDrawableSmall : Int
    private var mDrawableRounded : Int

    companion object {
        fun getLocationTypeById(id : String) : LocationType {
            // Scans entries in declaration order and returns the first whose type equals id
            // exactly, case included; as each entry has its own id, at most one can match.
            for (locationType in values()) {
                if (locationType.type == id) {
                    return locationType
                }
            }
            // No match, e.g. "park" or "City", yields OTHER.
            return OTHER
        }

        fun getLocationTypeByKey(key : String) : LocationType {
            try {
                // Matches fixed string literals rather than the type field; "other" and any
                // unknown key fall through the when to OTHER, e.g. "citySquare" gives CITY_SQUARE
                // but "city_square" gives OTHER.
                when (key) {
                    "restaurant" -> return RESTAURANT
                    "building" -> return BUILDING
                    "supermarket" -> return SUPERMARKET
                    "airport" -> return AIRPORT
                    "school" -> return SCHOOL
                    "holidayPark" -> return HOLIDAY_PARK
                    "citySquare" -> return CITY_SQUARE
                    "bar" -> return BAR
                    "city" -> return CITY
                    "mall" -> return MALL
                    "hotel" -> return HOTEL
                    "festival" -> return FESTIVAL
                    "sportingEvent" -> return SPORTING_EVENT
                    "workplace" -> return WORKPLACE
                    "wedding" -> return WEDDING
                }
            } catch (e: Exception) {}
            return OTHER
        }
    }

    // Takes the drawables of the type registered under the given id
    constructor(type: String) {
        val locationType = getLocationTypeById(id = type)
        this.type = type
        mDrawableBig = locationType.mDrawableBig
        mDrawableSmall = locationType.mDrawableSmall
        mDrawableRounded = locationType.mDrawableRounded
    }

    constructor(type: String, drawableBig: Int, drawableSmall: Int, drawableRounded: Int) {
        this.type = type
        mDrawableBig = drawableBig
        mDrawableSmall = drawableSmall
        mDrawableRounded = drawableRounded
    }

    /**
     * isRounded wins over isBig: (true, true) returns the rounded drawable, and isBig only chooses
     * between big and small when isRounded is false.
     */
    fun getMapIcon(isBig: Boolean, isRounded: Boolean): Int {
        return if (isRounded) {
            mDrawableRounded
        } else {
            if (isBig) {
                mDrawableBig
            } else {
                mDrawableSmall
            }
        }
    }
}
