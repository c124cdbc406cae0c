/*
 * Subclass of AboutFragment that binds its views and clicks directly and creates instances through
 * a builder. onCreate registers this object with its own view-change notifier and injects the
 * presenter. onCreateView keeps the root view, and onViewCreated then fires onViewChanged, which
 * fills the TextView fields, attaches click listeners and calls afterViewsInitialized.
 * onDestroyView clears the root and every view field, so lookups return null until the next
 * onCreateView.
 */
package nl.zalnefen.livelife.ui.menu.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AboutFragment_
    extends AboutFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener adds to whichever notifier is current, so init_ must run
        // while this instance's notifier is swapped in. The previous notifier is restored
        // afterwards so outer code keeps its own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // Null before onCreateView has stored a root and after onDestroyView has cleared it, so
        // callers must handle null.
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // When the base class supplies no view, this falls back to inflating fragment_about
        // without attaching it, and the container adds it.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_about, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the references so the destroyed view tree is not held; the fields are rebound on
        // the next onViewChanged.
        contentView_ = null;
        aboutTitleView = null;
        fragmentTitle = null;
        designByView = null;
        aboutBodyView = null;
        designTitle = null;
        feedBackTitle = null;
        emailLinkView = null;
        termsText = null;
        privacyText = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the root is stored, so internalFindViewById inside onViewChanged sees the new
        // layout.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view missing from the layout gives null here, and its field stays null.
        aboutTitleView = ((TextView) hasViews.internalFindViewById(R.id.about_title));
        fragmentTitle = ((TextView) hasViews.internalFindViewById(R.id.fragment_title));
        designByView = ((TextView) hasViews.internalFindViewById(R.id.design_by_view));
        aboutBodyView = ((TextView) hasViews.internalFindViewById(R.id.about_body));
        designTitle = ((TextView) hasViews.internalFindViewById(R.id.design_title));
        feedBackTitle = ((TextView) hasViews.internalFindViewById(R.id.feedback_title));
        emailLinkView = ((TextView) hasViews.internalFindViewById(R.id.email_link));
        termsText = ((TextView) hasViews.internalFindViewById(R.id.terms_text));
        privacyText = ((TextView) hasViews.internalFindViewById(R.id.privacy_text));
        View view_menu = hasViews.internalFindViewById(R.id.menu);
        View view_bottom_terms = hasViews.internalFindViewById(R.id.bottom_terms_view);
        View view_bottom_privacy = hasViews.internalFindViewById(R.id.bottom_privacy_view);
        View view_feedback_email = hasViews.internalFindViewById(R.id.feedback_email);
        View view_web_link = hasViews.internalFindViewById(R.id.web_link);
        // Each listener is attached only when its view exists, so a layout without one of these
        // ids simply has no click handler for it.
        if (view_menu!= null) {
            view_menu.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AboutFragment_.this.onMenuButtonClicked();
                }

            }
            );
        }
        if (view_bottom_terms!= null) {
            view_bottom_terms.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AboutFragment_.this.onFooterClick(view);
                }

            }
            );
        }
        if (view_bottom_privacy!= null) {
            view_bottom_privacy.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AboutFragment_.this.onFooterClick(view);
                }

            }
            );
        }
        if (view_feedback_email!= null) {
            view_feedback_email.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AboutFragment_.this.emailClick();
                }

            }
            );
        }
        if (view_web_link!= null) {
            view_web_link.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // The cast requires web_link to be a TextView; any other view type throws
                    // ClassCastException on tap.
                    AboutFragment_.this.clickWebsite(((TextView) view));
                }

            }
            );
        }
        // Called last, after every field and listener is set, so follow-up code can use the views.
        afterViewsInitialized();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<AboutFragment_.FragmentBuilder_, AboutFragment>
    {


        @Override
        public AboutFragment build() {
            AboutFragment_ fragment_ = new AboutFragment_();
            // Hands over the argument bundle built up by the builder's setters.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
