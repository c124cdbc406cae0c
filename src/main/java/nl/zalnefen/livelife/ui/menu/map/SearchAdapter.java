/*
 * Recycler adapter of location rows that can be narrowed by a search string, matched without
 * regard to case against each location's name or address. setItems keeps the full list as the
 * filter source, and getFilter computes a subset from it and shows that subset. The current search
 * text is kept in the adapter and passed to every row as it binds.
 */
package nl.zalnefen.livelife.ui.menu.map;

import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import nl.zalnefen.livelife.ui.base.adapter.BaseRecyclerViewAdapter;
import nl.zalnefen.livelife.ui.base.adapter.ViewWrapper;
import nl.zalnefen.livelife.ui.menu.locations.LocationViewModel;
import nl.zalnefen.livelife.ui.menu.map.views.SearchLocationView;
import nl.zalnefen.livelife.ui.menu.map.views.SearchLocationView_;

public class SearchAdapter extends BaseRecyclerViewAdapter< LocationViewModel, SearchLocationView > implements Filterable
{
    /**
     * Last filter result; it refers either to a new list or, for a blank query, to unFilteredData
     * itself.
     */
    private List< LocationViewModel >                  filteredData   = new ArrayList<>( );
    /**
     * Source list that every filter pass searches; it is the caller's list reference, not a copy.
     */
    private List< LocationViewModel >                  unFilteredData = new ArrayList<>( );
    private String                                     mSearchText;
    private SearchLocationView.SearchLocationListener  searchLocationListener;


    @Override
    protected SearchLocationView onCreateItemView( ViewGroup parent, int viewType ) {
        return SearchLocationView_.build( parent.getContext( ) );
    }

    /**
     * The search text is passed before bind, so the row has the current query when it binds; the
     * listener is set on every bind because row views are reused.
     */
    @Override
    public void onBindViewHolder( @NonNull ViewWrapper< SearchLocationView > holder, final int position ) {
        holder.getView( ).setSearchText( mSearchText );
        holder.getView( ).bind( getItem( position ), getItemCount( ), position );
        holder.getView( ).setListener( searchLocationListener );
    }

    public void setSearchLocationListener( SearchLocationView.SearchLocationListener searchLocationListener ) {
        this.searchLocationListener = searchLocationListener;
    }

    public void setSearchText( String mSearchText ) {
        this.mSearchText = mSearchText;
    }

    @Override
    public void setItems( List< LocationViewModel > items ) {
        this.unFilteredData = items;
        this.items.clear( );
        this.items.addAll( items );
        notifyDataSetChanged( );
    }

    @Override
    public Filter getFilter( ) {
        return new Filter( )
        {
            // Android's Filter runs this step off the main thread; it saves the query on the
            // adapter so rows bound after publishResults get the same text.
            @Override
            protected FilterResults performFiltering( CharSequence charSequence ) {
                String searchText = charSequence.toString( );
                setSearchText( searchText );
                filteredData = getFilteredData( searchText );
                FilterResults filterResults = new FilterResults( );
                filterResults.values = filteredData;
                filterResults.count = filteredData.size( );
                return filterResults;
            }

            @Override
            protected void publishResults( CharSequence charSequence, FilterResults filterResults ) {
                // Show the filtered list without replacing the unfiltered source data
                setItems( ( List< LocationViewModel > ) filterResults.values, true );
            }
        };
    }

    /**
     * A null, empty or whitespace-only query returns the full source list unchanged. Otherwise
     * both the query and each field are lowercased before the contains test, so "park" matches a
     * location named "City Park".
     */
    public List< LocationViewModel > getFilteredData( String searchText ) {
        List< LocationViewModel > temp = unFilteredData;
        if( searchText == null || searchText.trim( ).isEmpty( ) ) return unFilteredData;
        // The Rx chain streams the list, keeps the matching items, collects them and blocks until
        // done, so the method returns the finished list in the order of the source.
        return Single.just( temp )
            .flatMap( data -> Flowable.fromIterable( data )
                .filter( result -> result.getLocation( )
                    .getName( )
                    .toLowerCase( )
                    .contains( searchText.toLowerCase( ) ) ||
                    result.getLocation( )
                        .getAddress( )
                        .toLowerCase( )
                        .contains( searchText.toLowerCase( ) ) )
                .toList( ) )
            .blockingGet( );
    }
}
