/*
 * Activity subclass that builds the choose-chat screen and connects its views to
 * ChooseChatActivity. onCreate registers this activity on a private notifier, injects the
 * presenter, runs the base onCreate and then sets the layout. Every setContentView variant fires
 * the notifier, which runs onViewChanged to attach the back, cancel and search-field handlers
 * before onViewsInitialized and afterViews. IntentBuilder_ starts the screen from a context, a
 * platform fragment or an androidx fragment.
 */
package nl.zalnefen.livelife.ui.choose_chat;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChooseChatActivity_
    extends ChooseChatActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The private notifier is current only while init_ and super.onCreate run, so listeners
        // registered in that window attach to it. It is restored before setContentView, which uses
        // the field directly.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_choose_chat);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs before super.onCreate, so the presenter is injected by the time the base onCreate
        // executes.
        injectPresenter();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Notifying after the layout is set lets onViewChanged find the views. Each call notifies
        // again, so calling setContentView twice runs onViewChanged twice. That adds a second
        // TextWatcher and runs afterViews again.
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    /**
     * Takes an android.app.Fragment, whose activity becomes the builder's context.
     */
    public static IntentBuilder_ intent(Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    /**
     * The androidx overload is kept separate so startForResult can start the activity through that
     * fragment.
     */
    public static IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        View view_back = hasViews.internalFindViewById(R.id.back);
        View view_cancelButton = hasViews.internalFindViewById(R.id.cancelLocationSearch);
        // Each lookup may return null when the layout lacks the id. That handler is then skipped
        // without error.
        if (view_back!= null) {
            view_back.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ChooseChatActivity_.this.onBackButtonClicked();
                }

            });
        }
        if (view_cancelButton!= null) {
            view_cancelButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ChooseChatActivity_.this.cancelClicked();
                }

            });
        }
        TextView view_searchField = hasViews.internalFindViewById(R.id.locationSearchEditText);
        if (view_searchField!= null) {
            // Only afterTextChanged forwards the text; the other two callbacks do nothing.
            view_searchField.addTextChangedListener(new TextWatcher() {


                @Override
                public void afterTextChanged(Editable s) {

                    ChooseChatActivity_.this.afterTextChange$app_prodRelease((s));

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

            });
        }
        // Runs after all handlers are attached, so both methods see views that are already wired.
        onViewsInitialized();
        afterViews();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ChooseChatActivity_.IntentBuilder_>
    {

        /**
         * At most one of these is set, depending on which constructor was used. startForResult
         * checks them to decide which object starts the activity.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ChooseChatActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ChooseChatActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), ChooseChatActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
