package nl.zalnefen.livelife.data.providers

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.firebase.functions.FirebaseFunctions
import dagger.Reusable
import durdinapps.rxfirebase2.RxFirebaseDatabase
import durdinapps.rxfirebase2.RxFirebaseFunctions
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import nl.zalnefen.android.base.firebase.mapper.Mapper
import nl.zalnefen.livelife.data.managers.UserManager
import nl.zalnefen.livelife.data.models.Party
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Named

@Reusable
class PartyProviderImpl @Inject
constructor(@param:Named("parties") private val mPartyDatabaseReference: DatabaseReference,
            @param:Named("users") private val mUserDatabaseReference: DatabaseReference,
            private val mFunctions: FirebaseFunctions,
            private val userManager: UserManager) : BaseProvider(), PartyProvider {

    // The runtime class's simple name, passed to logError so logged errors can be traced to this
    // provider.
    private val TAG = this.javaClass.simpleName

    /**
     * Check if the logged in user is part of a party.
     *
     * @return single with [Boolean] if the user is in a party.
     */
    override fun isUserInParty(): Single<Boolean> =
        Single.defer {
            // Deferred so userManager.myUserId is read when subscribed, not when the Single is
            // built. If the read yields no item, defaultIfEmpty turns that into false so the
            // Single still emits.
            RxFirebaseDatabase
                    .observeSingleValueEvent(mUserDatabaseReference.child(userManager.myUserId).child("party"),
                            Function<DataSnapshot, Boolean> { it.exists() })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .defaultIfEmpty(false)
                    .toSingle()
        }

    /**
     * Observe data from a party.
     *
     * @param partyId
     * Key of the party that needs to be observed.
     * @return Flowable with Party as payload.
     */
    override fun observeParty(partyId: String): Flowable<Party> {
        // A live listener: emits a new Party on every change to the node until unsubscribed.
        return RxFirebaseDatabase
                .observeValueEvent(mPartyDatabaseReference.child(partyId), Mapper.of(Party::class.java))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }


    /**
     * Get the partyId from the user. If the partyId is not found in the user object, `not_found` will
     * be emitted.
     *
     * @return Single with the partyId as string.
     */
    override fun retrievePartyId(): Single<String> {
        // "not_found" is a sentinel for a missing party field, so callers must compare against it
        // rather than check for null or empty.
        return RxFirebaseDatabase
                .observeSingleValueEvent(mUserDatabaseReference.child(userManager.myUserId).child("party"),
                        Mapper.of(String::class.java))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .defaultIfEmpty("not_found")
                .toSingle()
    }

    // An empty read emits a default Party() instead of failing. doOnError only logs, so errors
    // still reach the subscriber.
    override fun retrievePartySingle(partyId: String): Single<Party> {
        return RxFirebaseDatabase
                .observeSingleValueEvent(mPartyDatabaseReference.child(partyId), Mapper.of(Party::class.java))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { throwable ->
                    logError(throwable, TAG)
                }
                .defaultIfEmpty(Party())
                .toSingle()
    }

    // A live stream, so deleting the party node later pushes false downstream.
    override fun doesPartyExistFlowable(partyId: String): Flowable<Boolean> {
        return RxFirebaseDatabase
                .observeValueEvent(mPartyDatabaseReference.child(partyId), Function<DataSnapshot, Boolean> { it.exists() })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { throwable -> logError(throwable, TAG) }
                .defaultIfEmpty(false)
    }

    /**
     * Join a party with the key as identifier.
     *
     * @param partyId
     * Identifier of the party.
     */
    override fun joinParty(partyId: String): Completable {
        // The map becomes the callable's request data under the key "partyId".
        val params = HashMap<String, Any>()
        params["partyId"] = partyId
        // ignoreElement drops the callable's result, so only success or failure reaches the
        // caller.
        return RxFirebaseFunctions.getHttpsCallable(mFunctions, "joinParty", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { throwable ->
                    logError(throwable, TAG)
                }
                .ignoreElement()
    }

    /**
     * Leave the party that the user is part of.
     *
     * @return Completable that completes on success.
     */
    override fun leaveParty(): Completable {
        // No request data is sent.
        return RxFirebaseFunctions
                .getHttpsCallable(mFunctions, "leaveParty")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .ignoreElement()
    }

    /**
     * Disband a party completely.
     *
     * @param partyId
     * Identifier of the party.
     * @return Completable that completes on success.
     */
    override fun disbandParty(partyId: String): Completable {
        val params = HashMap<String, Any>()
        params["partyId"] = partyId
        return RxFirebaseFunctions
                .getHttpsCallable(mFunctions, "disbandParty", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .ignoreElement()
    }

    /**
     * Remove a party member from a party.
     *
     * @param memberId
     * Identifier of a party member.
     * @param partyId
     * Identifier of the party.
     * @return Completable that completes on success.
     */
    override fun removeUserFromParty(memberId: String, partyId: String): Completable {
        // "uid" names the member to remove, separate from the party key.
        val params = HashMap<String, Any>()
        params["uid"] = memberId
        params["partyId"] = partyId
        return RxFirebaseFunctions
                .getHttpsCallable(mFunctions, "removePartyMember", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .ignoreElement()
    }

    /**
     * Create new party for the user.
     */
    override fun createNewParty(): Completable {
        // doOnEvent only logs. A reply whose flag is missing or false still completes, and an
        // error is still passed on.
        return RxFirebaseFunctions
                .getHttpsCallable(mFunctions, "createParty")
                .doOnEvent { httpsCallableResult, throwable ->
                    try {
                        // On error the result is null, so this access throws and is caught below;
                        // the error itself still propagates.
                        val result = httpsCallableResult.data as HashMap<*, *>

                        val succeded = result["succes"] as Boolean?
                        if (succeded == null || !succeded) {
                            Timber.d("accept() called with: httpsCallableResult = [" + httpsCallableResult + "], throwable = [" + throwable + "]")
                        }
                    } catch (e: Exception) {
                        Timber.d("Tried to cast data to hashmap but casting failed.")
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .ignoreElement()
    }

    /**
     * Update value of isJoinable to grant or restrict anyone from joining a group.
     *
     * @param partyId
     * Identifier of the party.
     * @param isJoinable
     * Value to be set.
     * @return Completable that completes on success.
     */
    override fun setIsJoinable(partyId: String, isJoinable: Boolean): Completable {
        // updateChildren writes only isJoinable and leaves the party's other fields untouched.
        val updateValues = HashMap<String, Any>()
        updateValues["isJoinable"] = isJoinable

        return RxFirebaseDatabase
                .updateChildren(getPartyDatabaseReference(partyId), updateValues)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Get database reference to a party.
     *
     * @param partyId
     * Identifier of the party.
     * @return Databasereference to the party.
     */
    private fun getPartyDatabaseReference(partyId: String): DatabaseReference {
        return mPartyDatabaseReference.child(partyId)
    }

    override fun getPartymemberstest(): Flowable<List<String>> {
        // Same result as getPartyMembers: an empty list when the user has no party, else live
        // active member ids.
        return isUserInParty()
                .toFlowable()
                .flatMap { inParty ->
                    if (!inParty) {
                        Flowable.just<List<String>>(emptyList())
                    } else {
                        retrievePartyId()
                                .toFlowable()
                                .flatMap { partyId -> observePartyMembersIfPartyExists(partyId) }
                    }
                }
    }


    /**
     * Ids of the active members of the user's party, or an empty list when the user is not in a party.
     */
    override fun getGetPartyMembers(): Flowable<List<String>> =
        isUserInParty()
                .toFlowable()
                .flatMap { inParty ->
                    if (!inParty) {
                        // Emits one empty list and completes.
                        Flowable.just<List<String>>(emptyList())
                    } else {
                        // Membership and party id are each read once, so the user joining or
                        // leaving later does not restart this chain.
                        retrievePartyId()
                                .toFlowable()
                                .flatMap { partyId -> observePartyMembersIfPartyExists(partyId) }
                    }
                }

    // Each emission from the existence stream starts its own inner stream under switchMap, and
    // the earlier inner stream is cancelled.
    private fun observePartyMembersIfPartyExists(partyId: String): Flowable<List<String>> {
        return doesPartyExistFlowable(partyId)
                .switchMap { doesPartyExist ->
                    if (!doesPartyExist) {
                        Flowable.just<List<String>>(emptyList())
                    } else {
                        // Keeps only members whose value is true, e.g. {a=true, b=false, c=true}
                        // gives [a, c].
                        observeParty(partyId)
                                .map({ party -> party.members })
                                .map({ stringBooleanMap ->
                                    stringBooleanMap
                                            .filter { (_, value) -> value }
                                            .keys
                                            .toList()
                                })
                    }
                }
    }

}
