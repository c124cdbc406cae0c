/*
 * Shows one story column: the user's profile picture and name, a background for the least recent
 * story item, and a relative time label. bind stores the view model and fills every part;
 * setLanguageStrings re-renders only the time label, so the language map may arrive before or
 * after bind. The background path depends on the MIME type. GIFs load through an auto-playing
 * Fresco controller, video starts a thumbnail task whose callbacks swap views, and PNG or JPEG
 * load by URI, with a fixed fallback URI for other types or missing URLs.
 */
package nl.zalnefen.livelife.ui.menu.news_feed.stories;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

import java.util.Locale;
import java.util.Map;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.models.StoryItem;
import nl.zalnefen.livelife.ui.chat.messagecontent.RadiusImageView;
import nl.zalnefen.livelife.ui.stories.StoriesViewModel;
import nl.zalnefen.livelife.ui.utils.TimeUtils;
import nl.zalnefen.livelife.ui.video.VideoURLThumbnailTask;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_story)
public class StoriesColumn extends ConstraintLayout implements VideoURLThumbnailTask.IURLThumbnailListener {
    private static final String TAG = "StoriesColumn";
    @ViewById(R.id.story_view_background)
    SimpleDraweeView mBackground;

    @ViewById(R.id.story_view_thumbnail)
    RadiusImageView mThumbnailView;

    @ViewById(R.id.loading_circle)
    ProgressBar mLoadingCircle;


    @ViewById(R.id.story_view_profile_picture)
    SimpleDraweeView mProfilePicture;

    @ViewById(R.id.story_view_profile_name)
    TextView mProfileName;

    @ViewById(R.id.story_view_time_text)
    TextView mTime;

    private VideoURLThumbnailTask mThumbnailLoadingTask;

    public StoriesColumn(Context context) {
        super(context);
    }

    private StoriesViewModel mViewModel;
    public void bind(final StoriesViewModel viewModel) {
        mViewModel = viewModel;

        // The background and the time label both come from the least recent story item, not the
        // newest.
        final StoryItem leastRecentStory = viewModel.getLeastRecentStoryItem();

        // A missing name is shown as empty text.
        final String profileName = mViewModel.getUserName() == null ? "" : mViewModel.getUserName();

        // A null profile URL returns early and leaves whatever picture the view already showed.
        showProfileImage(mViewModel.getUserProfileImgUrl());
        showBackgroundImage(leastRecentStory.getFileUrl(), leastRecentStory.getFileType());
        updateTimeAgo(mViewModel.getLeastRecentStoryItem().getTimestamp());

        mProfileName.setText(profileName);
    }

    public void setLanguageStrings(Map<String, String> languageStrings) {
        mLanguageStrings = languageStrings;

        if (mViewModel != null) {
            updateTimeAgo(mViewModel.getLeastRecentStoryItem().getTimestamp());
        }
    }

    private void showBackgroundImage(final String url, final String fileType) {
        // Every load starts in the spinner state, and each branch below hides the spinner once it
        // shows something.
        mLoadingCircle.setVisibility(VISIBLE);
        mBackground.setVisibility(GONE);
        mThumbnailView.setVisibility(GONE);
        // For video, the thumbnail task starts and the else branch below also runs. showImage
        // finds no PNG or JPEG type and shows the fallback image until onThumbnailLoaded hides the
        // background and shows the thumbnail.
        if ("video/mp4".equalsIgnoreCase(fileType)) {
            showThumbnail(url, fileType);
        }

        if ("image/gif".equalsIgnoreCase(fileType)) {
            showGif(url);
        } else {
            showImage(url, fileType);
        }
    }

    private void showImage(final String url, final String fileType) {

        final Uri uri;

        // Only PNG or JPEG with a non-null URL loads directly; for example, image/webp or a null
        // URL falls back to the fixed URI.
        boolean isValidImageType = url!=null && isValidImageType(fileType);
        if (!isValidImageType) {
            uri = Uri.parse("https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/tutorials%2F-LNK2IfXjIOxpfxA0fe4%2Fbackground?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        }else {
            uri = Uri.parse(url);
        }

        mBackground.setVisibility(VISIBLE);
        mLoadingCircle.setVisibility(GONE);
        mBackground.setImageURI(uri);
    }

    private void showGif(final String url) {

        mBackground.setVisibility(VISIBLE);

        // Without a URL, the GIF path uses the same fixed URI and builds no controller.
        if (url == null) {
            mBackground.setImageURI(Uri.parse("https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/tutorials%2F-LNK2IfXjIOxpfxA0fe4%2Fbackground?alt=media&token=YOUR_DOWNLOAD_TOKEN"));
            mLoadingCircle.setVisibility(GONE);
            mThumbnailView.setVisibility(GONE);
            return;
        }

        // Auto-play starts the animation as soon as frames are available.
        final PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(url))
                .setAutoPlayAnimations(true);
        controller.setControllerListener(new ControllerListener<ImageInfo>() {
            @Override
            public void onSubmit(String id, Object callerContext) {
                // Nothing to do
            }

            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                updateAspectRation(imageInfo);
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                updateAspectRation(imageInfo);
            }

            // Runs for both intermediate and final images, so the spinner goes at the first
            // decoded frame and the ratio follows the latest size; for example, 400 by 200 gives
            // 2.0.
            private void updateAspectRation(ImageInfo imageInfo) {
                // Remove loading spinner and thumbnail if we have it.
                mLoadingCircle.setVisibility(GONE);
                mThumbnailView.setVisibility(GONE);

                mBackground.setAspectRatio((float) imageInfo.getWidth() / imageInfo.getHeight());

                // Corners of radius 50 are rounded by painting them in the white overlay color
                // rather than by clipping.
                RoundingParams params = RoundingParams.fromCornersRadius(50);
                params.setRoundingMethod(RoundingParams.RoundingMethod.OVERLAY_COLOR);
                params.setOverlayColor(getContext().getResources().getColor(R.color.white));
                params.setRoundAsCircle(false);
                mBackground.getHierarchy().setRoundingParams(params);
            }

            // On failure the spinner stays visible, because on this path only updateAspectRation
            // hides it.
            @Override
            public void onIntermediateImageFailed(String id, Throwable throwable) {
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
            }

            @Override
            public void onRelease(String id) {
                // Not interesting
            }
        });
        mBackground.setController(controller.build());
    }

    private void showProfileImage(final String url) {
        if (url == null) {
            return;
        }
        Uri uri = Uri.parse(url);
        mProfilePicture.setImageURI(uri);
    }

    /**
     * fileType is not passed on. The task gets only the URL and this view as listener, and it runs
     * on the shared thread pool rather than the serial executor.
     */
    private void showThumbnail(final String url, final String fileType) {

        mThumbnailLoadingTask = new VideoURLThumbnailTask(url, this);
        mThumbnailLoadingTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private boolean isValidImageType(final String fileType) {
        if (fileType == null) {
            return false;
        }

        // Matching ignores case, so IMAGE/JPEG counts too.
        return "image/png".equalsIgnoreCase(fileType) || "image/jpeg".equalsIgnoreCase(fileType);
    }

    @Override
    public void onThumbnailLoaded(final String url, final Bitmap bitmap) {
        // The background is hidden so the thumbnail bitmap takes its place.
        mBackground.setVisibility(GONE);
        mThumbnailView.setVisibility(VISIBLE);
        mLoadingCircle.setVisibility(GONE);
        mThumbnailView.get().setImageBitmap(bitmap);
    }

    @Override
    public void onLoadThumbnailFailed(final String url) {
        // Uses the same fallback URI as showImage and showGif, shown in the background view.
        Uri uri = Uri.parse("https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/tutorials%2F-LNK2IfXjIOxpfxA0fe4%2Fbackground?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        mBackground.setVisibility(VISIBLE);
        mThumbnailView.setVisibility(GONE);
        mLoadingCircle.setVisibility(GONE);
        mBackground.setImageURI(uri);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the task only while it is still running when the view leaves the window; the
        // reference is cleared either way.
        if (mThumbnailLoadingTask != null && mThumbnailLoadingTask.getStatus() == AsyncTask.Status.RUNNING) {
            mThumbnailLoadingTask.cancel(true);
        }
        mThumbnailLoadingTask = null;
        super.onDetachedFromWindow();
    }

    private Map<String, String> mLanguageStrings;

    /**
     * Picks a localized template by age. The hours template is formatted first, then replaced by
     * the minutes template when under 60 minutes; for example, 45 minutes gives the 1600minAgo
     * entry formatted with 45, while 150 minutes keeps 1600hoursAgo formatted with the hours from
     * TimeUtils. A null or -1 time, or no language map, clears the label.
     */
    private void updateTimeAgo(Long startTime) {
        if (startTime == null || startTime == -1 || mLanguageStrings == null) {
            mTime.setText("");
        } else {
            final int hours = TimeUtils.getHoursAgo(startTime);
            final int minutes = TimeUtils.getMinutesAgo(startTime);
            // If the key is missing, outputString stays null and is set as the text as is.
            String outputString = mLanguageStrings.get("1600hoursAgo");
            if (outputString != null) {
                outputString = String.format(Locale.getDefault(), outputString, hours);
            }
            if (minutes < 60) {
                outputString = mLanguageStrings.get("1600minAgo");
                if (outputString != null) {
                    outputString = String.format(Locale.getDefault(), outputString, minutes);
                }

            }
            mTime.setText(outputString);
        }
    }


}
