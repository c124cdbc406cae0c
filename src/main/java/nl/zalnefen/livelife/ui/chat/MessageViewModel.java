/*
 * Turns a chat Message and its author User into one row model for the chat list. The constructor
 * copies the fields a row draws, and derives the media type, the extension, the like count and
 * whether the current user liked the message. A few setters later update the translation, removal,
 * media, like and reply-target state in place. shouldShowTranslation decides between the original
 * and the translated text, and getMessageBodyTextTranslatedIfItWasUsed applies that choice.
 * hasVisibleDifference compares an old and a new row field by field, so callers can tell whether
 * the drawn content of a row changed.
 */
package nl.zalnefen.livelife.ui.chat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.auth.FirebaseAuth;

import java.util.Locale;
import java.util.Objects;

import nl.zalnefen.livelife.data.models.ChatItemType;
import nl.zalnefen.livelife.data.models.ChatRowItem;
import nl.zalnefen.livelife.data.models.ForumStatus;
import nl.zalnefen.livelife.data.models.Message;
import nl.zalnefen.livelife.data.models.ReplyData;
import nl.zalnefen.livelife.data.models.User;
import nl.zalnefen.livelife.ui.utils.ForumStatusUtils;
import nl.zalnefen.livelife.ui.utils.TextUtilsKt;

import timber.log.Timber;

/**
 * A simplified representation of a message, holding the data shown in a chat row.
 */

public class MessageViewModel extends ChatRowItem
{
	/**
	 * Compared case-insensitively with Locale.getLanguage() to recognise a language that could not
	 * be determined.
	 */
	private final static String UNDEFINED_LANGAUGE = "und";
	private String mProfileAvatar;
	private Boolean mIsOnline;
	private Boolean mIsFacebookFriend;
	private String mUserId;
	private Long mTime;
	private String mUserName;
	private ForumStatus mForumStatus;
	private Long mCreationTime;
	private String mMessageBodyText;
	private String mMessageBodyMediaURI;
	private String mUserEmail;
	private Boolean mIsBlockedForEveryone;
	private Boolean mIsRemoved;
	private String mMessageBodyMediaType;
	private String mMessageBodyMediaExtension;
	private Integer mLikeCount;
	private Boolean mLikedByMe;
	private Boolean mFlagged;
	private Boolean mBlockedByMe;
	private Boolean mIsFiltered;
	private Integer mLocationLikeRank;
	private Integer mUserAccessLevel;
	private boolean mIsInYourParty;
	private boolean mIsPromotionMessage;
	private String mTranslatedBodyText;
	private Locale mDetectedLanguage;
	private ReplyData mReplyData;
	/**
	 * Package-private and changed only through setIsReplyingToThisItem; hasVisibleDifference does
	 * not compare it.
	 */
	boolean mIsReplyingToThisItem;
	private String mChatPollId;

	/**
	 * Stays false until setIsTranslationEnabled is called, so shouldShowTranslation() returns
	 * false for a newly built row.
	 */
	private boolean mIsTranslationEnabled;

	/**
	 * currentUserId is the key looked up in the message's liked map for mLikedByMe. The caller may
	 * pass null for the rank, flagged and blocked values; the boolean blocked getters treat null
	 * as false.
	 */
	public MessageViewModel(@NonNull Message message, @NonNull User user, Boolean isFacebookFriend, Integer locationLikeRank, Boolean flagged, Boolean blockedByMe,
	                        Boolean isBlockedForEveryone, boolean isInYourParty, @NonNull String currentUserId)
	{
		// The message time goes both to the base item and to mTime.
		super(message.getId(), message.getTime(), ChatItemType.CHAT_MESSAGE);
		mProfileAvatar = user.getFileUrl();
		mIsOnline = user.isActive();
		mIsFacebookFriend = isFacebookFriend;
		mUserId = user.getId();
		mTime = message.getTime();
		mUserName = user.getUsername();
		mForumStatus = user.getForumStatus();
		mCreationTime = user.getCreationTime();
		mMessageBodyText = message.getBody();
		mMessageBodyMediaURI = message.getAttachmentId();
		mUserEmail = user.getEmail();
		mIsBlockedForEveryone = isBlockedForEveryone;
		mIsRemoved = message.isRemoved();
		// Example: "image/png" gives type "image" and extension "png". "image/gif" gives type
		// "gif", because any type string containing "gif" is labelled gif. "audio" with no slash
		// gives null for both, and getMediaType then reports "NOTYPE".
		mMessageBodyMediaType = (message.getAttachmentType() != null && message.getAttachmentType().split("/").length >= 2)
				? (!message.getAttachmentType().contains("gif")) ? message.getAttachmentType().split("/")[0] : "gif"
				: null;
		mMessageBodyMediaExtension = (message.getAttachmentType() != null && message.getAttachmentType().split("/").length >= 2) ? message.getAttachmentType().split("/")[1] : null;
		// Each entry in the liked map counts as one like; a null map counts as zero.
		mLikeCount = message.getLiked() != null ? message.getLiked().size() : 0;
		mLikedByMe = isLikedByMe(currentUserId, message);
		mFlagged = flagged;
		mBlockedByMe = blockedByMe;
		mIsFiltered = message.isFiltered();
		mLocationLikeRank = locationLikeRank;
		mUserAccessLevel = user.getUserAccessLevel();
		mIsInYourParty = isInYourParty;
		mIsPromotionMessage = message.isPromoted();
		mTranslatedBodyText = message.getTranslatedText();
		mDetectedLanguage = message.getDetectedLanguage();
		mReplyData = message.getReplyData();
		mChatPollId = message.getChatPollId();
	}

	public String getAvatar()
	{
		return mProfileAvatar;
	}

	public Boolean getOnline()
	{
		return mIsOnline;
	}

	public Boolean isFacebookFriend()
	{
		return mIsFacebookFriend;
	}


	public Long getTime()
	{
		return mTime;
	}

	public String getUserName()
	{
		return mUserName;
	}

	public ForumStatus getForumStatus()
	{
		return mForumStatus;
	}

	public String getMessageBodyText()
	{
		return mMessageBodyText;
	}

	public String getMessageBodyMediaURI()
	{
		return mMessageBodyMediaURI;
	}

	public void setMessageBodyTextTranslated(String translatedText)
	{
		mTranslatedBodyText = translatedText;
	}

	public String getMessageBodyTextTranslated()
	{
		return mTranslatedBodyText;
	}

	/**
	 * Falls back to the original body when the stored translation is null or only whitespace.
	 */
	public String getMessageBodyTextTranslatedIfPossible()
	{
		return (mTranslatedBodyText == null || mTranslatedBodyText.trim().isEmpty())
				? mMessageBodyText
				: mTranslatedBodyText;
	}

	/**
	 * The text the row should display: the translation when shouldShowTranslation() allows it,
	 * otherwise the original body.
	 */
	public String getMessageBodyTextTranslatedIfItWasUsed()
	{
		return shouldShowTranslation()
				? getMessageBodyTextTranslatedIfPossible()
				: getMessageBodyText();
	}

	public Locale getDetectedLanguage()
	{
		return mDetectedLanguage;
	}

	public boolean shouldShowTranslation()
	{
		return shouldShowTranslation(mIsTranslationEnabled, mDetectedLanguage, mTranslatedBodyText, mMessageBodyText);
	}

	/**
	 * The checks run in order: disabled, an unknown language or an "und" language all give false.
	 * Example with translation enabled, detected "fr", device language "en" and body "bonjour":
	 * with no translation yet the result is true; with the translation "Bonjour" the result is
	 * false, because it equals the body ignoring case. messageBodyText must be non-null, because
	 * trim is called on it.
	 */
	public static boolean shouldShowTranslation(boolean isTranslationEnabled, @Nullable Locale detectedLanguage,
	                                            @Nullable String translatedText, String messageBodyText)
	{
		if(!isTranslationEnabled)
		{
			return false;
		}

		// if we don't know the language yet, don't translate
		if(detectedLanguage == null)
		{
			return false;
		}

		// the language could not be determined, so don't show a translation
		if(detectedLanguage.getLanguage().equalsIgnoreCase(UNDEFINED_LANGAUGE))
		{
			return false;
		}

		// we do not translate if the message body is empty
		if(translatedText == null)
		{
			// no translation yet: show it only if the message is in another language and has text
			return detectedLanguage.getLanguage().equals(Locale.getDefault().getLanguage()) || messageBodyText.trim().isEmpty()
					? false : true;
		}
		else
		{
			// show the translation only if the body has text in another language
			// and the translation actually differs from the original text
			return (!messageBodyText.trim().isEmpty() && !detectedLanguage.getLanguage().equals(Locale.getDefault().getLanguage()))
					&& !messageBodyText.equalsIgnoreCase(translatedText);
		}
	}

	public Integer getLikeCount()
	{
		return mLikeCount;
	}

	public Boolean isLikedByMe()
	{
		return mLikedByMe;
	}

	public Boolean getFlagged()
	{
		return mFlagged;
	}

	/**
	 * True if any of the four states holds. Blocked-by-me, filtered and blocked-for-everyone read
	 * null as false.
	 */
	public Boolean isBlocked()
	{
		return isBlockedByMe() || isFiltered() || isBlockedForEveryone() || isRemoved();
	}


	public String getUserId()
	{
		return mUserId;
	}

	/**
	 * The user counts as having liked the message when their uid is a key of the liked map; the
	 * value stored under that key is not read.
	 */
	private boolean isLikedByMe(String uid, Message message)
	{
		if(message.getLiked() == null)
		{
			return false;
		}

		return message.getLiked().containsKey(uid);
	}

	public boolean isBlockedByMe()
	{
		return mBlockedByMe == null ? false : mBlockedByMe;
	}

	public boolean isFiltered()
	{
		return mIsFiltered == null ? false : mIsFiltered;
	}

	public Boolean isRemoved()
	{
		return mIsRemoved;
	}

	public void setIsRemoved(Boolean mIsRemoved)
	{
		this.mIsRemoved = mIsRemoved;
	}

	public String getMediaURI()
	{
		return mMessageBodyMediaURI;
	}

	public void setMessageBodyMediaURI(String messageBodyMediaURI)
	{
		mMessageBodyMediaURI = messageBodyMediaURI;
	}

	public String getMediaType()
	{
		// Gives "NOTYPE" when the constructor found no attachment type with a slash, so this
		// getter never returns null.
		return mMessageBodyMediaType == null ? "NOTYPE" : mMessageBodyMediaType;
	}

	public String getMediaExtension()
	{
		return mMessageBodyMediaExtension;
	}

	public Long getCreationTime()
	{
		return mCreationTime;
	}

	public Integer getLocationLikeRank()
	{
		return mLocationLikeRank;
	}

	public String getUserEmail()
	{
		return mUserEmail;
	}

	public boolean isPromoted()
	{
		return mIsPromotionMessage;
	}

	//region getters
	public String getProfileAvatar()
	{
		return mProfileAvatar;
	}

	public Boolean getFacebookFriend()
	{
		return mIsFacebookFriend;
	}

	public Boolean getLikedByMe()
	{
		return mLikedByMe;
	}
	//endregion

	@Override
	public int hashCode()
	{
		// The hash uses only the id, so rows for the same message hash alike even after their
		// content changes.
		return Objects.hash(getId());
	}

	@Override
	public boolean hasVisibleDifference(ChatRowItem newItem)
	{
		// A non-message item is logged as an error and reported as unchanged.
		if(!(newItem instanceof MessageViewModel))
		{
			Timber.e("the item you're comparing is not of type MessageViewModel.");
			return false;
		}

		MessageViewModel newMessageViewModel = (MessageViewModel) newItem;

		// The like rank counts as a change only when it differs and either side is null or either
		// side is at most 3. Example: 5 to 4 is ignored, 4 to 3 counts, and null to 7 counts.
		return hasVisibleProfileChanges(newMessageViewModel) ||
				hasVisibleMessageChanges(newMessageViewModel) ||
				(!Objects.equals(getLocationLikeRank(), newMessageViewModel.getLocationLikeRank()) &&
						(getLocationLikeRank() == null || newMessageViewModel.getLocationLikeRank() == null ||
						(getLocationLikeRank() <= 3 || newMessageViewModel.getLocationLikeRank() <= 3)));
	}

	/**
	 * Compares the original body, the media, the likes, the flag and the block, remove and filter
	 * states. The translation, the reply data and the party flag are not compared.
	 */
	private boolean hasVisibleMessageChanges(MessageViewModel newMessageViewModel)
	{
		return !Objects.equals(getMessageBodyText(), newMessageViewModel.getMessageBodyText()) ||
				!Objects.equals(getMediaURI(), newMessageViewModel.getMediaURI()) ||
				!Objects.equals(getLikeCount(), newMessageViewModel.getLikeCount()) ||
				!Objects.equals(getLikedByMe(), newMessageViewModel.getLikedByMe()) ||
				!Objects.equals(getFlagged(), newMessageViewModel.getFlagged()) ||
				!Objects.equals(isBlockedByMe(), newMessageViewModel.isBlockedByMe()) ||
				!Objects.equals(isBlockedForEveryone(), newMessageViewModel.isBlockedForEveryone()) ||
				!Objects.equals(isPromoted(), newMessageViewModel.isPromoted()) ||
				!Objects.equals(isRemoved(), newMessageViewModel.isRemoved()) ||
				!Objects.equals(isFiltered(), newMessageViewModel.isFiltered());
	}

	/**
	 * A change in online state is ignored when the new row belongs to the signed-in Firebase user.
	 * A forum status change counts when exactly one side is null, or when both are present and
	 * ForumStatusUtils.haveVisibleDifference reports a difference.
	 */
	private boolean hasVisibleProfileChanges(MessageViewModel newMessageViewModel)
	{
		return !Objects.equals(mUserAccessLevel, newMessageViewModel.mUserAccessLevel) ||
				(!Objects.equals(getOnline(), newMessageViewModel.getOnline())
						&& !newMessageViewModel.getUserId().equals(FirebaseAuth.getInstance().getUid())) ||
				!Objects.equals(getProfileAvatar(), newMessageViewModel.getAvatar()) ||
				!Objects.equals(getUserName(), newMessageViewModel.getUserName()) ||
				!Objects.equals(getFacebookFriend(), newMessageViewModel.getFacebookFriend()) ||
				(!Objects.equals(getForumStatus(), newMessageViewModel.getForumStatus())
						&& (((getForumStatus() == null) ^ (newMessageViewModel.getForumStatus() == null))
						|| ForumStatusUtils.haveVisibleDifference(getForumStatus(), newMessageViewModel.getForumStatus())));
	}

	public Integer getUserAccessLevel()
	{
		return mUserAccessLevel;
	}

	public boolean isIsInYourParty()
	{
		return mIsInYourParty;
	}

	public void setIsTranslationEnabled(boolean isTranslationEnabled)
	{
		this.mIsTranslationEnabled = isTranslationEnabled;
	}


	/**
	 * Changes only the liked flag; mLikeCount keeps the count taken at construction.
	 */
	public void setIsLikedByMe(boolean isLikedByMe)
	{
		this.mLikedByMe = isLikedByMe;
	}

	public boolean isBlockedForEveryone()
	{
		return mIsBlockedForEveryone == null ? false : mIsBlockedForEveryone;
	}

	public ReplyData getReplyData()
	{
		return mReplyData;
	}

	public void setIsReplyingToThisItem(boolean isReplyingToThisItem)
	{
		mIsReplyingToThisItem = isReplyingToThisItem;
	}

	public boolean isReplyingToThisItem()
	{
		return mIsReplyingToThisItem;
	}

	public boolean containsChatPoll()
	{
		return !TextUtilsKt.isBlank(mChatPollId);
	}

	/**
	 * Throws IllegalStateException unless containsChatPoll() is true, so callers check
	 * containsChatPoll() first.
	 */
	public String getChatPollId()
	{
		if(!containsChatPoll())
		{
			throw new IllegalStateException("Tried to get chat poll but this message doesn't contain a chat poll.");
		}
		return mChatPollId;
	}
}
