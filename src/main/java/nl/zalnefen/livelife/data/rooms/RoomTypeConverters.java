/*
 * Empty holder class whose private constructor blocks any instance.
 */
package nl.zalnefen.livelife.data.rooms;

public class RoomTypeConverters {

    private RoomTypeConverters() {}
}
