/*
 * Presenter for the fullscreen media screen, built with a LanguageRepo, with two static helpers
 * that derive a file extension or a top-level MIME type from a URL through MimeTypeMap.
 */
package nl.zalnefen.livelife.ui.media;

import android.webkit.MimeTypeMap;

import javax.inject.Inject;

import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BaseLanguagePresenter;

import org.apache.commons.lang3.StringUtils;

public class MediaFullscreenPresenter extends BaseLanguagePresenter<MediaFullscreenView> {

	@Inject
	public MediaFullscreenPresenter(LanguageRepo languageRepo) {
		super(languageRepo);
	}

	/**
	 * The URL's extension is turned into a MIME type and that type back into its extension, so an
	 * extension the map does not know gives a null MIME type and so no usable extension.
	 */
	public static String getExtensionFrom(String url) {
		String extension = MimeTypeMap.getFileExtensionFromUrl(url);
		String mime = null;
		if (extension != null) {
			mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
		}
		return MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
	}

	/**
	 * Returns only the part of the MIME type before the slash, for example "video" for
	 * "video/mp4", and substringBefore passes a null type through as null.
	 */
	public static String getMimetypeFrom(String url) {
		String extension = MimeTypeMap.getFileExtensionFromUrl(url);
		String mimetypewithsubtype = null;
		if (extension != null) {
			mimetypewithsubtype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
			return StringUtils.substringBefore(mimetypewithsubtype, "/");
		}
		return null;
	}
}
