/*
 * Extends ChatActivity with AndroidAnnotations wiring. During onCreate it reads the location, room
 * metadata and transition-name extras and injects the presenter; it then sets the chat layout,
 * which triggers onViewChanged to attach click handlers and call onViewsInitialized. Several
 * view-update methods are passed through UiThreadExecutor so the ChatActivity versions run on the
 * UI thread. The nested IntentBuilder_ writes the same extra keys that injectExtras_ reads, and
 * starts the activity from a context, a platform fragment or a support fragment.
 */
package nl.zalnefen.livelife.ui.chat;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.models.Location;
import nl.zalnefen.livelife.data.models.RoomMetadata;
import nl.zalnefen.livelife.ui.chat.stylizedpreview.PreviewData;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.jetbrains.annotations.NotNull;

public final class ChatActivity_ extends ChatActivity
    implements HasViews, OnViewChangedListener {

  /**
   * These three keys are shared by IntentBuilder_, which writes the extras, and injectExtras_,
   * which reads them. If only one side changes, the matching field stays unset.
   */
  public static final String LOCATION_EXTRA = "location";

  public static final String ROOM_META_DATA_EXTRA = "roomMetaData";

  public static final String TRANSITION_NAMES_EXTRA = "transitionNames";

  /**
   * Holds the listeners registered during init_ and notifies them each time a content view is set.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Makes this activity's notifier the current one so the registration in init_ lands on it,
    // then puts the previous notifier back afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Runs before super.onCreate so the extras and presenter are already in place when
    // ChatActivity's onCreate runs.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout here fires onViewChanged, so click handlers are attached and
    // onViewsInitialized runs only after the superclass onCreate has finished.
    setContentView(R.layout.activity_chat);
  }

  @Override
  @SuppressWarnings({
    "unchecked",
    "TypeParameterUnusedInFormals"
  })
  public <T extends View> T internalFindViewById(int id) {
    // The cast is unchecked: asking for the wrong view type fails with a ClassCastException at the
    // point where the caller assigns the result.
    return (T) findViewById(id);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectExtras_();
    injectPresenter();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Every setContentView overload notifies, so replacing the layout by any route wires the click
    // handlers again.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static ChatActivity_.IntentBuilder_ intent(Context context) {
    return new ChatActivity_.IntentBuilder_(context);
  }

  public static ChatActivity_.IntentBuilder_ intent(Fragment fragment) {
    return new ChatActivity_.IntentBuilder_(fragment);
  }

  public static ChatActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
    return new ChatActivity_.IntentBuilder_(fragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    {
      // Each handler is attached only if its view exists in the current layout; a layout without
      // one of these ids is skipped silently.
      View view = hasViews.internalFindViewById(R.id.back);
      if (view != null) {
        view.setOnClickListener(new View.OnClickListener() {

          @Override
          public void onClick(View view) {
            ChatActivity_.this.onBackButtonClicked();
          }

        }
        );
      }
    }
    {
      View view = hasViews.internalFindViewById(R.id.chatUnreadMessages);
      if (view != null) {
        view.setOnClickListener(new View.OnClickListener() {

          @Override
          public void onClick(View view) {
            ChatActivity_.this.onUnreadMessageButtonClick();
          }

        }
        );
      }
    }
    {
      View view = hasViews.internalFindViewById(R.id.chatButtonAddAttachment);
      if (view != null) {
        view.setOnClickListener(new View.OnClickListener() {

          @Override
          public void onClick(View view) {
            ChatActivity_.this.onAddAttachmentClick$app_prodRelease();
          }

        }
        );
      }
    }
    {
      View view = hasViews.internalFindViewById(R.id.chatButtonSend);
      if (view != null) {
        view.setOnClickListener(new View.OnClickListener() {

          @Override
          public void onClick(View view) {
            ChatActivity_.this.onSendMessageClick$app_prodRelease();
          }

        }
        );
      }
    }
    {
      // The send and the confirm button both trigger the same send action.
      View view = hasViews.internalFindViewById(R.id.chatButtonConfirm);
      if (view != null) {
        view.setOnClickListener(new View.OnClickListener() {

          @Override
          public void onClick(View view) {
            ChatActivity_.this.onSendMessageClick$app_prodRelease();
          }

        }
        );
      }
    }
    {
      View view = hasViews.internalFindViewById(R.id.deleteAllBinIcon);
      if (view != null) {
        view.setOnClickListener(new View.OnClickListener() {

          @Override
          public void onClick(View view) {
            ChatActivity_.this.onDeleteAllBinClick();
          }

        }
        );
      }
    }
    {
      View view = hasViews.internalFindViewById(R.id.deleteAllCancel);
      if (view != null) {
        view.setOnClickListener(new View.OnClickListener() {

          @Override
          public void onClick(View view) {
            ChatActivity_.this.onCancelDeleteAllClick();
          }

        }
        );
      }
    }
    {
      View view = hasViews.internalFindViewById(R.id.chatTranslateInfo);
      if (view != null) {
        view.setOnClickListener(new View.OnClickListener() {

          @Override
          public void onClick(View view) {
            ChatActivity_.this.showTranslateInfoWindow();
          }

        }
        );
      }
    }
    {
      View view = hasViews.internalFindViewById(R.id.shareChat);
      if (view != null) {
        view.setOnClickListener(new View.OnClickListener() {

          @Override
          public void onClick(View view) {
            ChatActivity_.this.shareChat();
          }

        }
        );
      }
    }
    // Runs after all click handlers are set, on every view change and not only the first.
    onViewsInitialized();
  }

  private void injectExtras_() {
    Bundle extras_ = getIntent().getExtras();
    // Nothing is read when the intent has no extras, and any field whose key is missing keeps its
    // previous value.
    if (extras_!= null) {
      if (extras_.containsKey(LOCATION_EXTRA)) {
        location = ((Location) extras_.getSerializable(LOCATION_EXTRA));
      }
      if (extras_.containsKey(ROOM_META_DATA_EXTRA)) {
        roomMetaData = ((RoomMetadata) extras_.getSerializable(ROOM_META_DATA_EXTRA));
      }
      if (extras_.containsKey(TRANSITION_NAMES_EXTRA)) {
        transitionNames = extras_.getStringArray(TRANSITION_NAMES_EXTRA);
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    // Reads the extras again so a new intent overwrites the fields whose keys it carries.
    super.setIntent(newIntent);
    injectExtras_();
  }

  @Override
  public void addSentMessagePreview(@NotNull final MessageViewModel messageViewModel) {
    // Hands the superclass call to UiThreadExecutor with zero delay, so it runs on the UI thread
    // even when called from another thread. The four methods below follow the same pattern.
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        ChatActivity_.super.addSentMessagePreview(messageViewModel);
      }
    }, 0L);
  }

  @Override
  public void revertFailedLike(@NotNull final String message, final boolean positive) {
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        ChatActivity_.super.revertFailedLike(message, positive);
      }
    }, 0L);
  }

  @Override
  public void showTranslateContainer(final boolean shouldShow) {
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        ChatActivity_.super.showTranslateContainer(shouldShow);
      }
    }, 0L);
  }

  @Override
  public void showStylizedPreviewPreview(@NotNull final PreviewData previewData) {
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        ChatActivity_.super.showStylizedPreviewPreview(previewData);
      }
    }, 0L);
  }

  @Override
  public void hideStylizedPreviewPreview() {
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        ChatActivity_.super.hideStylizedPreviewPreview();
      }
    }, 0L);
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<ChatActivity_.IntentBuilder_> {

    /**
     * The matching constructor sets at most one of the two fragment fields, and startForResult
     * checks them to decide who starts the activity.
     */
    private Fragment fragment_;

    private androidx.fragment.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, ChatActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), ChatActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
      super(fragment.getActivity(), ChatActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // Chooses who starts the activity in this order: support fragment, platform fragment, an
      // Activity context, then any other context. The support fragment path passes no options
      // bundle.
      if (fragmentSupport_!= null) {
        fragmentSupport_.startActivityForResult(intent, requestCode);
      } else {
        if (fragment_!= null) {
          fragment_.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          if (context instanceof Activity) {
            ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
          } else {
            // A context that is not an Activity cannot receive a result, so here the request code
            // is dropped and the activity is simply started.
            context.startActivity(intent, lastOptions);
          }
        }
      }
      return new PostActivityStarter(context);
    }

    public ChatActivity_.IntentBuilder_ location(Location location) {
      return super.extra(LOCATION_EXTRA, location);
    }

    public ChatActivity_.IntentBuilder_ roomMetaData(RoomMetadata roomMetaData) {
      return super.extra(ROOM_META_DATA_EXTRA, roomMetaData);
    }

    public ChatActivity_.IntentBuilder_ transitionNames(String[] transitionNames) {
      return super.extra(TRANSITION_NAMES_EXTRA, transitionNames);
    }

  }
}
