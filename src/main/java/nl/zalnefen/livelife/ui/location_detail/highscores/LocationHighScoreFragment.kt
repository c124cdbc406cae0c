/*
 * Shows the like-based ranking for one location together with the local user's profile, place and
 * received likes. afterViews asks the presenter for the own user, the location's high scores and
 * the own like count, and the results come back through the overridden view callbacks. The single
 * adapter is shared state: each delivery is compared against its items, and its emptiness decides
 * whether the like views may be shown. A row click goes to the presenter, which calls back
 * createDialog; that method then checks party membership before showing the profile dialog.
 */
package nl.zalnefen.livelife.ui.location_detail.highscores

import android.graphics.Color
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TableLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView

import nl.zalnefen.livelife.R
import nl.zalnefen.livelife.data.models.Location
import nl.zalnefen.livelife.data.models.User
import nl.zalnefen.livelife.ui.base.BaseFragment
import nl.zalnefen.livelife.ui.menu.high_scores.FlowableHighScoreHolder
import nl.zalnefen.livelife.ui.menu.high_scores.HighScoreAdapter
import nl.zalnefen.livelife.ui.menu.high_scores.HighScoreRow
import nl.zalnefen.livelife.ui.menu.high_scores.HighScoreViewModel
import nl.zalnefen.livelife.ui.utils.AdapterUpdateChanges
import nl.zalnefen.livelife.ui.utils.FacebookUtils
import nl.zalnefen.livelife.ui.utils.Formatter
import nl.zalnefen.livelife.ui.utils.ForumStatusUtils
import nl.zalnefen.livelife.ui.widgets.StarSeekBar
import nl.zalnefen.livelife.ui.widgets.TabFragment

import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.FragmentArg

@EFragment(R.layout.fragment_high_score_location)
open class LocationHighScoreFragment : BaseFragment<LocationHighscoreView, LocationHighScorePresenter>(), LocationHighscoreView, HighScoreRow.HighScoreClickListener, TabFragment {

    /**
     * Kept for the fragment's whole life, so each new delivery is compared against the rows
     * already shown instead of replacing them.
     */
    private val adapter = HighScoreAdapter()

    /**
     * The location id is used for every presenter request here, so this argument must be set
     * before afterViews runs or the lateinit access throws.
     */
    @FragmentArg
    lateinit var location: Location

    /**
     * The adapter is attached in initViews before getHighScores asks for data, so delivered rows
     * always have a RecyclerView to go into.
     */
    override fun afterViews() {
        presenter.getOwnUser()
        showLoading(true)

        initViews()
        getHighScores()

        presenter.getOwnLikeCountForThisLocation(location.id)
    }

    override fun onResume() {
        super.onResume()
        // Translations are observed again on each resume, so the header texts follow the current
        // language.
        subscribeToLanguageStrings()
    }

    private fun subscribeToLanguageStrings() {
        presenter.observeTranslatedString("524topTen") { s -> (requireView().findViewById<View>(R.id.highScoreTopUsers) as TextView).text = s }
        presenter.observeTranslatedString("1010receivedLikesLocation") { s -> (requireView().findViewById<View>(R.id.receivedLikes) as TextView).text = s }
        // The same key feeds both the header label and the adapter's rows.
        presenter.observeTranslatedString("1010receivedLikesLocation") { s -> updateLikesText(s) }
    }

    private fun updateLikesText(text: String) {
        adapter.updateLikesText(text)
    }

    private fun initAdapter() {
        adapter.setHighScoreClickListener(this)

        requireView().findViewById<RecyclerView>(R.id.rankingRecyclerview).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rankingRecyclerview).adapter = adapter
        // Keeps up to 10 off-screen rows bound instead of rebinding them on scroll.
        requireView().findViewById<RecyclerView>(R.id.rankingRecyclerview).setItemViewCacheSize(10)
    }

    private fun initViews() {
        initAdapter()
        showLoading(false)
    }

    private fun getHighScores() {
        requireView().findViewById<ConstraintLayout>(R.id.highScoreRoot).setBackgroundColor(Color.TRANSPARENT)
        presenter.getHighScores(location.id)
    }

    private fun setupViewsWithLocalUser(user: User) {
        // The star count comes from the account's creation time, while the outline drawable's look
        // comes from the forum like count.
        val starCount = ForumStatusUtils.getStarCount(user.creationTime)
        val starDrawable = ForumStatusUtils.getStarOutlineDrawble(user.forumStatus.likeCount, context)
        requireView().findViewById<StarSeekBar>(R.id.rating).setStarCountAndDrawable(starCount, starDrawable)
        requireView().findViewById<SimpleDraweeView>(R.id.profileImage).setImageURI(user.fileUrl)
        (requireView().findViewById<View>(R.id.currentUserName) as TextView).text = user.username
        requireView().findViewById<TextView>(R.id.currentUserName).setTextColor(ForumStatusUtils.getUserNameColor(user.forumStatus, context))
    }

    override fun updateOwnLikesAtLocation(likes: Int?) {
        // Visibility changes only while the adapter holds rows; with an empty ranking the
        // no-highscores layout keeps these views hidden. The count text is set in both cases.
        if (!adapter.data.isEmpty()) {
            requireView().findViewById<TextView>(R.id.receivedLikes).visibility = if (likes == null) GONE else VISIBLE
            requireView().findViewById<TextView>(R.id.receivedLikesCount).visibility = if (likes != null) VISIBLE else GONE
        }
        requireView().findViewById<TextView>(R.id.receivedLikesCount).text = likes.toString()
    }

    override fun deliverHighScores(locationHighScores: List<FlowableHighScoreHolder>) {
        // An empty list switches the screen to the no-highscores message instead of the ranking.
        showNoHighscoresLayout(locationHighScores.isEmpty())

        (requireView().findViewById<View>(R.id.noHighScoresText) as TextView).visibility = if (locationHighScores.isEmpty()) VISIBLE else GONE

        setItemsInAdapter(locationHighScores)
    }

    private fun showNoHighscoresLayout(show: Boolean) {
        if (show) {
            // The translated message is only observed when there is nothing to rank.
            presenter.observeTranslatedString("524noHighScores") { s -> (requireView().findViewById<View>(R.id.noHighScoresText) as TextView).text = s }
        }

        // Example: show = true hides the profile, name, like views, title and list, and shows only
        // the message.
        val layout = if (show) GONE else VISIBLE

        requireView().findViewById<SimpleDraweeView>(R.id.profileImage).visibility = layout
        requireView().findViewById<TableLayout>(R.id.usernameHolder).visibility = layout
        requireView().findViewById<TextView>(R.id.receivedLikes).visibility = layout
        requireView().findViewById<TextView>(R.id.receivedLikesCount).visibility = layout
        requireView().findViewById<TextView>(R.id.highScoreTopUsers).visibility = layout
        requireView().findViewById<TextView>(R.id.noHighScoresText).visibility = if (show) VISIBLE else GONE

        requireView().findViewById<RecyclerView>(R.id.rankingRecyclerview).visibility = layout
    }

    private fun setItemsInAdapter(highScoreViewModels: List<FlowableHighScoreHolder>) {
        showLoading(false)

        // The comparator orders rows by likeCount. When the helper returns false, the own place is
        // not looked up.
        if (!AdapterUpdateChanges.compareAndUpdateEachItem<FlowableHighScoreHolder>(adapter, highScoreViewModels, Comparator { o1, o2 -> o1.likeCount.compareTo(o2.likeCount) })) {
            return
        }

        // Show the own user's place once they appear in the ranking
        for (i in 0..highScoreViewModels.size - 1) {
            val highScoreViewModel = highScoreViewModels[i]
            // The null check ensures a row without a user id never matches.
            if (highScoreViewModel.userId != null && highScoreViewModel.userId == myUserId) {
                requireView().findViewById<TextView>(R.id.minusSymbol).visibility = VISIBLE
                requireView().findViewById<TextView>(R.id.currentUserPlace).visibility = VISIBLE

                requireView().findViewById<TextView>(R.id.currentUserPlace).text = Formatter.ordinal(i + 1)
                // The like count is taken from the matching row, which overwrites whatever the
                // presenter reported earlier.
                updateOwnLikesAtLocation(highScoreViewModel.likeCount)
                return
            }
        }
    }

    override fun onUserProvided(user: User) {
        setupViewsWithLocalUser(user)
    }

    override fun onHighScoreItemClick(highScoreViewModel: HighScoreViewModel, locationPosition: Int) {
        presenter.fetchDataForProfileDialog(highScoreViewModel, locationPosition)
    }

    override fun createDialog(highScoreViewModel: HighScoreViewModel,
                              locationPosition: Int, locationName: String?) {
        val userId = highScoreViewModel.user.id
        // The party check is added through addDisposable, so it is cleaned up with the fragment;
        // the dialog is only shown once the check answers.
        addDisposable((presenter as LocationHighScorePresenter).isInMyParty(userId).subscribe { inMyParty ->
            showLoading(false)
            // inMyParty!! throws if the check emits null, and the global ranking is widened to
            // Long for the dialog factory.
            showDialog(mDialogFactory.createProfileInfoDialog(highScoreViewModel.user, locationPosition,
                    highScoreViewModel.globalHighscoresRanking.toLong(),
                    locationName, FacebookUtils.isUserFacebookFriend(userId), inMyParty!!, true, myUserId))
        })
    }

    override fun showLoading(shouldShow: Boolean) {
        requireView().findViewById<View>(R.id.loadingCircle).visibility = if (shouldShow) VISIBLE else GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is cleared so the adapter no longer points back at this destroyed fragment.
        adapter.setHighScoreClickListener(null)
        adapter.onDestroy()
    }
}
