package nl.zalnefen.livelife.data.providers

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import nl.zalnefen.livelife.data.models.Party

/**
 * Most members act on the current user implicitly and take no user id.
 */
interface PartyProvider {

    /**
     * Create a new party for the user.
     */
    fun createNewParty(): Completable

    /**
     * A flowable of a party.
     */
    fun observeParty(partyId: String): Flowable<Party>

    /**
     * Get a single party from the database.
     */
    fun retrievePartySingle(partyId: String): Single<Party>

    /**
     * Check if the user is already in a party.
     */
    fun isUserInParty(): Single<Boolean>

    /**
     * Add the user to a party.
     */
    fun joinParty(partyId: String): Completable

    /**
     * Leave the current party.
     */
    fun leaveParty(): Completable

    /**
     * Update field isJoinable to be true or false.
     */
    fun setIsJoinable(partyId: String, isJoinable: Boolean): Completable

    /**
     * Disband a party.
     */
    fun disbandParty(partyId: String): Completable

    /**
     * Returns the partyId of the user.
     */
    fun retrievePartyId(): Single<String>

    /**
     * A flowable that returns if a party exists.
     */
    fun doesPartyExistFlowable(partyId: String): Flowable<Boolean>

    fun getPartymemberstest(): Flowable<List<String>>

    /**
     * A flowable that returns the members of a party.
     */
    fun getGetPartyMembers(): Flowable<List<String>>

    /**
     * Unlike leaveParty, this names both the member and the party explicitly.
     */
    fun removeUserFromParty(memberId: String, partyId: String): Completable
}
