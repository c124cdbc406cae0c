// Stand-in for Cloud Functions for Firebase (not served here): the app's backend for the news feed and the stories.
package com.google.firebase.functions;

import com.google.firebase.FirebaseException;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * The feed is made of what approved locations near the caller offer now: upcoming events, the active poll, valid
 * promotions. Stories are stories/{uid}/{storyId} {uid, fileUrl, fileType, timestamp, roomId, messageId}, written
 * when a chat attachment marked as story is uploaded (StorageTriggers).
 */
final class FeedFunctions {

    static final int PAGE_SIZE = 10;
    private static final long STORY_MILLIS = TimeUnit.HOURS.toMillis(24);
    private static final double EARTH_RADIUS_KM = 6371.0;

    private FeedFunctions() {
    }

    static void register(Map<String, Callable> handlers) {
        handlers.put("getNewsFeeds", FeedFunctions::getNewsFeeds);
        handlers.put("getStories", FeedFunctions::getStories);
    }

    private static final class Item {
        final Map<String, Object> json;
        final double km;
        final int friends;
        final long time;

        Item(String type, String locationId, Map<String, Object> data, double km, int friends, long time) {
            json = Db.of("type", type, "locationId", locationId, "data", data);
            this.km = km;
            this.friends = friends;
            this.time = time;
        }
    }

    /**
     * {userId, location {latitude, longitude}, facebookFriends, page (from 1)} -> a page of [{type ("event" | "poll"
     * | "promotion"), locationId, data (the node with its id)}], within the user's preferred distance and location
     * types and price ranges, events friends attend first, then the nearest, then the soonest.
     */
    private static Object getNewsFeeds(Object data, String uid) throws FirebaseException {
        Map<String, Object> request = Db.map(data);
        Map<String, Object> here = Db.map(request.get("location"));
        if (!(here.get("latitude") instanceof Number) || !(here.get("longitude") instanceof Number)) {
            throw Db.error("INVALID_ARGUMENT", "The request needs location {latitude, longitude}.");
        }
        double latitude = Db.dbl(here.get("latitude"), 0);
        double longitude = Db.dbl(here.get("longitude"), 0);
        String userId = uid != null ? uid : Db.param(data, "userId");
        Map<String, Object> preferences = userId == null ? new HashMap<>() : Db.readMap("users/" + userId + "/preferences");
        long distance = Db.num(preferences.get("distance"), 0);
        double maxKm = distance > 0 ? distance : UserFunctions.DEFAULT_DISTANCE_KM;
        Map<String, Object> types = Db.map(preferences.get("locationTypes"));
        Map<String, Object> prices = Db.map(preferences.get("priceRanges"));
        Set<String> friends = new HashSet<>();
        for (Object friend : Db.list(request.get("facebookFriends"))) {
            friends.add(Db.str(friend));
        }
        long now = Db.now();

        List<Item> items = new ArrayList<>();
        for (Map.Entry<String, Object> entry : Db.readMap("locations").entrySet()) {
            String locationId = entry.getKey();
            Map<String, Object> location = Db.map(entry.getValue());
            if (!Db.bool(location.get("isApproved")) || !(location.get("latitude") instanceof Number)
                    || !(location.get("longitude") instanceof Number)
                    || Boolean.FALSE.equals(types.get(Db.str(location.get("type"))))
                    || Boolean.FALSE.equals(prices.get(Db.str(location.get("priceRange"))))) {
                continue;
            }
            double km = distanceKm(latitude, longitude, Db.dbl(location.get("latitude"), 0), Db.dbl(location.get("longitude"), 0));
            if (km > maxKm) {
                continue;
            }
            if (!Boolean.FALSE.equals(location.get("eventsEnabled"))) {
                for (Map.Entry<String, Object> event : Db.map(location.get("events")).entrySet()) {
                    Map<String, Object> node = withId(event.getKey(), event.getValue());
                    long start = Db.num(node.get("startTime"), 0);
                    if (!Db.bool(node.get("cancelled")) && Math.max(start, Db.num(node.get("endTime"), 0)) >= now) {
                        int attending = 0;
                        for (String attendee : Db.map(node.get("attendees")).keySet()) {
                            attending += friends.contains(attendee) ? 1 : 0;
                        }
                        items.add(new Item("event", locationId, node, km, attending, start));
                    }
                }
            }
            Map<String, Object> polls = Db.map(location.get("polls"));
            String activePoll = Db.str(polls.get("active"));
            if (activePoll != null && polls.get(activePoll) instanceof Map) {
                Map<String, Object> poll = withId(activePoll, polls.get(activePoll));
                if (Db.num(poll.get("endDate"), Long.MAX_VALUE) >= now) {
                    items.add(new Item("poll", locationId, poll, km, 0, Db.num(poll.get("endDate"), now)));
                }
            }
            if (Db.bool(location.get("rewardsEnabled"))) {
                for (Map.Entry<String, Object> promotion : Db.map(location.get("promotions")).entrySet()) {
                    Map<String, Object> node = withId(promotion.getKey(), promotion.getValue());
                    node.put("locationId", locationId);
                    if (Db.bool(node.get("active")) && Db.num(node.get("expires"), 0) >= now
                            && Db.num(node.get("validFrom"), 0) <= now) {
                        items.add(new Item("promotion", locationId, node, km, 0, Db.num(node.get("expires"), now)));
                    }
                }
            }
        }
        items.sort(Comparator.comparingInt((Item item) -> -item.friends)
                .thenComparingDouble(item -> item.km).thenComparingLong(item -> item.time));

        int page = (int) Math.max(1, Db.num(request.get("page"), 1));
        List<Map<String, Object>> result = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(items.size(), page * PAGE_SIZE); i++) {
            result.add(items.get(i).json);
        }
        return result;
    }

    /**
     * {facebookFriends: [uid]} -> one map a user (the caller and the friends whose stories aren't "just me"), of
     * their stories of the last 24 hours: storyId -> {uid, fileUrl, fileType, timestamp, roomId}.
     */
    private static Object getStories(Object data, String uid) {
        Set<String> owners = new LinkedHashSet<>();
        if (uid != null) {
            owners.add(uid);
        }
        for (Object friend : Db.list(Db.map(data).get("facebookFriends"))) {
            if (friend != null) {
                owners.add(Db.str(friend));
            }
        }
        long since = Db.now() - STORY_MILLIS;
        List<Map<String, Object>> result = new ArrayList<>();
        for (String owner : owners) {
            if (!owner.equals(uid) && Db.num(Db.read("users/" + owner + "/privacy/story"), 0) == 2) {
                continue;
            }
            Map<String, Object> stories = new LinkedHashMap<>();
            for (Map.Entry<String, Object> story : Db.readMap("stories/" + owner).entrySet()) {
                Map<String, Object> item = new HashMap<>(Db.map(story.getValue()));
                if (Db.num(item.get("timestamp"), 0) >= since && item.get("fileUrl") != null) {
                    item.put("uid", owner);
                    stories.put(story.getKey(), item);
                }
            }
            if (!stories.isEmpty()) {
                result.add(stories);
            }
        }
        return result;
    }

    private static Map<String, Object> withId(String id, Object value) {
        Map<String, Object> node = new HashMap<>(Db.map(value));
        node.put("id", id);
        return node;
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_KM * Math.asin(Math.min(1, Math.sqrt(a)));
    }
}
