/*
 * Feeds the profile's event rows to a RecyclerView. setEventViewModels records the item count that
 * getItemCount reports and hands the items to the base adapter. Each position gets its own view
 * type, so each created view is stored at its position in mLayouts, and updateLanguageStrings can
 * reach every created row. Item clicks pass through this adapter to an optional listener.
 */
package nl.zalnefen.livelife.ui.menu.profile.event;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import nl.zalnefen.livelife.ui.base.adapter.BaseRecyclerViewAdapter;
import nl.zalnefen.livelife.ui.base.adapter.ViewWrapper;

public class ProfileEventsAdapter extends BaseRecyclerViewAdapter<EventViewModel, ProfileEventViewImpl> implements ProfileEventViewImpl.ProfileEventViewListener
{
	// The total amount to be represented by this recyclerview adapter
	private int mTotal = 0;

	// Language strings, passed to every created ProfileEventView
	private Map<String, String> mLanguageStrings;

	// List ProfileEventViews, so you can retrieve and update the language strings manually after they've been inflated
	private List<ProfileEventViewImpl> mLayouts;

	private ProfileEventViewImpl.ProfileEventViewListener mListener;

	public ProfileEventsAdapter(final Map<String, String> languageStrings)
	{
		super();
		mLanguageStrings = languageStrings;
		mLayouts = new ArrayList<>();

	}

	@Override
	protected ProfileEventViewImpl onCreateItemView(ViewGroup parent, int viewType)
	{
		ProfileEventViewImpl view = ProfileEventViewImpl_.build(parent.getContext());

		// mLayouts is indexed by viewType, which equals the position. For viewType 3 with one
		// entry present, nulls are added at 1 and 2 and the view goes at 3; an existing slot is
		// overwritten.
		if (mLayouts.size() > viewType)
		{
			mLayouts.set(viewType, view);
		}
		else
		{
			while (mLayouts.size() < viewType)
			{
				mLayouts.add(null);
			}
			mLayouts.add(view);
		}

		view.setLanguageStrings(mLanguageStrings);
		view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		return view;
	}

	@Override
	public void onBindViewHolder(@NonNull ViewWrapper<ProfileEventViewImpl> holder, int position)
	{
		ProfileEventViewImpl view = holder.getView();
		view.setListener(this);
		EventViewModel itemLocation = getItem(position);
		view.bind(itemLocation);
	}
	@Override
	public int getItemViewType(int position)
	{
		// Returning the position gives every row its own type, so a view is never reused for
		// another position and its mLayouts slot stays correct.
		return position;
	}
	@Override
	public int getItemCount()
	{
		return mTotal;
	}
	@Override
	public void setItems(List<EventViewModel> items)
	{
		// Direct calls are refused so that mTotal always matches the items handed to the base
		// adapter.
		throw new UnsupportedOperationException("Use setItemsLocation instead");
	}

	@Override
	public void onEventClicked(EventViewModel eventViewModel, ProfileEventViewImpl view)
	{
		if (mListener != null)
		{
			mListener.onEventClicked(eventViewModel, view);
		}
	}


	public void setListener(ProfileEventViewImpl.ProfileEventViewListener listener)
	{
		mListener = listener;
	}

	void updateLanguageStrings()
	{
		// Null slots are positions whose view has not been created yet.
		for (ProfileEventViewImpl view : mLayouts)
		{
			if (view != null)
			{
				view.updateLanguageStrings();
			}
		}
	}

	void setEventViewModels(List<EventViewModel> eventViewModels)
	{
		// A null list throws here, before the base adapter is touched.
		mTotal = eventViewModels.size();
		super.setItems(eventViewModels);
	}
}
