/*
 * Subclass that inflates view_location_event_item into ProfileEventViewImpl, copies the child
 * views into the parent's fields and routes clicks on the parent view to onEventClicked. The build
 * factories call onFinishInflate at once, so the views exist before bind is called. Each
 * constructor registers the instance with its own notifier, and inflation fires that notifier,
 * which calls onViewChanged.
 */
package nl.zalnefen.livelife.ui.menu.profile.event;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProfileEventViewImpl_ extends ProfileEventViewImpl
		implements HasViews, OnViewChangedListener
{

	/**
	 * Keeps the layout from being inflated twice: build calls onFinishInflate itself, and the
	 * framework calls it again when the view comes from XML.
	 */
	private boolean alreadyInflated_ = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public ProfileEventViewImpl_(Context context)
	{
		super(context);
		init_();
	}

	public ProfileEventViewImpl_(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init_();
	}

	public static ProfileEventViewImpl build(Context context, AttributeSet attrs)
	{
		ProfileEventViewImpl_ instance = new ProfileEventViewImpl_(context, attrs);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate()
	{
		if (!alreadyInflated_)
		{
			alreadyInflated_ = true;
			inflate(getContext(), R.layout.view_location_event_item, this);
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	private void init_()
	{
		// Swaps in this instance's notifier as the current one so that the registration lands on
		// it, then puts the previous notifier back.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id)
	{
		// The cast is unchecked, so a wrong target type fails only at the assignment, with a
		// ClassCastException.
		return (T) findViewById(id);
	}

	public static ProfileEventViewImpl build(Context context)
	{
		ProfileEventViewImpl_ instance = new ProfileEventViewImpl_(context);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onViewChanged(HasViews hasViews)
	{
		mEventBackground = hasViews.internalFindViewById(R.id.event_background);
		mEventTitle = hasViews.internalFindViewById(R.id.event_title);
		mEventLocationName = hasViews.internalFindViewById(R.id.event_location_name);
		mEventDate = hasViews.internalFindViewById(R.id.event_date);
		mPeopleAttendingCount = hasViews.internalFindViewById(R.id.people_attending_count);
		View view_parent = hasViews.internalFindViewById(R.id.parent);
		// When the layout has no R.id.parent view, no click handler is attached.
		if (view_parent != null)
		{
			view_parent.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					ProfileEventViewImpl_.this.onEventClicked();
				}
			});
		}

	}

}
