/*
 * Wraps the report-words activity for AndroidAnnotations. It reads a string array of words from
 * the launching intent, links the back, skip and send buttons to the base class's handlers once a
 * layout is set, and offers IntentBuilder_ for starting the screen. In onCreate, this instance's
 * notifier is made current so that init_ can register the activity with it. Extras and the
 * presenter are injected before super.onCreate runs, and the later setContentView fires the
 * notifier, which leads to onViewChanged.
 */
package nl.zalnefen.livelife.ui.reportwords;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReportWordsActivity_
        extends ReportWordsActivity
        implements HasViews, OnViewChangedListener
{

    public final static String WORDS_EXTRA = "words";
    /**
     * Belongs to this instance; each setContentView overload fires it, so onViewChanged runs again
     * after every new layout.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener acts on the static current notifier, so this activity's
        // notifier is swapped in for init_ and the previous one is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so words and the presenter are already set when the base
        // class's onCreate code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the notifier is restored; this overload fires onViewChangedNotifier_, which
        // binds the buttons and then calls onViewsInitialized.
        setContentView(R.layout.activity_report_words);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so asking for the wrong view type fails with a ClassCastException
        // at the caller's assignment; an unknown id yields null.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        injectPresenter();
    }

    @Override
    public void setContentView(int layoutResID) {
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

    public static nl.zalnefen.livelife.ui.reportwords.ReportWordsActivity_.IntentBuilder_ intent(Context context) {
        return new nl.zalnefen.livelife.ui.reportwords.ReportWordsActivity_.IntentBuilder_(context);
    }

    public static nl.zalnefen.livelife.ui.reportwords.ReportWordsActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new nl.zalnefen.livelife.ui.reportwords.ReportWordsActivity_.IntentBuilder_(fragment);
    }

    public static nl.zalnefen.livelife.ui.reportwords.ReportWordsActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new nl.zalnefen.livelife.ui.reportwords.ReportWordsActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        View back = hasViews.internalFindViewById(R.id.back);
        View skip = hasViews.internalFindViewById(R.id.button_skip);
        View send = hasViews.internalFindViewById(R.id.send_button);
        // A lookup returns null when the layout lacks that id; the null checks then leave that
        // button without a listener instead of failing.
        if (back!= null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    ReportWordsActivity_.this.onBackButtonClicked();
                }
            });
        }
        if (skip!= null) {
            skip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    ReportWordsActivity_.this.handleSkipClick();
                }
            });
        }
        if (send!= null) {
            send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    ReportWordsActivity_.this.handleSendClick();
                }
            });
        }
        onViewsInitialized();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // When the key is absent, words keeps its current value, so a later setIntent without
            // the extra does not clear it.
            if (extras_.containsKey("words")) {
                words = extras_.getStringArray("words");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so that words follows the new intent.
        injectExtras_();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<nl.zalnefen.livelife.ui.reportwords.ReportWordsActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ReportWordsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ReportWordsActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), ReportWordsActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Picks the most specific starter: a support fragment, then a platform fragment, then
            // an Activity context; only the support-fragment path does not pass lastOptions.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive a result, so the request code is
                        // dropped and the screen starts with a plain startActivity.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public nl.zalnefen.livelife.ui.reportwords.ReportWordsActivity_.IntentBuilder_ words(String[] words) {
            // Uses the same key that injectExtras_ reads, so words(new String[]{"a", "b"}) gives
            // the opened screen a words array of length 2.
            return super.extra("words", words);
        }

    }

}
