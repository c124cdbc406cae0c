/*
 * Sends poll answers and new polls through Firebase callable functions, and reads polls from the
 * realtime database under locations/{locationId}/polls. Each write builds an argument map, calls
 * the named function on the io scheduler, delivers on the main thread and discards the function's
 * result, so callers see only completion or an error. The reads map snapshots to Poll and stamp
 * the current user's id from UserManager on each one. The live reads suppress repeated values. The
 * "active" key under the same polls node is read on its own, either as a String key or as a yes/no
 * existence check.
 */
package nl.zalnefen.livelife.data.providers;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.functions.FirebaseFunctions;

import durdinapps.rxfirebase2.RxFirebaseDatabase;
import durdinapps.rxfirebase2.RxFirebaseFunctions;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import nl.zalnefen.android.base.firebase.mapper.Mapper;
import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.models.Poll;

import org.jetbrains.annotations.NotNull;

public class PollProviderImp implements PollProvider {

    /**
     * Root of the locations tree, injected under the name "locations"; every read walks down to
     * child(locationId).child("polls").
     */
    private final DatabaseReference mLocationsDatabaseReference;
    private final FirebaseFunctions mFunctions;
    private final UserManager mUserManager;

    @Inject
    public PollProviderImp(
            final @Named("locations") DatabaseReference mLocationsDatabaseReference,
            final FirebaseFunctions firebaseFunctions,
            final UserManager userManager
    ) {
        mFunctions = firebaseFunctions;
        this.mLocationsDatabaseReference = mLocationsDatabaseReference;
        mUserManager = userManager;
    }

    /**
     * Sends the chosen answer to the poll of a location.
     *
     * @param optionId   the optionId that will be send
     * @param locationId the locationId of the poll
     */
    @Override
    @NonNull
    public Completable sendChosenPollAnswer(
            final int optionId,
            @NonNull final String locationId) {

        // Sends only the location and the option, with no poll id, unlike sendChatPollAnswer.
        Map<String, Object> arguments = new HashMap<>();

        arguments.put("locationId", locationId);
        arguments.put("optionId", optionId);

        return RxFirebaseFunctions.getHttpsCallable(
                mFunctions,
                "sendPollAnswer",
                arguments)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .ignoreElement();
    }

    /**
     * Send a the answer to a poll that has been started and is visible in the chat room.
     *
     * @param optionId   the optionId that will be send
     * @param locationId the locationId of the poll
     * @param pollId     the poll that wil be answered
     */
    @Override
    @NonNull
    public Completable sendChatPollAnswer(int optionId, @NonNull String locationId, @NonNull String pollId) {
        Map<String, Object> arguments = new HashMap<>();

        arguments.put("locationId", locationId);
        arguments.put("optionId", optionId);
        arguments.put("pollId", pollId);

        return RxFirebaseFunctions.getHttpsCallable(
                mFunctions,
                "sendChatPollAnswer",
                arguments)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .ignoreElement();
    }

    /**
     * Function to create a Poll in a location.
     *
     * @param question   the question that is asked.
     * @param options    the options that can be chosen.
     * @param locationId the locationId at which the poll will be created
     */
    @Override
    @NonNull
    public Completable createPoll(@NotNull String question, @NotNull ArrayList<String> options, @NotNull String locationId) {

        Map<String, Object> arguments = new HashMap<>();

        arguments.put("locationId", locationId);
        arguments.put("question", question);

        // Each option becomes a map {option: text}. For example, ["Yes", "No"] gives [{option:
        // Yes}, {option: No}], the same key castPollOptions reads back in the news feed.
        List<Map<String, String>> mappedOptions = new ArrayList<>();

        for (String option : options) {
            HashMap<String, String> optionMap = new HashMap<>();
            optionMap.put("option", option);

            mappedOptions.add(optionMap);
        }

        arguments.put("options", mappedOptions);

        return RxFirebaseFunctions.getHttpsCallable(
                mFunctions,
                "createChatPoll",
                arguments)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .ignoreElement();
    }

    @Override
    @NonNull
    public Flowable<Poll> subscribeToPoll(@NonNull final String pollId, @NonNull final String locationId) {
        // Emits on every change at the poll node; the user id is set on each mapped Poll, and
        // distinctUntilChanged drops emissions that equalsForPollFragment treats as equal to the
        // previous one.
        return RxFirebaseDatabase.observeValueEvent(
                mLocationsDatabaseReference
                        .child(locationId)
                        .child("polls")
                        .child(pollId), Mapper.of(Poll.class))
                .map((poll) -> {
                    poll.setMyUserId(mUserManager.getMyUserId());
                    return poll;
                })
                .distinctUntilChanged(Poll::equalsForPollFragment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    @NonNull
    public Single<Poll> getSinglePoll(@NonNull final String pollId, @NonNull final String locationId) {
        // Reads the node once, which yields a Maybe; toSingle turns an empty result into a
        // NoSuchElementException error.
        return RxFirebaseDatabase.observeSingleValueEvent(
                mLocationsDatabaseReference
                        .child(locationId)
                        .child("polls")
                        .child(pollId), Mapper.of(Poll.class))
                .map((poll) -> {
                    poll.setMyUserId(mUserManager.getMyUserId());
                    return poll;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toSingle();
    }

    @Override
    @NonNull
    public Flowable<String> observeActivePollKey(@NonNull String locationId) {
        // Emits the active key whenever the node changes, and distinctUntilChanged drops repeats
        // of the same key.
        return RxFirebaseDatabase.observeValueEvent(
                mLocationsDatabaseReference.child(locationId).child("polls").child("active"),
                Mapper.of(String.class)
        ).distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    @NonNull
    public Single<Boolean> hasLocationActivePoll(@NonNull final String locationId) {
        // Maps the snapshot to whether the node exists. defaultIfEmpty(false) answers false if the
        // stream completes without emitting, and firstOrError takes a single value and then
        // disposes the listener.
        return RxFirebaseDatabase.observeValueEvent(
                this.mLocationsDatabaseReference.child(locationId).child("polls").child("active"),
                DataSnapshot::exists
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .defaultIfEmpty(false)
                .firstOrError();
    }
}
